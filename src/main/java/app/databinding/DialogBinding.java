/*
 * Exposes the views of a dialog layout (title, message, icon, and a positive and negative button
 * inside a button row) as public final fields. The protected constructor sets each field once for
 * a concrete subclass and its callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final TextView messageText;
    public final AppCompatImageView iconImage;
    public final LinearLayout buttonLayout;
    public final TextView titleText;
    /**
     * Java requires the super call to come first; after it, each view argument is copied into its
     * matching field and never reassigned.
     */
    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, AppCompatButton positiveButton, AppCompatButton negativeButton,
        TextView messageText, AppCompatImageView iconImage, LinearLayout buttonLayout,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
    }

}
