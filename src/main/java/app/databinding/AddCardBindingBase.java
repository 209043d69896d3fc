/*
 * Holds direct references to the views of a card-entry layout, so code can reach the two buttons,
 * title, close icon, divider and card-number input without looking them up by id. A subclass
 * resolves the views and passes them up through the constructor, which stores each one in a public
 * final field that never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddCardBindingBase extends ViewDataBinding {

    // views
    public final RelativeLayout containerLayout;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final View divider;
    public final TextView titleLabel;
    public final AppCompatImageView closeIcon;
    public final CoordinatorLayout rootLayout;
    public final TextInputEditText cardNumberInput;
    public final RelativeLayout bottomLayout;
    public final TextInputLayout cardNumberLayout;

    /**
     * Each view argument lands in the field of the same name, and the parameter order is the
     * contract a subclass must match; swapping two views of the same type, such as the two
     * buttons, compiles but wires the wrong view.
     */
    protected AddCardBindingBase(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout containerLayout
        , AppCompatButton cancelButton
        , AppCompatButton confirmButton
        , View divider
        , TextView titleLabel
        , AppCompatImageView closeIcon
        , CoordinatorLayout rootLayout
        , TextInputEditText cardNumberInput
        , RelativeLayout bottomLayout
        , TextInputLayout cardNumberLayout
    ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it; a subclass that observes no fields passes 0.
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.titleLabel = titleLabel;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.cardNumberInput = cardNumberInput;
        this.bottomLayout = bottomLayout;
        this.cardNumberLayout = cardNumberLayout;
    }
}
