/*
 * Declares the typed handle for one edit-profile layout built on the AndroidX data binding
 * library. It is an abstract ViewDataBinding subclass that exposes each referenced view as a
 * public final field and declares three bindable variables: the screen's ActivityEditProfile, a
 * ProfileModelResult and a CustomerMarketingPermission. A concrete subclass hands every view into
 * the protected constructor. The constructor passes the binding component, root view and local
 * field count to the base class, then stores each view. Callers reach views through the fields and
 * supply variables through the abstract setters. Nothing in this class reads the variables, so any
 * use of them rests with the subclass.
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
import com.zentadex.activity.ActivityEditProfile;
import com.zentadex.model.CustomerMarketingPermission;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.phoneField.PhoneInputLayout;

/**
 * Abstract, so it is never instantiated directly. A subclass must supply the constructor arguments
 * and implement the three setters declared at the end.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  /**
   * Holds the bindable activity variable. It is protected and nothing in this class writes it, so
   * only a subclass or a class in the same package can assign or read it.
   */
  protected ActivityEditProfile activity;

  /**
   * Holds the profile variable. Like the other protected variables it starts as null until
   * something outside this class stores a value.
   */
  protected ProfileModelResult profile;

  /**
   * Holds the marketing permission variable, the third bindable variable alongside the activity
   * and the profile.
   */
  protected CustomerMarketingPermission permission;

  public final LinearLayout alternatePhoneNumber;

  public final TextInputEditText businessAddress;

  public final TextInputEditText editTextBillingStreet;

  public final TextView anyOneInYourFamilyAffectedWith;

  public final LinearLayout appBarHide;

  public final RelativeLayout appBarLayoutEditProfile;

  public final LinearLayout appBarLayoutHeader;

  public final LinearLayout appBarLayoutInner;

  public final RelativeLayout appBarLayoutMain;

  public final AppBarLayout appBarLayoutOne;

  /**
   * One of three AppCompatSpinner fields, with homeStateSpinner and shippingStateSpinner. Each is
   * a separate widget, so a selection on one does not affect the others.
   */
  public final AppCompatSpinner billingStateSpinner;

  public final LinearLayout billingCountryNameContainer;

  public final CardView btnAddImage;

  /**
   * Declared as a plain TextView, so despite the edit-text style name only TextView members are
   * reachable without a cast.
   */
  public final TextView editTextBillingCountry;

  public final RelativeLayout callingLayout;

  public final ConstraintLayout billingAddressHolder;

  /**
   * A SwitchCompat toggle, one of six in this class. Its checked state is read through the
   * standard CompoundButton API.
   */
  public final SwitchCompat billingAddressSameAsCheckxhomeadress;

  /**
   * Typed as PhoneInputLayout, a type from the app's own phoneField package. Four fields share
   * this type: this one, mobileEditHolder, phoneEditHolder and editTextShippingContactNo.
   */
  public final PhoneInputLayout billingContactNumberEditHolder;

  public final LinearLayout countryPickerLayout;

  public final TextView countryPickerTxt;

  public final RelativeLayout billingSameAsHomeContainer;

  /**
   * Typed only as View, so no widget-specific members are available through this field.
   */
  public final View dummyView;

  /**
   * The only MaterialButton in this binding.
   */
  public final MaterialButton saveProfileButton;

  public final LinearLayout emailPromotionUnsubscribeContainer;

  public final CardView emailpromotioncard;

  public final LinearLayout emergencyContact;

  public final LinearLayout emergencyContactName;

  public final LinearLayout marketingMethodsList;

  public final View firstDummyView;

  public final LinearLayout firstHeadingNumber;

  public final LinearLayout firstLayoutHide;

  public final LinearLayout firstMobileTextHide;

  public final LinearLayout countryStateWrapper;

  public final TextInputEditText pickerDate;

  public final LinearLayout dobMobileWrapper;

  public final TextView dobTitleTv;

  public final RelativeLayout dobWrapper;

  public final TextInputEditText emailLabelText;

  public final RelativeLayout emailCommunicationWrapper;

  public final TextView emailDetailText;

  public final View emailSeparator;

  public final SwitchCompat emailAllowedSwitch;

  /**
   * A LinearLayout. It is distinct from gloves_layout two fields below, which has a different
   * type.
   */
  public final LinearLayout glovesLayout;

  /**
   * A separate field from glovesLayout, told apart only by case and an underscore, and typed as
   * ConstraintLayout. Swapping the two in code gives a type mismatch or the wrong view.
   */
  public final ConstraintLayout gloves_layout;

  public final TextInputEditText firstName;

  public final LinearLayout guardianNameStatus;

  public final TextView guardianNameStatusTxt;

  public final RelativeLayout genderWrapper;

  public final TextView header2;

  public final View header2Separator;

  public final TextInputEditText homeAddress;

  public final TextInputEditText editTextHomeNumber;

  public final TextView homeAddress2TitleTv;

  public final LinearLayout homeAddressWrapper1;

  public final RelativeLayout homeAddressWrapper2;

  /**
   * AppCompatSpinner for the home section, paired by name with the billing and shipping spinners.
   */
  public final AppCompatSpinner homeStateSpinner;

  public final LinearLayout emergencyContactRelation;

  public final LinearLayout emeregencynumberlayout;

  public final LinearLayout firstMobileTextHideone;

  public final LinearLayout gendercommonlayout;

  public final LinearLayout additionalInfoLayout;

  /**
   * Declared as TextView even though the name says spinner, so spinner selection methods are not
   * available on it.
   */
  public final TextView homeCountrySpinner;

  public final LinearLayout additionalInfoFirstRow;

  public final LinearLayout additionalInfoSecondRow;

  public final LinearLayout additionalInfoThirdRow;

  public final View homeHeaderSeparator;

  public final TextView additionalInfoLabel;

  public final TextInputEditText homeZIP;

  public final TextInputEditText editProfileShippingCity;

  /**
   * A text field rather than a spinner. State-like input is therefore held both here and in the
   * three spinner fields.
   */
  public final TextInputEditText editTextState;

  public final LinearLayout additionalInfoEditLayout;

  public final ImageView billingExpandCollapseArrow;

  public final ImageView marketingExpandCollapseArrow;

  public final ImageView officePhoneNumberImgLayout;

  public final ImageView otherPhoneNumberImgLayout;

  public final ImageView shippingExpandCollapseArrow;

  public final ImageView profilepicEdit;

  public final ImageView setLocation;

  public final TextInputEditText lastName;

  public final LinearLayout idlayout;

  public final LinearLayout idlayouthide;

  public final ConstraintLayout marketingMethodsParent;

  public final ConstraintLayout shippingAddressHolder;

  public final TextView mobileEditTextHint;

  public final PhoneInputLayout mobileEditHolder;

  public final LinearLayout internationCallingContainer;

  /**
   * A FrameLayout. The root view is passed separately to the base constructor, so this field need
   * not be that root.
   */
  public final FrameLayout editProfileRootCoordinator;

  /**
   * Plain View. Its near namesake layoutCountryPickerView1 below is a TextView, so the two names
   * must not be swapped.
   */
  public final View layoutCountryPickerView;

  public final TextView layoutCountryPickerView1;

  public final PhoneInputLayout phoneEditHolder;

  public final LinearLayout mobileNumberEditProfileLayout;

  public final TextInputEditText editTextBillingPostCode;

  public final RelativeLayout nextStepRegister;

  public final TextView nextStepRegisterTxt;

  public final View nextStepRegisterView;

  public final SwitchCompat notificationprofile;

  public final RelativeLayout notificationprofilecard;

  /**
   * The NestedScrollView. Scroll position calls for the form go through this field.
   */
  public final NestedScrollView nsv;

  public final TextInputEditText shippingAddress;

  public final TextInputEditText shippingAddressOptionalLine;

  public final TextView paymentText;

  public final SwitchCompat shippingAddressSameAsCheckxhomeadress;

  public final AppCompatSpinner shippingStateSpinner;

  public final LinearLayout pregnantSwitchcard;

  public final CardView profileInfoCardBackground;

  /**
   * TextView, so shipping country is shown as text here rather than through a spinner.
   */
  public final TextView editProfileShippingCountry;

  public final ConstraintLayout shippingSectionContent;

  public final LinearLayout registerStepWiseOne;

  public final View registerStepwiseView;

  /**
   * Despite its edit-text style name this is a PhoneInputLayout, not an EditText.
   */
  public final PhoneInputLayout editTextShippingContactNo;

  public final LinearLayout registerStepwiseViewWithNumberLayout;

  public final LinearLayout registerStepwiseWithLocation;

  public final TextInputEditText editTextPostCode;

  public final TextInputEditText shippingCity;

  public final TextInputEditText shippingCounty;

  public final RelativeLayout sendInviteRL;

  public final TextView sendInviteTV;

  public final View separatorViewProfile;

  public final SwitchCompat sndInvite;

  public final TextInputEditText editTextBillingCity;

  public final TextInputEditText editTextCounty;

  public final LinearLayout sourceOfFindingUsWithEditText;

  public final LinearLayout statePickerLayoutMain;

  public final TextView marketingPrivacyPolicyText;

  public final LinearLayout submitProfile;

  public final TextView submitProfileTxt;

  public final RelativeLayout toolBarRegisterShow;

  public final Toolbar toolbar;

  public final TextView txtTitleForGetInTouch;

  /**
   * Declared as TextView, so it shows a value but offers none of the EditText editing API.
   */
  public final TextView selectGenderEditText;

  public final TextView selectTitleEditText;

  public final View userEmailAdressview;

  public final RelativeLayout userEmailAdressviewLL;

  public final TextView userName;

  public final View userNameView;

  public final SwitchCompat vegetarianSwitchProfile;

  /**
   * Takes the binding component, the root view, the local field count, then one argument per view
   * field in declaration order. Many arguments share a type, with dozens of LinearLayout and
   * TextView parameters. Two same-typed arguments passed in the wrong order still compile and
   * silently bind the wrong views.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout alternatePhoneNumber, TextInputEditText businessAddress,
      TextInputEditText editTextBillingStreet, TextView anyOneInYourFamilyAffectedWith,
      LinearLayout appBarHide, RelativeLayout appBarLayoutEditProfile,
      LinearLayout appBarLayoutHeader, LinearLayout appBarLayoutInner,
      RelativeLayout appBarLayoutMain,
      AppBarLayout appBarLayoutOne, AppCompatSpinner billingStateSpinner,
      LinearLayout billingCountryNameContainer, CardView btnAddImage, TextView editTextBillingCountry,
      RelativeLayout callingLayout, ConstraintLayout billingAddressHolder,
      SwitchCompat billingAddressSameAsCheckxhomeadress, PhoneInputLayout billingContactNumberEditHolder,
      LinearLayout countryPickerLayout, TextView countryPickerTxt,
      RelativeLayout billingSameAsHomeContainer, View dummyView, MaterialButton saveProfileButton,
      LinearLayout emailPromotionUnsubscribeContainer, CardView emailpromotioncard,
      LinearLayout emergencyContact, LinearLayout emergencyContactName,
      LinearLayout marketingMethodsList, View firstDummyView,
      LinearLayout firstHeadingNumber, LinearLayout firstLayoutHide,
      LinearLayout firstMobileTextHide, LinearLayout countryStateWrapper,
      TextInputEditText pickerDate, LinearLayout dobMobileWrapper,
      TextView dobTitleTv, RelativeLayout dobWrapper,
      TextInputEditText emailLabelText, RelativeLayout emailCommunicationWrapper,
      TextView emailDetailText, View emailSeparator,
      SwitchCompat emailAllowedSwitch, LinearLayout glovesLayout,
      ConstraintLayout gloves_layout, TextInputEditText firstName,
      LinearLayout guardianNameStatus, TextView guardianNameStatusTxt,
      RelativeLayout genderWrapper, TextView header2,
      View header2Separator, TextInputEditText homeAddress,
      TextInputEditText editTextHomeNumber, TextView homeAddress2TitleTv,
      LinearLayout homeAddressWrapper1, RelativeLayout homeAddressWrapper2,
      AppCompatSpinner homeStateSpinner, LinearLayout emergencyContactRelation,
      LinearLayout emeregencynumberlayout, LinearLayout firstMobileTextHideone,
      LinearLayout gendercommonlayout, LinearLayout additionalInfoLayout,
      TextView homeCountrySpinner, LinearLayout additionalInfoFirstRow,
      LinearLayout additionalInfoSecondRow, LinearLayout additionalInfoThirdRow,
      View homeHeaderSeparator, TextView additionalInfoLabel,
      TextInputEditText homeZIP, TextInputEditText editProfileShippingCity,
      TextInputEditText editTextState, LinearLayout additionalInfoEditLayout,
      ImageView billingExpandCollapseArrow, ImageView marketingExpandCollapseArrow,
      ImageView officePhoneNumberImgLayout, ImageView otherPhoneNumberImgLayout,
      ImageView shippingExpandCollapseArrow, ImageView profilepicEdit, ImageView setLocation,
      TextInputEditText lastName, LinearLayout idlayout, LinearLayout idlayouthide,
      ConstraintLayout marketingMethodsParent, ConstraintLayout shippingAddressHolder, TextView mobileEditTextHint,
      PhoneInputLayout mobileEditHolder, LinearLayout internationCallingContainer,
      FrameLayout editProfileRootCoordinator, View layoutCountryPickerView,
      TextView layoutCountryPickerView1, PhoneInputLayout phoneEditHolder,
      LinearLayout mobileNumberEditProfileLayout,
      TextInputEditText editTextBillingPostCode, RelativeLayout nextStepRegister,
      TextView nextStepRegisterTxt, View nextStepRegisterView,
      SwitchCompat notificationprofile, RelativeLayout notificationprofilecard,
      NestedScrollView nsv, TextInputEditText shippingAddress, TextInputEditText shippingAddressOptionalLine,
      TextView paymentText, SwitchCompat shippingAddressSameAsCheckxhomeadress, AppCompatSpinner shippingStateSpinner,
      LinearLayout pregnantSwitchcard, CardView profileInfoCardBackground,
      TextView editProfileShippingCountry, ConstraintLayout shippingSectionContent,
      LinearLayout registerStepWiseOne, View registerStepwiseView,
      PhoneInputLayout editTextShippingContactNo,
      LinearLayout registerStepwiseViewWithNumberLayout,
      LinearLayout registerStepwiseWithLocation,
      TextInputEditText editTextPostCode,
      TextInputEditText shippingCity,
      TextInputEditText shippingCounty,
      RelativeLayout sendInviteRL, TextView sendInviteTV, View separatorViewProfile,
      SwitchCompat sndInvite, TextInputEditText editTextBillingCity,
      TextInputEditText editTextCounty, LinearLayout sourceOfFindingUsWithEditText,
      LinearLayout statePickerLayoutMain, TextView marketingPrivacyPolicyText, LinearLayout submitProfile,
      TextView submitProfileTxt, RelativeLayout toolBarRegisterShow, Toolbar toolbar,
      TextView txtTitleForGetInTouch, TextView selectGenderEditText, TextView selectTitleEditText,
      View userEmailAdressview, RelativeLayout userEmailAdressviewLL, TextView userName,
      View userNameView, SwitchCompat vegetarianSwitchProfile) {
    // Must run first, as Java requires. The base class records the root view and uses the local
    // field count to size its tracking of observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here, and Java rejects the class if any final
    // field is left unassigned. No argument is checked, so a null argument leaves that field null
    // for every later caller.
    this.alternatePhoneNumber = alternatePhoneNumber;
    this.businessAddress = businessAddress;
    this.editTextBillingStreet = editTextBillingStreet;
    this.anyOneInYourFamilyAffectedWith = anyOneInYourFamilyAffectedWith;
    this.appBarHide = appBarHide;
    this.appBarLayoutEditProfile = appBarLayoutEditProfile;
    this.appBarLayoutHeader = appBarLayoutHeader;
    this.appBarLayoutInner = appBarLayoutInner;
    this.appBarLayoutMain = appBarLayoutMain;
    this.appBarLayoutOne = appBarLayoutOne;
    this.billingStateSpinner = billingStateSpinner;
    this.billingCountryNameContainer = billingCountryNameContainer;
    this.btnAddImage = btnAddImage;
    this.editTextBillingCountry = editTextBillingCountry;
    this.callingLayout = callingLayout;
    this.billingAddressHolder = billingAddressHolder;
    this.billingAddressSameAsCheckxhomeadress = billingAddressSameAsCheckxhomeadress;
    this.billingContactNumberEditHolder = billingContactNumberEditHolder;
    this.countryPickerLayout = countryPickerLayout;
    this.countryPickerTxt = countryPickerTxt;
    this.billingSameAsHomeContainer = billingSameAsHomeContainer;
    this.dummyView = dummyView;
    this.saveProfileButton = saveProfileButton;
    this.emailPromotionUnsubscribeContainer = emailPromotionUnsubscribeContainer;
    this.emailpromotioncard = emailpromotioncard;
    this.emergencyContact = emergencyContact;
    this.emergencyContactName = emergencyContactName;
    this.marketingMethodsList = marketingMethodsList;
    this.firstDummyView = firstDummyView;
    this.firstHeadingNumber = firstHeadingNumber;
    this.firstLayoutHide = firstLayoutHide;
    this.firstMobileTextHide = firstMobileTextHide;
    this.countryStateWrapper = countryStateWrapper;
    this.pickerDate = pickerDate;
    this.dobMobileWrapper = dobMobileWrapper;
    this.dobTitleTv = dobTitleTv;
    this.dobWrapper = dobWrapper;
    this.emailLabelText = emailLabelText;
    this.emailCommunicationWrapper = emailCommunicationWrapper;
    this.emailDetailText = emailDetailText;
    this.emailSeparator = emailSeparator;
    this.emailAllowedSwitch = emailAllowedSwitch;
    this.glovesLayout = glovesLayout;
    // The two gloves fields are filled from separately typed parameters. Each must receive the
    // view of its own declared type.
    this.gloves_layout = gloves_layout;
    this.firstName = firstName;
    this.guardianNameStatus = guardianNameStatus;
    this.guardianNameStatusTxt = guardianNameStatusTxt;
    this.genderWrapper = genderWrapper;
    this.header2 = header2;
    this.header2Separator = header2Separator;
    this.homeAddress = homeAddress;
    this.editTextHomeNumber = editTextHomeNumber;
    this.homeAddress2TitleTv = homeAddress2TitleTv;
    this.homeAddressWrapper1 = homeAddressWrapper1;
    this.homeAddressWrapper2 = homeAddressWrapper2;
    this.homeStateSpinner = homeStateSpinner;
    this.emergencyContactRelation = emergencyContactRelation;
    this.emeregencynumberlayout = emeregencynumberlayout;
    this.firstMobileTextHideone = firstMobileTextHideone;
    this.gendercommonlayout = gendercommonlayout;
    this.additionalInfoLayout = additionalInfoLayout;
    this.homeCountrySpinner = homeCountrySpinner;
    this.additionalInfoFirstRow = additionalInfoFirstRow;
    this.additionalInfoSecondRow = additionalInfoSecondRow;
    this.additionalInfoThirdRow = additionalInfoThirdRow;
    this.homeHeaderSeparator = homeHeaderSeparator;
    this.additionalInfoLabel = additionalInfoLabel;
    this.homeZIP = homeZIP;
    this.editProfileShippingCity = editProfileShippingCity;
    this.editTextState = editTextState;
    this.additionalInfoEditLayout = additionalInfoEditLayout;
    this.billingExpandCollapseArrow = billingExpandCollapseArrow;
    this.marketingExpandCollapseArrow = marketingExpandCollapseArrow;
    this.officePhoneNumberImgLayout = officePhoneNumberImgLayout;
    this.otherPhoneNumberImgLayout = otherPhoneNumberImgLayout;
    this.shippingExpandCollapseArrow = shippingExpandCollapseArrow;
    this.profilepicEdit = profilepicEdit;
    this.setLocation = setLocation;
    this.lastName = lastName;
    this.idlayout = idlayout;
    this.idlayouthide = idlayouthide;
    this.marketingMethodsParent = marketingMethodsParent;
    this.shippingAddressHolder = shippingAddressHolder;
    this.mobileEditTextHint = mobileEditTextHint;
    this.mobileEditHolder = mobileEditHolder;
    this.internationCallingContainer = internationCallingContainer;
    this.editProfileRootCoordinator = editProfileRootCoordinator;
    this.layoutCountryPickerView = layoutCountryPickerView;
    this.layoutCountryPickerView1 = layoutCountryPickerView1;
    this.phoneEditHolder = phoneEditHolder;
    this.mobileNumberEditProfileLayout = mobileNumberEditProfileLayout;
    this.editTextBillingPostCode = editTextBillingPostCode;
    this.nextStepRegister = nextStepRegister;
    this.nextStepRegisterTxt = nextStepRegisterTxt;
    this.nextStepRegisterView = nextStepRegisterView;
    this.notificationprofile = notificationprofile;
    this.notificationprofilecard = notificationprofilecard;
    this.nsv = nsv;
    this.shippingAddress = shippingAddress;
    this.shippingAddressOptionalLine = shippingAddressOptionalLine;
    this.paymentText = paymentText;
    this.shippingAddressSameAsCheckxhomeadress = shippingAddressSameAsCheckxhomeadress;
    this.shippingStateSpinner = shippingStateSpinner;
    this.pregnantSwitchcard = pregnantSwitchcard;
    this.profileInfoCardBackground = profileInfoCardBackground;
    this.editProfileShippingCountry = editProfileShippingCountry;
    this.shippingSectionContent = shippingSectionContent;
    this.registerStepWiseOne = registerStepWiseOne;
    this.registerStepwiseView = registerStepwiseView;
    this.editTextShippingContactNo = editTextShippingContactNo;
    this.registerStepwiseViewWithNumberLayout = registerStepwiseViewWithNumberLayout;
    this.registerStepwiseWithLocation = registerStepwiseWithLocation;
    this.editTextPostCode = editTextPostCode;
    this.shippingCity = shippingCity;
    this.shippingCounty = shippingCounty;
    this.sendInviteRL = sendInviteRL;
    this.sendInviteTV = sendInviteTV;
    this.separatorViewProfile = separatorViewProfile;
    this.sndInvite = sndInvite;
    this.editTextBillingCity = editTextBillingCity;
    this.editTextCounty = editTextCounty;
    this.sourceOfFindingUsWithEditText = sourceOfFindingUsWithEditText;
    this.statePickerLayoutMain = statePickerLayoutMain;
    this.marketingPrivacyPolicyText = marketingPrivacyPolicyText;
    this.submitProfile = submitProfile;
    this.submitProfileTxt = submitProfileTxt;
    this.toolBarRegisterShow = toolBarRegisterShow;
    this.toolbar = toolbar;
    this.txtTitleForGetInTouch = txtTitleForGetInTouch;
    this.selectGenderEditText = selectGenderEditText;
    this.selectTitleEditText = selectTitleEditText;
    this.userEmailAdressview = userEmailAdressview;
    this.userEmailAdressviewLL = userEmailAdressviewLL;
    this.userName = userName;
    this.userNameView = userNameView;
    // The last assignment. After this the view set is fixed for the binding's life, because no
    // field can be reassigned.
    this.vegetarianSwitchProfile = vegetarianSwitchProfile;
  }

  /**
   * Abstract. This class neither stores the argument into the protected activity field nor
   * triggers any rebinding; both depend on the implementing subclass.
   */
  public abstract void setActivity(ActivityEditProfile activity);

  /**
   * Abstract profile setter. Whether null is accepted and how bound views react is decided by the
   * implementation.
   */
  public abstract void setProfile(ProfileModelResult profile);

  /**
   * Abstract permission setter, the last of the three variables this binding declares.
   */
  public abstract void setPermission(CustomerMarketingPermission permission);
}
