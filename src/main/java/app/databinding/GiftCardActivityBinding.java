package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.GiftCardActivity;

/**
 * Base class for the gift card activity binding; subclasses supply setActivity.
 */
public abstract class GiftCardActivityBinding extends ViewDataBinding {

    public final FrameLayout root;

    // bind the activity class to the specific layout
    protected GiftCardActivity activity;

    /**
     * @param root The view for this binding.
     */
    protected GiftCardActivityBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout root1) {
        super(bindingComponent, root, localFieldCount);
        // root1 is stored in the public root field, while the root passed to super is the
        // binding's root view.
        this.root = root1;
    }

    public abstract void setActivity(GiftCardActivity activity);

}
