/*
 * Declares an abstract data-binding class that exposes each view of a large form layout as a
 * public final field and declares three bound variables: an activity, a marketing-permission
 * object and a customer-detail Result. A concrete subclass inflates the layout, passes every view
 * to the protected constructor in a fixed order, and implements the three setters. Code holding
 * the binding reaches the views through the fields and supplies the model objects through the
 * setters. Nothing here fills a view or attaches a listener.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zentadex.activity.CheckOutPersonInfoMembershipActivity;
import com.zentadex.model.CustomerMarketingPermission;
import com.zentadex.model.buymembershipcustomerdetailModel.Result;
import com.zentadex.phoneField.PhoneInputLayout;

/**
 * Abstract with a protected constructor, so only a subclass can build it. Behaviour such as
 * getRoot and executePendingBindings comes from ViewDataBinding and is not overridden here.
 */
public abstract class CheckOutPersonInfoActivityBinding extends ViewDataBinding {
  public final LinearLayout formContainer;

  /**
   * Many fields share the TextInputEditText type, among them first and last name, email, phone,
   * occupation, street and city. The compiler cannot catch two of them being swapped, because each
   * is tied to its view only by its position in the constructor.
   */
  public final TextInputEditText firstNameInput;

  public final TextInputEditText lastNameInput;

  /**
   * Labels are TextView fields separate from the inputs near them, so changing a label's text
   * leaves the input's own hint and content untouched.
   */
  public final TextView firstNameLabel;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final LinearLayout contactSection;

  public final RelativeLayout genderRow;

  public final LinearLayout birthdaySection;

  public final LinearLayout addressSection;

  public final RelativeLayout countryRow;

  /**
   * Being an AppBarLayout, it can be expanded or collapsed with setExpanded when it sits inside a
   * CoordinatorLayout; nothing in this class calls that.
   */
  public final AppBarLayout appBar;

  /**
   * This is one of three AppCompatSpinner fields, with provinceSpinner and genderSpinner. No
   * adapter or selection is set in this class, so filling them is left to code that holds the
   * binding.
   */
  public final AppCompatSpinner countrySpinner;

  public final LinearLayout stateSection;

  public final CardView profileCard;

  public final TextView profileTitle;

  public final RelativeLayout marketingRow;

  public final ConstraintLayout zipLayout;

  /**
   * Plain View fields such as this divider carry no text or input; only properties like
   * visibility, size or background can be changed through them.
   */
  public final View zipDivider;

  /**
   * This is a PhoneInputLayout, as are landlineInput and faxInput, rather than a
   * TextInputEditText. It therefore cannot take the place of the plain text fields in the
   * constructor and is read through its own type.
   */
  public final PhoneInputLayout mobileInput;

  public final LinearLayout mobileSection;

  public final LinearLayout mobileRow;

  public final TextView emailLabel;

  public final View emailDivider;

  public final LinearLayout consentSection;

  /**
   * This is the only MaterialButton in the class. No click listener is attached here, so wiring it
   * is left to the activity or the concrete binding.
   */
  public final MaterialButton submitButton;

  public final CardView consentCard;

  public final LinearLayout termsSection;

  public final LinearLayout promoSection;

  public final LinearLayout newsletterSection;

  public final View newsletterDivider;

  public final LinearLayout ageSection;

  public final LinearLayout occupationSection;

  public final LinearLayout incomeSection;

  public final LinearLayout educationSection;

  public final TextView educationLabel;

  public final View educationDivider;

  public final TextInputEditText occupationInput;

  public final LinearLayout employerSection;

  public final TextView employerLabel;

  public final RelativeLayout employerRow;

  public final TextInputEditText employerInput;

  public final RelativeLayout incomeRow;

  public final TextView incomeLabel;

  public final View incomeDivider;

  /**
   * This is one of four SwitchCompat fields, with reminderSwitch, newsletterSwitch and
   * termsSwitch, spread across the constructor. Their checked state is neither read nor set in
   * this class.
   */
  public final SwitchCompat optInSwitch;

  public final LinearLayout optInSection;

  public final ConstraintLayout addressLayout;

  public final TextInputEditText streetInput;

  public final LinearLayout streetSection;

  public final TextView streetLabel;

  public final RelativeLayout cityRow;

  public final TextView cityLabel;

  public final LinearLayout citySection;

  public final TextInputEditText cityInput;

  public final TextInputEditText postalInput;

  public final TextView postalLabel;

  public final LinearLayout postalSection;

  public final RelativeLayout provinceRow;

  public final AppCompatSpinner provinceSpinner;

  public final LinearLayout provinceSection;

