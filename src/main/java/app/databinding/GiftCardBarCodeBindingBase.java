/*
 * Declares the views of the barcode screen as public final fields set once by the constructor,
 * plus a protected activity variable that subclasses store through setActivity. The layout holds
 * an app bar, a toolbar, a camera PreviewView and a Lottie animation.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.GiftCardBarCodeActivity;

public abstract class GiftCardBarCodeBindingBase extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final PreviewView cameraView;
    public final LottieAnimationView lottie;
    public final Toolbar toolbar;
    // variables
    protected GiftCardBarCodeActivity activity;

    protected GiftCardBarCodeBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , PreviewView cameraView
        , LottieAnimationView lottie
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.cameraView = cameraView;
        this.lottie = lottie;
        this.toolbar = toolbar;
    }
    public abstract void setActivity(GiftCardBarCodeActivity activity);
}
