/*
 * Exposes the views of one data-bound layout as typed fields. A subclass finds the two buttons,
 * two labels, the image and two linear layouts and hands them to the protected constructor, which
 * stores each in a public final field. Callers read those fields instead of looking views up by
 * id. No binding variables are declared, so the class carries views only.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final TextView messageLabel;

    public final AppCompatImageView iconImage;

    public final LinearLayout buttonSection;

    public final TextView titleLabel;

    /**
     * Parameter order must match the order in which the subclass passes views, since each argument
     * goes to the field of the same name and can never be reassigned afterwards.
     */
    protected ButtonBarBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout rootLayout,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            TextView messageLabel,
            AppCompatImageView iconImage,
            LinearLayout buttonSection,
            TextView titleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageLabel = messageLabel;
        this.iconImage = iconImage;
        this.buttonSection = buttonSection;
        this.titleLabel = titleLabel;
    }
}