  public final LinearLayout phoneSection;

  public final LinearLayout faxSection;

  public final LinearLayout websiteSection;

  public final LinearLayout socialSection;

  public final TextView socialLabel;

  public final LinearLayout socialLinksSection;

  public final LinearLayout notesSection;

  public final LinearLayout remarksSection;

  public final View remarksDivider;

  public final TextView remarksLabel;

  public final TextInputEditText remarksInput;

  public final TextInputEditText notesInput;

  public final TextInputEditText referralInput;

  public final LinearLayout referralSection;

  /**
   * Seven ImageView fields follow one after another. As with the text inputs, only their place in
   * the constructor ties each one to its view.
   */
  public final ImageView avatarImage;

  public final ImageView iconImage;

  public final ImageView flagImage;

  public final ImageView checkImage;

  public final ImageView closeImage;

  public final ImageView editImage;

  public final ImageView deleteImage;

  public final TextInputEditText titleInput;

  public final LinearLayout headerSection;

  public final LinearLayout footerSection;

  public final CardView summaryCard;

  public final ConstraintLayout summaryLayout;

  public final ConstraintLayout detailLayout;

  public final TextView detailTitle;

  public final TextView detailSubtitle;

  public final FrameLayout progressFrame;

  public final View progressDivider;

  public final TextView sectionTitle;

  public final PhoneInputLayout landlineInput;

  public final LinearLayout landlineSection;

  public final TextInputEditText altPhoneInput;

  public final TextInputEditText altEmailInput;

  public final RelativeLayout altRow;

  public final TextView altLabel;

  public final View altDivider;

  public final SwitchCompat reminderSwitch;

  /**
   * A NestedScrollView, so the scroll position can be read or changed through this field with
   * scrollTo or smoothScrollTo.
   */
  public final NestedScrollView scrollView;

  public final TextView scrollTitle;

  public final AppCompatSpinner genderSpinner;

  public final LinearLayout genderSection;

  public final CardView genderCard;

  public final TextView genderLabel;

  public final ConstraintLayout genderLayout;

  public final View genderDivider;

  public final PhoneInputLayout faxInput;

  public final LinearLayout faxRowSection;

  public final LinearLayout websiteRowSection;

  public final RelativeLayout websiteRow;

  public final TextView websiteLabel;

  public final View websiteDivider;

  public final SwitchCompat newsletterSwitch;

  public final TextInputEditText websiteInput;

  public final TextInputEditText socialInput;

  public final TextInputEditText facebookInput;

  public final TextInputEditText twitterInput;

  public final LinearLayout socialRowSection;

  public final LinearLayout bottomSection;

  public final TextView bottomLabel;

  public final LinearLayout toolbarSection;

  public final TextView toolbarLabel;

  /**
   * An androidx Toolbar, the type that AppCompatActivity.setSupportActionBar accepts.
   */
  public final Toolbar toolbar;

  public final TextView subtitleLabel;

  public final TextView captionLabel;

  public final TextView hintLabel;

  public final View hintDivider;

  public final RelativeLayout hintRow;

  public final TextView hintText;

  public final View footerDivider;

  public final SwitchCompat termsSwitch;

  /**
   * Protected, so only subclasses read it. The constructor never assigns it and nothing in this
   * class stores into it, so it stays null unless the subclass's setActivity does.
   */
  protected CheckOutPersonInfoMembershipActivity mActivity;

  /**
   * Holds the CustomerMarketingPermission variable; like the other two variables, it is null after
   * construction.
   */
  protected CustomerMarketingPermission mMarketingPermission;

  /**
   * The explicit import pins Result to the buymembershipcustomerdetailModel package, so a Result
   * from any other package cannot be passed to setCustomerDetail.
   */
  protected Result mCustomerDetail;

