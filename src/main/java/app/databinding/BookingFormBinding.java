/*
 * Holds final references to the views of a form: text inputs with their TextInputLayout wrappers,
 * several spinners, row containers, an app bar, a toolbar and a submit button. Screen code reaches
 * each view through a field instead of looking it up. A concrete subclass locates the views and
 * passes them into the protected constructor, which stores each one once. Nothing here reads or
 * changes them afterwards. The class declares no data variable and no bind method, so it carries
 * only view references and the state ViewDataBinding itself keeps.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BookingFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout countryContainer;

    @NonNull
    public final LinearLayout stateContainer;

    @NonNull
    public final LinearLayout cityContainer;

    @NonNull
    public final EditText dobInput;

    @NonNull
    public final LinearLayout dobContainer;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final EditText firstNameInput;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final EditText lastNameInput;

    @NonNull
    public final LinearLayout lastNameContainer;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final EditText mobileInput;

    @NonNull
    public final TextInputLayout mobileLayout;

    @NonNull
    public final EditText postCodeInput;

    @NonNull
    public final LinearLayout postCodeContainer;

    /**
     * appointmentSpinner through stateSpinner are five AppCompatSpinner parameters in a row in the
     * constructor. A caller that swaps two of them still compiles but wires the wrong spinner to
     * the field, so argument order must stay aligned with the parameter list.
     */
    @NonNull
    public final AppCompatSpinner appointmentSpinner;

    @NonNull
    public final AppCompatSpinner timeSpinner;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final AppCompatSpinner genderSpinner;

    @NonNull
    public final AppCompatSpinner stateSpinner;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, which uses
     * the count to size its table of observed fields. It then assigns each view in parameter
     * order. Every field is final, so this is the only place a reference can be set.
     */
    protected BookingFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText addressInput, TextInputLayout addressLayout, AppBarLayout appBar, Button submitButton, LinearLayout countryContainer, LinearLayout stateContainer, LinearLayout cityContainer, EditText dobInput, LinearLayout dobContainer, EditText emailInput, TextInputLayout emailLayout, EditText firstNameInput, TextInputLayout firstNameLayout, EditText lastNameInput, LinearLayout lastNameContainer, TextInputLayout lastNameLayout, EditText mobileInput, TextInputLayout mobileLayout, EditText postCodeInput, LinearLayout postCodeContainer, AppCompatSpinner appointmentSpinner, AppCompatSpinner timeSpinner, AppCompatSpinner countrySpinner, AppCompatSpinner genderSpinner, AppCompatSpinner stateSpinner, LinearLayout titleContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.countryContainer = countryContainer;
        this.stateContainer = stateContainer;
        this.cityContainer = cityContainer;
        this.dobInput = dobInput;
        this.dobContainer = dobContainer;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameContainer = lastNameContainer;
        this.lastNameLayout = lastNameLayout;
        this.mobileInput = mobileInput;
        this.mobileLayout = mobileLayout;
        this.postCodeInput = postCodeInput;
        this.postCodeContainer = postCodeContainer;
        this.appointmentSpinner = appointmentSpinner;
        this.timeSpinner = timeSpinner;
        this.countrySpinner = countrySpinner;
        this.genderSpinner = genderSpinner;
        this.stateSpinner = stateSpinner;
        this.titleContainer = titleContainer;
        this.toolbar = toolbar;
    }

}
