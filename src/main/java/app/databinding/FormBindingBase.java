/*
 * Holds the views of a form built from text fields, their TextInputLayout wrappers, five spinners,
 * a submit button and several container layouts. A subclass locates the twenty-six views and
 * passes them, in parameter order, to the constructor, which keeps each in a public final field.
 * No binding variable is declared, so this class offers view access only.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBindingBase extends ViewDataBinding {
    /**
     * Field names number the views by kind, not by pairing; nothing here ties editText3 to
     * inputLayout3, so which wrapper holds which EditText is set only by the layout.
     */
    public final TextInputLayout firstInputLayout;
    public final EditText firstInput;
    public final TextInputLayout secondInputLayout;
    public final Button submitButton;
    public final AppCompatSpinner firstSpinner;
    public final FrameLayout frameLayout;
    public final AppCompatSpinner secondSpinner;
    public final AppCompatSpinner thirdSpinner;
    public final LinearLayout linearLayout1;
    public final EditText editText1;
    public final LinearLayout linearLayout2;
    public final EditText editText2;
    public final EditText editText3;
    public final TextInputLayout inputLayout3;
    public final EditText editText4;
    public final TextInputLayout inputLayout4;
    /**
     * spinner4 and spinner5 continue the count after firstSpinner, secondSpinner and thirdSpinner,
     * giving five spinners in all.
     */
    public final AppCompatSpinner spinner4;
    public final EditText editText5;
    public final TextInputLayout inputLayout5;
    public final EditText editText6;
    public final TextInputLayout inputLayout6;
    public final LinearLayout linearLayout3;
    public final EditText editText7;
    public final TextInputLayout inputLayout7;
    public final AppCompatSpinner spinner5;
    public final LinearLayout linearLayout4;
    /**
     * Eight EditTexts, seven TextInputLayouts, five spinners and four LinearLayouts arrive as
     * same-typed runs, so a subclass that swaps two arguments of one type compiles and silently
     * binds the wrong view; the parameter order here is the contract.
     */
    protected FormBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextInputLayout firstInputLayout
        , EditText firstInput
        , TextInputLayout secondInputLayout
        , Button submitButton
        , AppCompatSpinner firstSpinner
        , FrameLayout frameLayout
        , AppCompatSpinner secondSpinner
        , AppCompatSpinner thirdSpinner
        , LinearLayout linearLayout1
        , EditText editText1
        , LinearLayout linearLayout2
        , EditText editText2
        , EditText editText3
        , TextInputLayout inputLayout3
        , EditText editText4
        , TextInputLayout inputLayout4
        , AppCompatSpinner spinner4
        , EditText editText5
        , TextInputLayout inputLayout5
        , EditText editText6
        , TextInputLayout inputLayout6
        , LinearLayout linearLayout3
        , EditText editText7
        , TextInputLayout inputLayout7
        , AppCompatSpinner spinner5
        , LinearLayout linearLayout4
    ) {
        // The superclass is set up first with the component, root and observed-field count; the
        // twenty-six assignments that follow only copy references.
        super(bindingComponent, root, localFieldCount);
        this.firstInputLayout = firstInputLayout;
        this.firstInput = firstInput;
        this.secondInputLayout = secondInputLayout;
        this.submitButton = submitButton;
        this.firstSpinner = firstSpinner;
        this.frameLayout = frameLayout;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.linearLayout1 = linearLayout1;
        this.editText1 = editText1;
        this.linearLayout2 = linearLayout2;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.inputLayout3 = inputLayout3;
        this.editText4 = editText4;
        this.inputLayout4 = inputLayout4;
        this.spinner4 = spinner4;
        this.editText5 = editText5;
        this.inputLayout5 = inputLayout5;
        this.editText6 = editText6;
        this.inputLayout6 = inputLayout6;
        this.linearLayout3 = linearLayout3;
        this.editText7 = editText7;
        this.inputLayout7 = inputLayout7;
        this.spinner5 = spinner5;
        this.linearLayout4 = linearLayout4;
    }
}
