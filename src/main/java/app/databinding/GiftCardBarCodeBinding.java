/*
 * Builds the binding for a barcode screen whose views are an app bar, a toolbar, a CameraX
 * PreviewView and a Lottie animation. mapBindings fills five slots from the id table, the private
 * constructor casts them into the superclass's fields, and the root RelativeLayout is kept
 * privately. One variable, the activity, can be set directly or through setVariable; as
 * executeBindings reads no variable, binding only clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.GiftCardBarCodeActivity;
import com.zentadex.motivationgym.R;

public class GiftCardBarCodeBinding extends GiftCardBarCodeBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4; slot 0 is the root, which is why mapBindings is asked for five.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cameraView, 3);
        sViewsWithIds.put(R.id.lottie, 4);
    }
    // views
    private final RelativeLayout rootLayout;

    public GiftCardBarCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GiftCardBarCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the camera preview second, so slot 3 is passed before slot 4 and
        // slot 2 comes last.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (PreviewView) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (Toolbar) bindings[2]
        );
        // The root must be a RelativeLayout; its tag is cleared and setRootTag attaches this
        // binding to it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setActivity(GiftCardBarCodeActivity activity) {
        this.activity = activity;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2L so hasPendingBindings reports true until the scheduled executeBindings
            // resets the flag to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.activity is the generated id for the activity variable; on a match the value is cast,
        // so an object of another type throws ClassCastException, while any other id leaves the
        // state untouched and returns false.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((GiftCardBarCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
