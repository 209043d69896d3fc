/*
 * Declares the views of a payment-method screen as public final fields set once in the
 * constructor: an app bar, a toolbar, a button row with its next button, two icon and label pairs
 * for the payment options and a divider. A protected activity variable is kept for subclasses,
 * which supply setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.PaymentGatewayActivity;

public abstract class PaymentGatewayBindingBase extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final LinearLayout buttonLayout;
    public final MaterialButton nextButton;
    public final ImageView payTabsIcon;
    public final ImageView stripeIcon;
    public final Toolbar toolbar;
    public final TextView payTabsLabel;
    public final TextView stripeLabel;
    public final View divider;
    // variables
    protected PaymentGatewayActivity activity;

    /**
     * Two ImageViews and two TextViews are taken by position, so a subclass passing them out of
     * order attaches the icons and labels to the wrong option.
     */
    protected PaymentGatewayBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , LinearLayout buttonLayout
        , MaterialButton nextButton
        , ImageView payTabsIcon
        , ImageView stripeIcon
        , Toolbar toolbar
        , TextView payTabsLabel
        , TextView stripeLabel
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.buttonLayout = buttonLayout;
        this.nextButton = nextButton;
        this.payTabsIcon = payTabsIcon;
        this.stripeIcon = stripeIcon;
        this.toolbar = toolbar;
        this.payTabsLabel = payTabsLabel;
        this.stripeLabel = stripeLabel;
        this.divider = divider;
    }
    public abstract void setActivity(PaymentGatewayActivity activity);
}
