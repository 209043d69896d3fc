/*
 * Abstract binding holding one frame container and a protected activity reference that a concrete
 * subclass assigns through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.ServiceCartActivity;

public abstract class ActivityServiceCartBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected ServiceCartActivity activity;

    /**
     * The container is fixed once at construction.
     */
    protected ActivityServiceCartBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setActivity(ServiceCartActivity activity);
}
