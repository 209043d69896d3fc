/*
 * Abstract binding base holding a small layout's views as public final fields: two buttons, two
 * text views, an icon and two linear layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CartButtonLayoutBinding extends ViewDataBinding {
    /**
     * Separate from the _root view given to the base; the subclass that passes it decides which
     * view it refers to.
     */
    public final LinearLayout root;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public final TextView labelText;
    public final AppCompatImageView iconImage;
    public final LinearLayout contentLayout;
    public final TextView hintText;

    /**
     * No variable field exists, so nothing beyond the view references is held.
     */
    protected CartButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton, TextView labelText, AppCompatImageView iconImage, LinearLayout contentLayout, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
    }
}
