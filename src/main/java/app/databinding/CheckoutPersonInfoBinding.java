/*
 * Declares the base binding for a large form layout. A subclass finds each view and passes all of
 * them, in one fixed order, to the protected constructor, which copies them into public final
 * fields so callers can use them without id lookups. The class also holds three binding variables:
 * an activity, a ProfileModelResult and a CustomerMarketingPermission. Each sits in a protected
 * field and is set through an abstract setter that the subclass implements. How a change in any of
 * them reaches the views is left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zentadex.activity.CheckOutPersonInfoActivity;
import com.zentadex.model.CustomerMarketingPermission;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.phoneField.PhoneInputLayout;

public abstract class CheckoutPersonInfoBinding extends ViewDataBinding {

    public final LinearLayout birthdayContainer;

    /**
     * Written with its full package name, but it is the same TextInputEditText type that cityField
     * and the other text fields use through the import.
     */
    public final com.google.android.material.textfield.TextInputEditText addressField;

    public final com.google.android.material.textfield.TextInputEditText alternateField;

    public final TextView backLabel;

    public final TextInputEditText cityField;

    public final TextInputEditText companyField;

    public final LinearLayout rootLayout;

    public final RelativeLayout backSection;

    public final LinearLayout contactSection;

    public final LinearLayout stateContainer;

    public final RelativeLayout companySection;

    /**
     * The Material AppBarLayout is named in full here because nothing in the imports brings it in.
     */
    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * One of three AppCompatSpinner fields, with stateSpinner and genderSpinner; this class sets
     * no adapter or selection on any of them.
     */
    public final AppCompatSpinner countrySpinner;

    public final LinearLayout nameSection;

    /**
     * One of four CardView fields, with summaryCard, termsCard and optInCard.
     */
    public final CardView addressCard;

    /**
     * Despite the name this is a TextView, while birthdaySection2 and birthdayContainer are
     * LinearLayouts, so code that treats the birthday fields alike must check their types.
     */
    public final TextView birthdaySection;

    public final RelativeLayout countrySection;

    /**
     * One of five ConstraintLayout fields, with contentLayout, footerLayout, contentLayout2 and
     * summaryLayout.
     */
    public final ConstraintLayout bottomLayout;

    /**
     * First of twelve plain View dividers, dividerOne through dividerTwelve. dividerThree2 and
     * dividerTen2 are LinearLayouts instead, so code that handles every divider field as a bare
     * View must allow for those two.
     */
    public final View dividerOne;

    /**
     * One of three PhoneInputLayout fields, with phoneInput and secondaryPhoneInput; each holds
     * its own reference, set from its own constructor argument.
     */
    public final PhoneInputLayout alternatePhoneInput;

    public final LinearLayout emailSection;

    public final LinearLayout phoneSection;

    public final View dividerTwo;

    /**
     * The only MaterialButton in the binding; no click listener is attached to it in this class.
     */
    public final MaterialButton saveButton;

    public final LinearLayout stateSection;

    public final CardView summaryCard;

    /**
     * A LinearLayout, unlike the TextView held in birthdaySection.
     */
    public final LinearLayout birthdaySection2;

    public final LinearLayout genderSection;

    public final CardView termsCard;

    public final LinearLayout termsSection;

    public final View dividerThree;

    public final LinearLayout optInSection;

    public final LinearLayout optInEmailSection;

    public final LinearLayout optInSmsSection;

    /**
     * Typed as LinearLayout, not View like the numbered dividers around it.
     */
    public final LinearLayout dividerThree2;

    public final TextView cityLabel;

    public final View dividerFour;

    public final TextInputEditText emailField;

    public final LinearLayout marketingSection;

    public final TextView toolbarTitle;

    public final RelativeLayout zipSection;

    public final TextInputEditText notesField;

    public final RelativeLayout taxIdSection;

    public final TextView toolbarSubtitle;

    public final View dividerFive;

    /**
     * First of four SwitchCompat fields, with smsSwitch, termsSwitch and newsletterSwitch; this
     * class registers no listener on any of them and never sets their checked state.
     */
    public final SwitchCompat marketingSwitch;

    public final LinearLayout marketingEmailSection;

    public final ConstraintLayout contentLayout;

    public final TextInputEditText mobileField;

    public final LinearLayout marketingSmsSection;

    public final TextView titleLabel;

    public final RelativeLayout postalSection2;

    public final TextView closeLabel;

    public final TextView hintLabel;

    public final LinearLayout marketingPushSection;

    /**
     * firstNameField and lastNameField are separate fields from firstField and lastField; which
     * view each one holds is decided only by the argument order in the constructor call.
     */
    public final TextInputEditText firstNameField;

    public final TextInputEditText lastNameField;

    public final TextView headingLabel;

    public final LinearLayout promoSection;

    public final RelativeLayout countrySection2;

    public final AppCompatSpinner stateSpinner;

    public final LinearLayout newsletterSection;

    public final LinearLayout postalSection;

    public final LinearLayout citySection;

    public final LinearLayout mobileSection;

    public final LinearLayout tertiarySection2;

    public final TextView subheadingLabel;

    public final LinearLayout dividerTen2;

    public final LinearLayout primaryPhoneSection;

    public final LinearLayout secondarySection;

    public final View dividerSix;

    public final TextView scrollLabel;

    public final TextInputEditText middleField;

    public final TextInputEditText suffixField;

    public final TextInputEditText firstField;

    public final LinearLayout summarySection;

    /**
     * iconOne through iconSeven are seven ImageView fields; nothing in this class gives any one of
     * them a distinct role.
     */
    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final ImageView iconSix;

    public final ImageView iconSeven;

    public final TextInputEditText lastField;

    public final LinearLayout prefixSection;

    public final LinearLayout suffixSection;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout contentLayout2;

    public final LinearLayout titleSection;

    public final TextView stateLabel;

    public final TextView titleHintLabel;

    public final FrameLayout progressContainer;

    public final View dividerSeven;

    public final TextView subheadingLabel2;

    public final PhoneInputLayout phoneInput;

    public final LinearLayout referralSection;

    public final TextInputEditText promoCodeField;

    /**
     * Despite its name, an editable TextInputEditText like the other input fields.
     */
    public final TextInputEditText postalRequest;

    public final RelativeLayout extensionSection;

    public final TextView marketingLabel;

    public final View dividerEight;

    public final SwitchCompat smsSwitch;

    public final NestedScrollView scrollView;

    public final TextView promoLabel;

    public final AppCompatSpinner genderSpinner;

    public final LinearLayout timezoneSection;

    public final CardView optInCard;

    public final TextView hintLabel2;

    public final ConstraintLayout summaryLayout;

    public final View dividerNine;

    public final PhoneInputLayout secondaryPhoneInput;

    public final LinearLayout preferencesSection;

    public final LinearLayout notificationsSection;

    public final RelativeLayout notesSection;

    public final TextView taxIdLabel;

    public final View dividerTen;

    public final SwitchCompat termsSwitch;

    /**
     * autoComplete, autoComplete2 and autoComplete3 are typed as TextInputEditText, not
     * AutoCompleteTextView, so no dropdown methods are reachable through these fields.
     */
    public final TextInputEditText autoComplete;

    public final TextInputEditText autoComplete2;

    public final TextInputEditText autoComplete3;

    public final TextInputEditText referralField;

    public final LinearLayout languageSection;

    public final LinearLayout privacySection;

    public final TextView scrollLabel2;

    public final LinearLayout nationalitySection;

    public final TextView cityLabel2;

    /**
     * The androidx Toolbar. toolbarTitle and toolbarSubtitle are separate TextViews, so setting
     * the Toolbar's own title does not change their text.
     */
    public final Toolbar toolbar;

    public final TextView postalLabel;

    public final TextView countryLabel;

    public final TextView tertiaryLabel2;

    public final View dividerEleven;

    public final RelativeLayout addressSection;

    public final TextView summaryLabel;

    public final View dividerTwelve;

    public final SwitchCompat newsletterSwitch;

    /**
     * Takes the three ViewDataBinding arguments, followed by every view in the same order as the
     * field list. The subclass must pass them in exactly that order. Many parameters share a type,
     * such as the LinearLayouts and TextViews, so a swapped pair would still compile and silently
     * point each field at the other view.
     */
    protected CheckoutPersonInfoBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout birthdayContainer,
            com.google.android.material.textfield.TextInputEditText addressField,
            com.google.android.material.textfield.TextInputEditText alternateField,
            TextView backLabel,
            TextInputEditText cityField,
            TextInputEditText companyField,
            LinearLayout rootLayout,
            RelativeLayout backSection,
            LinearLayout contactSection,
            LinearLayout stateContainer,
            RelativeLayout companySection,
            com.google.android.material.appbar.AppBarLayout appBar,
            AppCompatSpinner countrySpinner,
            LinearLayout nameSection,
            CardView addressCard,
            TextView birthdaySection,
            RelativeLayout countrySection,
            ConstraintLayout bottomLayout,
            View dividerOne,
            PhoneInputLayout alternatePhoneInput,
            LinearLayout emailSection,
            LinearLayout phoneSection,
            View dividerTwo,
            MaterialButton saveButton,
            LinearLayout stateSection,
            CardView summaryCard,
            LinearLayout birthdaySection2,
            LinearLayout genderSection,
            CardView termsCard,
            LinearLayout termsSection,
            View dividerThree,
            LinearLayout optInSection,
            LinearLayout optInEmailSection,
            LinearLayout optInSmsSection,
            LinearLayout dividerThree2,
            TextView cityLabel,
            View dividerFour,
            TextInputEditText emailField,
            LinearLayout marketingSection,
            TextView toolbarTitle,
            RelativeLayout zipSection,
            TextInputEditText notesField,
            RelativeLayout taxIdSection,
            TextView toolbarSubtitle,
            View dividerFive,
            SwitchCompat marketingSwitch,
            LinearLayout marketingEmailSection,
            ConstraintLayout contentLayout,
            TextInputEditText mobileField,
            LinearLayout marketingSmsSection,
            TextView titleLabel,
            RelativeLayout postalSection2,
            TextView closeLabel,
            TextView hintLabel,
            LinearLayout marketingPushSection,
            TextInputEditText firstNameField,
            TextInputEditText lastNameField,
            TextView headingLabel,
            LinearLayout promoSection,
            RelativeLayout countrySection2,
            AppCompatSpinner stateSpinner,
            LinearLayout newsletterSection,
            LinearLayout postalSection,
            LinearLayout citySection,
            LinearLayout mobileSection,
            LinearLayout tertiarySection2,
            TextView subheadingLabel,
            LinearLayout dividerTen2,
            LinearLayout primaryPhoneSection,
            LinearLayout secondarySection,
            View dividerSix,
            TextView scrollLabel,
            TextInputEditText middleField,
            TextInputEditText suffixField,
            TextInputEditText firstField,
            LinearLayout summarySection,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            ImageView iconFour,
            ImageView iconFive,
            ImageView iconSix,
            ImageView iconSeven,
            TextInputEditText lastField,
            LinearLayout prefixSection,
            LinearLayout suffixSection,
            ConstraintLayout footerLayout,
            ConstraintLayout contentLayout2,
            LinearLayout titleSection,
            TextView stateLabel,
            TextView titleHintLabel,
            FrameLayout progressContainer,
            View dividerSeven,
            TextView subheadingLabel2,
            PhoneInputLayout phoneInput,
            LinearLayout referralSection,
            TextInputEditText promoCodeField,
            TextInputEditText postalRequest,
            RelativeLayout extensionSection,
            TextView marketingLabel,
            View dividerEight,
            SwitchCompat smsSwitch,
            NestedScrollView scrollView,
            TextView promoLabel,
            AppCompatSpinner genderSpinner,
            LinearLayout timezoneSection,
            CardView optInCard,
            TextView hintLabel2,
            ConstraintLayout summaryLayout,
            View dividerNine,
            PhoneInputLayout secondaryPhoneInput,
            LinearLayout preferencesSection,
            LinearLayout notificationsSection,
            RelativeLayout notesSection,
            TextView taxIdLabel,
            View dividerTen,
            SwitchCompat termsSwitch,
            TextInputEditText autoComplete,
            TextInputEditText autoComplete2,
            TextInputEditText autoComplete3,
            TextInputEditText referralField,
            LinearLayout languageSection,
            LinearLayout privacySection,
            TextView scrollLabel2,
            LinearLayout nationalitySection,
            TextView cityLabel2,
            Toolbar toolbar,
            TextView postalLabel,
            TextView countryLabel,
            TextView tertiaryLabel2,
            View dividerEleven,
            RelativeLayout addressSection,
            TextView summaryLabel,
            View dividerTwelve,
            SwitchCompat newsletterSwitch
    ) {
        // ViewDataBinding is built first from the binding component, the root view and the local
        // field count; the count sizes the base class's table of observed fields, and the view
        // fields are assigned only after this.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once here, so adding a view means adding a
        // field, a parameter and an assignment together, all in matching positions.
        this.birthdayContainer = birthdayContainer;
        this.addressField = addressField;
        this.alternateField = alternateField;
        this.backLabel = backLabel;
        this.cityField = cityField;
        this.companyField = companyField;
        this.rootLayout = rootLayout;
        this.backSection = backSection;
        this.contactSection = contactSection;
        this.stateContainer = stateContainer;
        this.companySection = companySection;
        this.appBar = appBar;
        this.countrySpinner = countrySpinner;
        this.nameSection = nameSection;
        this.addressCard = addressCard;
        this.birthdaySection = birthdaySection;
        this.countrySection = countrySection;
        this.bottomLayout = bottomLayout;
        this.dividerOne = dividerOne;
        this.alternatePhoneInput = alternatePhoneInput;
        this.emailSection = emailSection;
        this.phoneSection = phoneSection;
        this.dividerTwo = dividerTwo;
        this.saveButton = saveButton;
        this.stateSection = stateSection;
        this.summaryCard = summaryCard;
        this.birthdaySection2 = birthdaySection2;
        this.genderSection = genderSection;
        this.termsCard = termsCard;
        this.termsSection = termsSection;
        this.dividerThree = dividerThree;
        this.optInSection = optInSection;
        this.optInEmailSection = optInEmailSection;
        this.optInSmsSection = optInSmsSection;
        this.dividerThree2 = dividerThree2;
        this.cityLabel = cityLabel;
        this.dividerFour = dividerFour;
        this.emailField = emailField;
        this.marketingSection = marketingSection;
        this.toolbarTitle = toolbarTitle;
        this.zipSection = zipSection;
        this.notesField = notesField;
        this.taxIdSection = taxIdSection;
        this.toolbarSubtitle = toolbarSubtitle;
        this.dividerFive = dividerFive;
        this.marketingSwitch = marketingSwitch;
        this.marketingEmailSection = marketingEmailSection;
        this.contentLayout = contentLayout;
        this.mobileField = mobileField;
        this.marketingSmsSection = marketingSmsSection;
        this.titleLabel = titleLabel;
        this.postalSection2 = postalSection2;
        this.closeLabel = closeLabel;
        this.hintLabel = hintLabel;
        this.marketingPushSection = marketingPushSection;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.headingLabel = headingLabel;
        this.promoSection = promoSection;
        this.countrySection2 = countrySection2;
        this.stateSpinner = stateSpinner;
        this.newsletterSection = newsletterSection;
        this.postalSection = postalSection;
        this.citySection = citySection;
        this.mobileSection = mobileSection;
        this.tertiarySection2 = tertiarySection2;
        this.subheadingLabel = subheadingLabel;
        this.dividerTen2 = dividerTen2;
        this.primaryPhoneSection = primaryPhoneSection;
        this.secondarySection = secondarySection;
        this.dividerSix = dividerSix;
        this.scrollLabel = scrollLabel;
        this.middleField = middleField;
        this.suffixField = suffixField;
        this.firstField = firstField;
        this.summarySection = summarySection;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.lastField = lastField;
        this.prefixSection = prefixSection;
        this.suffixSection = suffixSection;
        this.footerLayout = footerLayout;
        this.contentLayout2 = contentLayout2;
        this.titleSection = titleSection;
        this.stateLabel = stateLabel;
        this.titleHintLabel = titleHintLabel;
        this.progressContainer = progressContainer;
        this.dividerSeven = dividerSeven;
        this.subheadingLabel2 = subheadingLabel2;
        this.phoneInput = phoneInput;
        this.referralSection = referralSection;
        this.promoCodeField = promoCodeField;
        this.postalRequest = postalRequest;
        this.extensionSection = extensionSection;
        this.marketingLabel = marketingLabel;
        this.dividerEight = dividerEight;
        this.smsSwitch = smsSwitch;
        this.scrollView = scrollView;
        this.promoLabel = promoLabel;
        this.genderSpinner = genderSpinner;
        this.timezoneSection = timezoneSection;
        this.optInCard = optInCard;
        this.hintLabel2 = hintLabel2;
        this.summaryLayout = summaryLayout;
        this.dividerNine = dividerNine;
        this.secondaryPhoneInput = secondaryPhoneInput;
        this.preferencesSection = preferencesSection;
        this.notificationsSection = notificationsSection;
        this.notesSection = notesSection;
        this.taxIdLabel = taxIdLabel;
        this.dividerTen = dividerTen;
        this.termsSwitch = termsSwitch;
        this.autoComplete = autoComplete;
        this.autoComplete2 = autoComplete2;
        this.autoComplete3 = autoComplete3;
        this.referralField = referralField;
        this.languageSection = languageSection;
        this.privacySection = privacySection;
        this.scrollLabel2 = scrollLabel2;
        this.nationalitySection = nationalitySection;
        this.cityLabel2 = cityLabel2;
        this.toolbar = toolbar;
        this.postalLabel = postalLabel;
        this.countryLabel = countryLabel;
        this.tertiaryLabel2 = tertiaryLabel2;
        this.dividerEleven = dividerEleven;
        this.addressSection = addressSection;
        this.summaryLabel = summaryLabel;
        this.dividerTwelve = dividerTwelve;
        // The constructor sets no text, listeners or visibility, so every view keeps the state the
        // inflated layout gave it until other code changes it.
        this.newsletterSwitch = newsletterSwitch;
    }

    /**
     * Activity variable, null by default and written by the subclass's setActivity.
     */
    protected CheckOutPersonInfoActivity activity;

    /**
     * Left abstract so the subclass decides whether storing a new activity also marks bindings
     * dirty and requests a rebind.
     */
    public abstract void setActivity(CheckOutPersonInfoActivity activity);

    /**
     * Profile data variable, null by default until setProfileModel stores a value.
     */
    protected ProfileModelResult profileModel;

    /**
     * Implemented by the subclass, which writes the protected profileModel field and decides
     * whether the change schedules a rebind.
     */
    public abstract void setProfileModel(ProfileModelResult profileModel);

    /**
     * Third binding variable, null by default and written through setMarketingPermission.
     */
    protected CustomerMarketingPermission marketingPermission;

    /**
     * Abstract like the other setters, so any update of the views after a new permission value
     * depends on the subclass's implementation.
     */
    public abstract void setMarketingPermission(CustomerMarketingPermission marketingPermission);
}
