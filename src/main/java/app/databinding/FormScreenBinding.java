/*
 * Holds final references to the views of a form screen that mixes personal-detail text inputs, a
 * card entry widget, check boxes, a search bar, a list, and header and footer sections. Code for
 * that screen reaches each view through a field. A subclass that has located the views passes them
 * to the protected constructor, which stores them and never touches them again. There is no data
 * variable and no bind method, so the class carries view references plus whatever state
 * ViewDataBinding keeps.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

public abstract class FormScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout firstNameLayout;

    /**
     * Most text fields are TextInputEditText. searchInput is the one plain EditText, so
     * TextInputEditText-specific methods cannot be called on it without a cast.
     */
    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final LinearLayout firstNameContainer;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout postCodeLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView titleText;

    /**
     * A single view from the Stripe Android SDK that collects card details itself, so those values
     * are read from this widget, not from the text fields here.
     */
    @NonNull
    public final CardInputWidget cardInput;

    @NonNull
    public final LinearLayout cardPanel;

    @NonNull
    public final TextInputEditText notesInput;

    /**
     * termsCheckBox, optInCheckBox and rememberCheckBox share the CheckBox type and sit far apart
     * in the constructor's parameter list. Passing them in the wrong slots compiles but attaches
     * each field to the wrong box.
     */
    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RelativeLayout toolbarContainer;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextInputEditText postCodeInput;

    @NonNull
    public final TextInputLayout dobLayout;

    /**
     * Nothing in this class configures itemsList. Its adapter must come from the code that uses
     * this binding.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final Spinner countrySpinner;

    @NonNull
    public final LinearLayout genderContainer;

    @NonNull
    public final CheckBox optInCheckBox;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final CheckBox rememberCheckBox;

    @NonNull
    public final TextInputLayout cvvLayout;

    /**
     * divider and overlay are typed as plain View, so without a cast only base View operations,
     * such as visibility changes, are available on them.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View overlay;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then copies the
     * arguments into the final fields in order. Several parameters share a type, such as the run
     * of TextInputLayout and TextInputEditText parameters, so argument order is the only thing
     * keeping each field pointed at the right view.
     */
    protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout firstNameLayout, TextInputEditText firstNameInput, LinearLayout firstNameContainer, TextInputEditText lastNameInput, TextInputLayout lastNameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout postCodeLayout, AppBarLayout appBar, TextInputEditText addressInput, TextInputEditText cityInput, LinearLayout cardContainer, MaterialButton submitButton, TextView titleText, CardInputWidget cardInput, LinearLayout cardPanel, TextInputEditText notesInput, CheckBox termsCheckBox, ConstraintLayout contentLayout, ConstraintLayout headerLayout, TextView summaryText, AppCompatImageView backImage, RelativeLayout searchBar, EditText searchInput, RelativeLayout toolbarContainer, TextView emptyText, TextInputEditText postCodeInput, TextInputLayout dobLayout, RecyclerView itemsList, LinearLayout footerLayout, NestedScrollView scrollContainer, Spinner countrySpinner, LinearLayout genderContainer, CheckBox optInCheckBox, AppCompatImageView closeImage, LinearLayout bottomBar, Toolbar toolbar, TextView titleLabel, TextView subtitleLabel, CheckBox rememberCheckBox, TextInputLayout cvvLayout, View divider, View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameLayout = firstNameLayout;
        this.firstNameInput = firstNameInput;
        this.firstNameContainer = firstNameContainer;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.postCodeLayout = postCodeLayout;
        this.appBar = appBar;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.cardContainer = cardContainer;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.cardInput = cardInput;
        this.cardPanel = cardPanel;
        this.notesInput = notesInput;
        this.termsCheckBox = termsCheckBox;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.summaryText = summaryText;
        this.backImage = backImage;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.toolbarContainer = toolbarContainer;
        this.emptyText = emptyText;
        this.postCodeInput = postCodeInput;
        this.dobLayout = dobLayout;
        this.itemsList = itemsList;
        this.footerLayout = footerLayout;
        this.scrollContainer = scrollContainer;
        this.countrySpinner = countrySpinner;
        this.genderContainer = genderContainer;
        this.optInCheckBox = optInCheckBox;
        this.closeImage = closeImage;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.rememberCheckBox = rememberCheckBox;
        this.cvvLayout = cvvLayout;
        this.divider = divider;
        this.overlay = overlay;
    }

}
