/*
 * Abstract binding base for an input dialog layout, holding eight view references: two buttons, a
 * close icon, an edit field, a message text and three linear layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
    /**
     * Distinct from the _root view passed to the base; the subclass chooses which view it holds.
     */
    public final LinearLayout root;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public final AppCompatImageView closeIcon;
    public final LinearLayout contentLayout;
    public final EditText inputField;
    public final LinearLayout footerLayout;
    public final TextView messageText;

    /**
     * No variable is declared, so a concrete subclass only needs ViewDataBinding's abstract
     * methods to bind this layout.
     */
    protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton, AppCompatImageView closeIcon, LinearLayout contentLayout, EditText inputField, LinearLayout footerLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
    }
}