  /**
   * Every view is passed positionally and stored as given, with no null check or copying, and the
   * parameter list mirrors the field order. Adding, removing or reordering a view means changing
   * the field, this parameter and its assignment together, along with the concrete subclass's call
   * to this constructor.
   */
  protected CheckOutPersonInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout formContainer, TextInputEditText firstNameInput,
      TextInputEditText lastNameInput, TextView firstNameLabel, TextInputEditText emailInput,
      TextInputEditText phoneInput, LinearLayout contactSection, RelativeLayout genderRow,
      LinearLayout birthdaySection, LinearLayout addressSection, RelativeLayout countryRow,
      AppBarLayout appBar, AppCompatSpinner countrySpinner, LinearLayout stateSection,
      CardView profileCard, TextView profileTitle, RelativeLayout marketingRow,
      ConstraintLayout zipLayout, View zipDivider, PhoneInputLayout mobileInput,
      LinearLayout mobileSection, LinearLayout mobileRow, TextView emailLabel, View emailDivider,
      LinearLayout consentSection, MaterialButton submitButton, CardView consentCard,
      LinearLayout termsSection, LinearLayout promoSection, LinearLayout newsletterSection,
      View newsletterDivider, LinearLayout ageSection, LinearLayout occupationSection,
      LinearLayout incomeSection, LinearLayout educationSection, TextView educationLabel,
      View educationDivider, TextInputEditText occupationInput, LinearLayout employerSection,
      TextView employerLabel, RelativeLayout employerRow, TextInputEditText employerInput,
      RelativeLayout incomeRow, TextView incomeLabel, View incomeDivider, SwitchCompat optInSwitch,
      LinearLayout optInSection, ConstraintLayout addressLayout, TextInputEditText streetInput,
      LinearLayout streetSection, TextView streetLabel, RelativeLayout cityRow, TextView cityLabel,
      LinearLayout citySection, TextInputEditText cityInput, TextInputEditText postalInput,
      TextView postalLabel, LinearLayout postalSection, RelativeLayout provinceRow,
      AppCompatSpinner provinceSpinner, LinearLayout provinceSection, LinearLayout phoneSection,
      LinearLayout faxSection, LinearLayout websiteSection, LinearLayout socialSection,
      TextView socialLabel, LinearLayout socialLinksSection, LinearLayout notesSection,
      LinearLayout remarksSection, View remarksDivider, TextView remarksLabel,
      TextInputEditText remarksInput, TextInputEditText notesInput, TextInputEditText referralInput,
      LinearLayout referralSection, ImageView avatarImage, ImageView iconImage, ImageView flagImage,
      ImageView checkImage, ImageView closeImage, ImageView editImage, ImageView deleteImage,
      TextInputEditText titleInput, LinearLayout headerSection, LinearLayout footerSection,
      CardView summaryCard, ConstraintLayout summaryLayout, ConstraintLayout detailLayout,
      TextView detailTitle, TextView detailSubtitle, FrameLayout progressFrame,
      View progressDivider, TextView sectionTitle, PhoneInputLayout landlineInput,
      LinearLayout landlineSection, TextInputEditText altPhoneInput, TextInputEditText altEmailInput,
      RelativeLayout altRow, TextView altLabel, View altDivider, SwitchCompat reminderSwitch,
      NestedScrollView scrollView, TextView scrollTitle, AppCompatSpinner genderSpinner,
      LinearLayout genderSection, CardView genderCard, TextView genderLabel,
      ConstraintLayout genderLayout, View genderDivider, PhoneInputLayout faxInput,
      LinearLayout faxRowSection, LinearLayout websiteRowSection, RelativeLayout websiteRow,
      TextView websiteLabel, View websiteDivider, SwitchCompat newsletterSwitch,
      TextInputEditText websiteInput, TextInputEditText socialInput,
      TextInputEditText facebookInput, TextInputEditText twitterInput,
      LinearLayout socialRowSection, LinearLayout bottomSection, TextView bottomLabel,
      LinearLayout toolbarSection, TextView toolbarLabel, Toolbar toolbar, TextView subtitleLabel,
      TextView captionLabel, TextView hintLabel, View hintDivider, RelativeLayout hintRow,
      TextView hintText, View footerDivider, SwitchCompat termsSwitch) {
    // Java requires this call first. ViewDataBinding keeps the root view for getRoot and uses the
    // local field count to size its tracking of observable fields, so that number must match what
    // the concrete subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once before the constructor returns or the class
    // fails to compile, so no view can be left out of this list.
    this.formContainer = formContainer;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.firstNameLabel = firstNameLabel;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.contactSection = contactSection;
    this.genderRow = genderRow;
    this.birthdaySection = birthdaySection;
    this.addressSection = addressSection;
    this.countryRow = countryRow;
    this.appBar = appBar;
    this.countrySpinner = countrySpinner;
    this.stateSection = stateSection;
    this.profileCard = profileCard;
    this.profileTitle = profileTitle;
    this.marketingRow = marketingRow;
    this.zipLayout = zipLayout;
    this.zipDivider = zipDivider;
    this.mobileInput = mobileInput;
    this.mobileSection = mobileSection;
    this.mobileRow = mobileRow;
    this.emailLabel = emailLabel;
    this.emailDivider = emailDivider;
    this.consentSection = consentSection;
    this.submitButton = submitButton;
    this.consentCard = consentCard;
    this.termsSection = termsSection;
    this.promoSection = promoSection;
    this.newsletterSection = newsletterSection;
    this.newsletterDivider = newsletterDivider;
    this.ageSection = ageSection;
    this.occupationSection = occupationSection;
    this.incomeSection = incomeSection;
    this.educationSection = educationSection;
    this.educationLabel = educationLabel;
    this.educationDivider = educationDivider;
    this.occupationInput = occupationInput;
    this.employerSection = employerSection;
    this.employerLabel = employerLabel;
    this.employerRow = employerRow;
    this.employerInput = employerInput;
    this.incomeRow = incomeRow;
    this.incomeLabel = incomeLabel;
    this.incomeDivider = incomeDivider;
    this.optInSwitch = optInSwitch;
    this.optInSection = optInSection;
    this.addressLayout = addressLayout;
    this.streetInput = streetInput;
    this.streetSection = streetSection;
    this.streetLabel = streetLabel;
    this.cityRow = cityRow;
    this.cityLabel = cityLabel;
    this.citySection = citySection;
    this.cityInput = cityInput;
    this.postalInput = postalInput;
    this.postalLabel = postalLabel;
    this.postalSection = postalSection;
    this.provinceRow = provinceRow;
    this.provinceSpinner = provinceSpinner;
    this.provinceSection = provinceSection;
    this.phoneSection = phoneSection;
    this.faxSection = faxSection;
    this.websiteSection = websiteSection;
    this.socialSection = socialSection;
    this.socialLabel = socialLabel;
    this.socialLinksSection = socialLinksSection;
    this.notesSection = notesSection;
    this.remarksSection = remarksSection;
    this.remarksDivider = remarksDivider;
    this.remarksLabel = remarksLabel;
    this.remarksInput = remarksInput;
    this.notesInput = notesInput;
    this.referralInput = referralInput;
    this.referralSection = referralSection;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.flagImage = flagImage;
    this.checkImage = checkImage;
    this.closeImage = closeImage;
    this.editImage = editImage;
    this.deleteImage = deleteImage;
    this.titleInput = titleInput;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.summaryCard = summaryCard;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.detailTitle = detailTitle;
    this.detailSubtitle = detailSubtitle;
    this.progressFrame = progressFrame;
    this.progressDivider = progressDivider;
    this.sectionTitle = sectionTitle;
    this.landlineInput = landlineInput;
    this.landlineSection = landlineSection;
    this.altPhoneInput = altPhoneInput;
    this.altEmailInput = altEmailInput;
    this.altRow = altRow;
    this.altLabel = altLabel;
    this.altDivider = altDivider;
    this.reminderSwitch = reminderSwitch;
    this.scrollView = scrollView;
    this.scrollTitle = scrollTitle;
    this.genderSpinner = genderSpinner;
    this.genderSection = genderSection;
    this.genderCard = genderCard;
    this.genderLabel = genderLabel;
    this.genderLayout = genderLayout;
    this.genderDivider = genderDivider;
    this.faxInput = faxInput;
    this.faxRowSection = faxRowSection;
    this.websiteRowSection = websiteRowSection;
    this.websiteRow = websiteRow;
    this.websiteLabel = websiteLabel;
    this.websiteDivider = websiteDivider;
    this.newsletterSwitch = newsletterSwitch;
    this.websiteInput = websiteInput;
    this.socialInput = socialInput;
    this.facebookInput = facebookInput;
    this.twitterInput = twitterInput;
    this.socialRowSection = socialRowSection;
    this.bottomSection = bottomSection;
    this.bottomLabel = bottomLabel;
    this.toolbarSection = toolbarSection;
    this.toolbarLabel = toolbarLabel;
    this.toolbar = toolbar;
    this.subtitleLabel = subtitleLabel;
    this.captionLabel = captionLabel;
    this.hintLabel = hintLabel;
    this.hintDivider = hintDivider;
    this.hintRow = hintRow;
    this.hintText = hintText;
    this.footerDivider = footerDivider;
    this.termsSwitch = termsSwitch;
  }

  /**
   * Abstract, so the body lives in the concrete binding. Nothing in this class rejects null, and
   * whether a call triggers a rebind is up to that implementation.
   */
  public abstract void setActivity(CheckOutPersonInfoMembershipActivity activity);

  /**
   * Same contract as setActivity; this declaration fixes only the parameter type.
   */
  public abstract void setMarketingPermission(
      CustomerMarketingPermission marketingPermission);

  /**
   * Supplies the customer-detail Result. The class keeps no state that would restrict when or how
   * often this is called.
   */
  public abstract void setCustomerDetail(Result customerDetail);
}
