/*
 * Gathers the widgets of a form layout: a name field, six more edit fields, five spinners, a
 * submit button, eleven row containers and a footer. A concrete subclass resolves each view and
 * passes all twenty-five to the protected constructor, which stores them in public final fields.
 * The class declares no binding variables or setters, so reading and filling the form works on
 * these fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    public final EditText nameEdit;
    public final LinearLayout row1;
    public final Button submitButton;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final EditText edit2;
    public final LinearLayout row5;
    public final EditText edit3;
    public final LinearLayout row6;
    public final EditText edit4;
    public final LinearLayout row7;
    public final EditText edit5;
    public final LinearLayout row8;
    public final LinearLayout row9;
    public final EditText edit6;
    public final LinearLayout row10;
    public final EditText edit7;
    public final LinearLayout row11;
    public final AppCompatSpinner spinner1;
    public final AppCompatSpinner spinner2;
    public final AppCompatSpinner spinner3;
    public final AppCompatSpinner spinner4;
    public final AppCompatSpinner spinner5;
    public final LinearLayout footerLayout;
    /**
     * Parameters interleave rows with edit fields (row1, submitButton, row2, and so on), so views
     * must be passed in this exact order. Swapping two arguments of the same type, such as row2
     * and row3, would compile but attach the wrong view to each field.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText nameEdit, LinearLayout row1, Button submitButton, LinearLayout row2,
        LinearLayout row3, LinearLayout row4, EditText edit2, LinearLayout row5, EditText edit3,
        LinearLayout row6, EditText edit4, LinearLayout row7, EditText edit5, LinearLayout row8,
        LinearLayout row9, EditText edit6, LinearLayout row10, EditText edit7, LinearLayout row11,
        AppCompatSpinner spinner1, AppCompatSpinner spinner2, AppCompatSpinner spinner3,
        AppCompatSpinner spinner4, AppCompatSpinner spinner5, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.row1 = row1;
        this.submitButton = submitButton;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.edit2 = edit2;
        this.row5 = row5;
        this.edit3 = edit3;
        this.row6 = row6;
        this.edit4 = edit4;
        this.row7 = row7;
        this.edit5 = edit5;
        this.row8 = row8;
        this.row9 = row9;
        this.edit6 = edit6;
        this.row10 = row10;
        this.edit7 = edit7;
        this.row11 = row11;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinner4 = spinner4;
        this.spinner5 = spinner5;
        this.footerLayout = footerLayout;
    }

}
