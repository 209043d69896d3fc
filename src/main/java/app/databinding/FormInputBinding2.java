/*
 * Abstract binding for a text-input layout with one EditText and two TextViews, declaring two
 * String variables, firstName and lastName, and two abstract one-String setters, setEmail and
 * setPassword, for a concrete subclass to implement; the constructor only stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormInputBinding2 extends ViewDataBinding {

    // Dynamic variables
    protected String firstName;
    protected String lastName;

    // Layout dependencies
    public final EditText inputField;
    public final TextView hintText;
    public final TextView labelText;

    protected FormInputBinding2(Object binder, View root, int version,
                              EditText inputField,
                              TextView hintText,
                              TextView labelText) {
        // hintText and labelText share a type, so their argument order must match this signature
        // exactly.
        super(binder, root, version);
        this.inputField = inputField;
        this.hintText = hintText;
        this.labelText = labelText;
    }

    public abstract void setEmail(String firstName);
    public abstract void setPassword(String lastName);
}
