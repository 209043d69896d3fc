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
 * Abstract binding for the edit-profile screen. It holds final references to the views of one
 * layout and three bound variables. The concrete subclass decides how setActivity, setProfile and
 * setPermission push values into these views.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  /**
   * Bound variables are protected and unset until their setter runs. Until then, binding
   * expressions that read them see null.
   */
  protected ActivityEditProfile activity;

  protected ProfileModelResult profile;

  protected CustomerMarketingPermission permission;

  /**
   * Each public view field is assigned exactly once, in the constructor, and cannot be reassigned
   * afterwards. Callers may reach the views directly through these fields.
   */
  public final LinearLayout alternatePhoneNumber;

  public final TextInputEditText alternetRelation;

  public final TextInputEditText allergic;

  public final TextView anyOneInYourFamilyAffectedWith;

  public final LinearLayout appBarHide;

  public final RelativeLayout appBarLayoutEditProfile;

  public final LinearLayout appBarLayoutHeader;

  public final LinearLayout appBarLayoutInner;

  public final RelativeLayout appBarLayoutMain;

  public final AppBarLayout appBarLayoutOne;

  public final AppCompatSpinner appCompatSpinner;

  public final LinearLayout billingCountryNameContainer;

  public final CardView btnAddImage;

  public final TextView buttonEnterAdress;

  public final RelativeLayout callingLayout;

  public final ConstraintLayout callingStartHide;

  public final SwitchCompat callingStartHideSwitch;

  /**
   * PhoneInputLayout is a project class. Its behaviour is defined outside this binding.
   */
  public final PhoneInputLayout countryPicker;

  public final LinearLayout countryPickerLayout;

  public final TextView countryPickerTxt;

  public final RelativeLayout countryPickerhomelayout;

  public final View dummyView;

  public final MaterialButton editProfileBtn;

  public final LinearLayout emailPromotionUnsubscribeContainer;

  public final CardView emailpromotioncard;

  public final LinearLayout emergencyContact;

  public final LinearLayout emergencyContactName;

  public final LinearLayout emergencyContactNameRelation;

  public final View firstDummyView;

  public final LinearLayout firstHeadingNumber;

  public final LinearLayout firstLayoutHide;

  public final LinearLayout firstMobileTextHide;

  public final LinearLayout glassparameter;

  public final TextInputEditText glassparameteredittext;

  public final LinearLayout glasstheraputiuse;

  public final TextView glasstheraputiusetext;

  public final RelativeLayout glasstheraputiuseview;

  public final TextInputEditText glasstheraputiuseEdit;

  public final RelativeLayout glasstheraputiuseRow;

  public final TextView glasstheraputiuseLabel;

  public final View glasstheraputiuseviewtext;

  public final SwitchCompat glasstheraputiuseviewwithswitch;

  public final LinearLayout glovesLayout;

  /**
   * gloves_layout and glovesLayout are separate fields with different types, so renaming either
   * one must keep them distinct.
   */
  public final ConstraintLayout gloves_layout;

  public final TextInputEditText gloves_layoutAns;

  public final LinearLayout guardianNameStatus;

  public final TextView guardianNameStatusTxt;

  public final RelativeLayout guradianRelation;

  public final TextView guradianrelationTxt;

  public final View guradianRelationDivider;

  public final TextInputEditText guradianRelationEdit;

  public final TextInputEditText guradianNameEdit;

  public final TextView guradianNameTxt;

  public final LinearLayout guradianguardianRelation;

  public final RelativeLayout guradiantOccupationRelation;

  public final AppCompatSpinner guradianRelationSpinner;

  public final LinearLayout emergencyContactRelation;

  public final LinearLayout emeregencynumberlayout;

  public final LinearLayout firstMobileTextHideone;

  public final LinearLayout gendercommonlayout;

  public final LinearLayout additionalInfoLayout;

  public final TextView additionalInfoTxt;

  public final LinearLayout additionalInfoFirstRow;

  public final LinearLayout additionalInfoSecondRow;

  public final LinearLayout additionalInfoThirdRow;

  public final View guradiantOccupationRelationView;

  public final TextView additionalInfoLabel;

  public final TextInputEditText additionalInfoFirstEdit;

  public final TextInputEditText additionalInfoSecondEdit;

  public final TextInputEditText additionalInfoThirdEdit;

  public final LinearLayout additionalInfoEditLayout;

  public final ImageView homePhoneNumberImgLayout;

  public final ImageView mobileNumberImgLayout;

  public final ImageView officePhoneNumberImgLayout;

  public final ImageView otherPhoneNumberImgLayout;

  public final ImageView profilepic;

  public final ImageView profilepicEdit;

  public final ImageView setLocation;

  public final TextInputEditText id;

  public final LinearLayout idlayout;

  public final LinearLayout idlayouthide;

  public final ConstraintLayout ifChildHide;

  public final ConstraintLayout ifGuradianNameHide;

  public final TextView ifMinorText;

  public final PhoneInputLayout inputSecondNumberTxt;

  public final LinearLayout internationCallingContainer;

  public final FrameLayout layoutCountryPicker1;

  public final View layoutCountryPickerView;

  public final TextView layoutCountryPickerView1;

  public final PhoneInputLayout mobileNumberEditProfileEdit;

  public final LinearLayout mobileNumberEditProfileLayout;

  public final TextInputEditText mobileNumberEdittexteditProfile;

  public final RelativeLayout nextStepRegister;

  public final TextView nextStepRegisterTxt;

  public final View nextStepRegisterView;

  public final SwitchCompat notificationprofile;

  public final RelativeLayout notificationprofilecard;

  public final NestedScrollView nsv;

  public final TextInputEditText officeMobileNumber;

  public final TextInputEditText othernumberEt;

  public final TextView paymentText;

  public final SwitchCompat pregnantSwitch;

  public final AppCompatSpinner pregnantSwitchSpinner;

  public final LinearLayout pregnantSwitchcard;

  public final CardView profileInfoCardBackground;

  public final TextView profileInfoValue;

  public final ConstraintLayout profileInfoValueSelectHide;

  public final LinearLayout registerStepWiseOne;

  public final View registerStepwiseView;

  public final PhoneInputLayout registerStepwiseViewWithNumber;

  public final LinearLayout registerStepwiseViewWithNumberLayout;

  public final LinearLayout registerStepwiseWithLocation;

  public final TextInputEditText registerStepwiseWithLocationSpinner;

  public final TextInputEditText savePaymentWithPlaidLayoutName;

  public final TextInputEditText savePaymentWithPlaidLayoutNumber;

  public final RelativeLayout sendInviteRL;

  public final TextView sendInviteTV;

  public final View separatorViewProfile;

  public final SwitchCompat sndInvite;

  public final TextInputEditText sourceOfFindingUs;

  public final TextInputEditText sourceOfFindingUsSecond;

  public final LinearLayout sourceOfFindingUsWithEditText;

  public final LinearLayout statePickerLayoutMain;

  public final TextView statePickertext;

  public final LinearLayout submitProfile;

  public final TextView submitProfileTxt;

  public final RelativeLayout toolBarRegisterShow;

  public final Toolbar toolbarRegister;

  public final TextView txtTitleForGetInTouch;

  public final TextView userEmailAdress;

  public final TextView userEmailAdresstext;

  public final View userEmailAdressview;

  public final RelativeLayout userEmailAdressviewLL;

  public final TextView userName;

  public final View userNameView;

  public final SwitchCompat vegetarianSwitchProfile;

  /**
   * The argument order must match the field list that the subclass passes in. Two adjacent
   * parameters of the same type, such as two LinearLayouts, can be swapped without any compile
   * error and would silently bind the wrong views.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout alternatePhoneNumber, TextInputEditText alternetRelation,
      TextInputEditText allergic, TextView anyOneInYourFamilyAffectedWith,
      LinearLayout appBarHide, RelativeLayout appBarLayoutEditProfile,
      LinearLayout appBarLayoutHeader, LinearLayout appBarLayoutInner,
      RelativeLayout appBarLayoutMain,
      AppBarLayout appBarLayoutOne, AppCompatSpinner appCompatSpinner,
      LinearLayout billingCountryNameContainer, CardView btnAddImage, TextView buttonEnterAdress,
      RelativeLayout callingLayout, ConstraintLayout callingStartHide,
      SwitchCompat callingStartHideSwitch, PhoneInputLayout countryPicker,
      LinearLayout countryPickerLayout, TextView countryPickerTxt,
      RelativeLayout countryPickerhomelayout, View dummyView, MaterialButton editProfileBtn,
      LinearLayout emailPromotionUnsubscribeContainer, CardView emailpromotioncard,
      LinearLayout emergencyContact, LinearLayout emergencyContactName,
      LinearLayout emergencyContactNameRelation, View firstDummyView,
      LinearLayout firstHeadingNumber, LinearLayout firstLayoutHide,
      LinearLayout firstMobileTextHide, LinearLayout glassparameter,
      TextInputEditText glassparameteredittext, LinearLayout glasstheraputiuse,
      TextView glasstheraputiusetext, RelativeLayout glasstheraputiuseview,
      TextInputEditText glasstheraputiuseEdit, RelativeLayout glasstheraputiuseRow,
      TextView glasstheraputiuseLabel, View glasstheraputiuseviewtext,
      SwitchCompat glasstheraputiuseviewwithswitch, LinearLayout glovesLayout,
      ConstraintLayout gloves_layout, TextInputEditText gloves_layoutAns,
      LinearLayout guardianNameStatus, TextView guardianNameStatusTxt,
      RelativeLayout guradianRelation, TextView guradianrelationTxt,
      View guradianRelationDivider, TextInputEditText guradianRelationEdit,
      TextInputEditText guradianNameEdit, TextView guradianNameTxt,
      LinearLayout guradianguardianRelation, RelativeLayout guradiantOccupationRelation,
      AppCompatSpinner guradianRelationSpinner, LinearLayout emergencyContactRelation,
      LinearLayout emeregencynumberlayout, LinearLayout firstMobileTextHideone,
      LinearLayout gendercommonlayout, LinearLayout additionalInfoLayout,
      TextView additionalInfoTxt, LinearLayout additionalInfoFirstRow,
      LinearLayout additionalInfoSecondRow, LinearLayout additionalInfoThirdRow,
      View guradiantOccupationRelationView, TextView additionalInfoLabel,
      TextInputEditText additionalInfoFirstEdit, TextInputEditText additionalInfoSecondEdit,
      TextInputEditText additionalInfoThirdEdit, LinearLayout additionalInfoEditLayout,
      ImageView homePhoneNumberImgLayout, ImageView mobileNumberImgLayout,
      ImageView officePhoneNumberImgLayout, ImageView otherPhoneNumberImgLayout,
      ImageView profilepic, ImageView profilepicEdit, ImageView setLocation,
      TextInputEditText id, LinearLayout idlayout, LinearLayout idlayouthide,
      ConstraintLayout ifChildHide, ConstraintLayout ifGuradianNameHide, TextView ifMinorText,
      PhoneInputLayout inputSecondNumberTxt, LinearLayout internationCallingContainer,
      FrameLayout layoutCountryPicker1, View layoutCountryPickerView,
      TextView layoutCountryPickerView1, PhoneInputLayout mobileNumberEditProfileEdit,
      LinearLayout mobileNumberEditProfileLayout,
      TextInputEditText mobileNumberEdittexteditProfile, RelativeLayout nextStepRegister,
      TextView nextStepRegisterTxt, View nextStepRegisterView,
      SwitchCompat notificationprofile, RelativeLayout notificationprofilecard,
      NestedScrollView nsv, TextInputEditText officeMobileNumber, TextInputEditText othernumberEt,
      TextView paymentText, SwitchCompat pregnantSwitch, AppCompatSpinner pregnantSwitchSpinner,
      LinearLayout pregnantSwitchcard, CardView profileInfoCardBackground,
      TextView profileInfoValue, ConstraintLayout profileInfoValueSelectHide,
      LinearLayout registerStepWiseOne, View registerStepwiseView,
      PhoneInputLayout registerStepwiseViewWithNumber,
      LinearLayout registerStepwiseViewWithNumberLayout,
      LinearLayout registerStepwiseWithLocation,
      TextInputEditText registerStepwiseWithLocationSpinner,
      TextInputEditText savePaymentWithPlaidLayoutName,
      TextInputEditText savePaymentWithPlaidLayoutNumber,
      RelativeLayout sendInviteRL, TextView sendInviteTV, View separatorViewProfile,
      SwitchCompat sndInvite, TextInputEditText sourceOfFindingUs,
      TextInputEditText sourceOfFindingUsSecond, LinearLayout sourceOfFindingUsWithEditText,
      LinearLayout statePickerLayoutMain, TextView statePickertext, LinearLayout submitProfile,
      TextView submitProfileTxt, RelativeLayout toolBarRegisterShow, Toolbar toolbarRegister,
      TextView txtTitleForGetInTouch, TextView userEmailAdress, TextView userEmailAdresstext,
      View userEmailAdressview, RelativeLayout userEmailAdressviewLL, TextView userName,
      View userNameView, SwitchCompat vegetarianSwitchProfile) {
    // The super call must come first. It passes the root view and the count of observed local
    // fields to ViewDataBinding, which sizes its change tracking from that count.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain reference assignments. Any view passed as null stays null in its field, and
    // callers must check for that before use.
    this.alternatePhoneNumber = alternatePhoneNumber;
    this.alternetRelation = alternetRelation;
    this.allergic = allergic;
    this.anyOneInYourFamilyAffectedWith = anyOneInYourFamilyAffectedWith;
    this.appBarHide = appBarHide;
    this.appBarLayoutEditProfile = appBarLayoutEditProfile;
    this.appBarLayoutHeader = appBarLayoutHeader;
    this.appBarLayoutInner = appBarLayoutInner;
    this.appBarLayoutMain = appBarLayoutMain;
    this.appBarLayoutOne = appBarLayoutOne;
    this.appCompatSpinner = appCompatSpinner;
    this.billingCountryNameContainer = billingCountryNameContainer;
    this.btnAddImage = btnAddImage;
    this.buttonEnterAdress = buttonEnterAdress;
    this.callingLayout = callingLayout;
    this.callingStartHide = callingStartHide;
    this.callingStartHideSwitch = callingStartHideSwitch;
    this.countryPicker = countryPicker;
    this.countryPickerLayout = countryPickerLayout;
    this.countryPickerTxt = countryPickerTxt;
    this.countryPickerhomelayout = countryPickerhomelayout;
    this.dummyView = dummyView;
    this.editProfileBtn = editProfileBtn;
    this.emailPromotionUnsubscribeContainer = emailPromotionUnsubscribeContainer;
    this.emailpromotioncard = emailpromotioncard;
    this.emergencyContact = emergencyContact;
    this.emergencyContactName = emergencyContactName;
    this.emergencyContactNameRelation = emergencyContactNameRelation;
    this.firstDummyView = firstDummyView;
    this.firstHeadingNumber = firstHeadingNumber;
    this.firstLayoutHide = firstLayoutHide;
    this.firstMobileTextHide = firstMobileTextHide;
    this.glassparameter = glassparameter;
    this.glassparameteredittext = glassparameteredittext;
    this.glasstheraputiuse = glasstheraputiuse;
    this.glasstheraputiusetext = glasstheraputiusetext;
    this.glasstheraputiuseview = glasstheraputiuseview;
    this.glasstheraputiuseEdit = glasstheraputiuseEdit;
    this.glasstheraputiuseRow = glasstheraputiuseRow;
    this.glasstheraputiuseLabel = glasstheraputiuseLabel;
    this.glasstheraputiuseviewtext = glasstheraputiuseviewtext;
    this.glasstheraputiuseviewwithswitch = glasstheraputiuseviewwithswitch;
    this.glovesLayout = glovesLayout;
    this.gloves_layout = gloves_layout;
    this.gloves_layoutAns = gloves_layoutAns;
    this.guardianNameStatus = guardianNameStatus;
    this.guardianNameStatusTxt = guardianNameStatusTxt;
    this.guradianRelation = guradianRelation;
    this.guradianrelationTxt = guradianrelationTxt;
    this.guradianRelationDivider = guradianRelationDivider;
    this.guradianRelationEdit = guradianRelationEdit;
    this.guradianNameEdit = guradianNameEdit;
    this.guradianNameTxt = guradianNameTxt;
    this.guradianguardianRelation = guradianguardianRelation;
    this.guradiantOccupationRelation = guradiantOccupationRelation;
    this.guradianRelationSpinner = guradianRelationSpinner;
    this.emergencyContactRelation = emergencyContactRelation;
    this.emeregencynumberlayout = emeregencynumberlayout;
    this.firstMobileTextHideone = firstMobileTextHideone;
    this.gendercommonlayout = gendercommonlayout;
    this.additionalInfoLayout = additionalInfoLayout;
    this.additionalInfoTxt = additionalInfoTxt;
    this.additionalInfoFirstRow = additionalInfoFirstRow;
    this.additionalInfoSecondRow = additionalInfoSecondRow;
    this.additionalInfoThirdRow = additionalInfoThirdRow;
    this.guradiantOccupationRelationView = guradiantOccupationRelationView;
    this.additionalInfoLabel = additionalInfoLabel;
    this.additionalInfoFirstEdit = additionalInfoFirstEdit;
    this.additionalInfoSecondEdit = additionalInfoSecondEdit;
    this.additionalInfoThirdEdit = additionalInfoThirdEdit;
    this.additionalInfoEditLayout = additionalInfoEditLayout;
    this.homePhoneNumberImgLayout = homePhoneNumberImgLayout;
    this.mobileNumberImgLayout = mobileNumberImgLayout;
    this.officePhoneNumberImgLayout = officePhoneNumberImgLayout;
    this.otherPhoneNumberImgLayout = otherPhoneNumberImgLayout;
    this.profilepic = profilepic;
    this.profilepicEdit = profilepicEdit;
    this.setLocation = setLocation;
    this.id = id;
    this.idlayout = idlayout;
    this.idlayouthide = idlayouthide;
    this.ifChildHide = ifChildHide;
    this.ifGuradianNameHide = ifGuradianNameHide;
    this.ifMinorText = ifMinorText;
    this.inputSecondNumberTxt = inputSecondNumberTxt;
    this.internationCallingContainer = internationCallingContainer;
    this.layoutCountryPicker1 = layoutCountryPicker1;
    this.layoutCountryPickerView = layoutCountryPickerView;
    this.layoutCountryPickerView1 = layoutCountryPickerView1;
    this.mobileNumberEditProfileEdit = mobileNumberEditProfileEdit;
    this.mobileNumberEditProfileLayout = mobileNumberEditProfileLayout;
    this.mobileNumberEdittexteditProfile = mobileNumberEdittexteditProfile;
    this.nextStepRegister = nextStepRegister;
    this.nextStepRegisterTxt = nextStepRegisterTxt;
    this.nextStepRegisterView = nextStepRegisterView;
    this.notificationprofile = notificationprofile;
    this.notificationprofilecard = notificationprofilecard;
    this.nsv = nsv;
    this.officeMobileNumber = officeMobileNumber;
    this.othernumberEt = othernumberEt;
    this.paymentText = paymentText;
    this.pregnantSwitch = pregnantSwitch;
    this.pregnantSwitchSpinner = pregnantSwitchSpinner;
    this.pregnantSwitchcard = pregnantSwitchcard;
    this.profileInfoCardBackground = profileInfoCardBackground;
    this.profileInfoValue = profileInfoValue;
    this.profileInfoValueSelectHide = profileInfoValueSelectHide;
    this.registerStepWiseOne = registerStepWiseOne;
    this.registerStepwiseView = registerStepwiseView;
    this.registerStepwiseViewWithNumber = registerStepwiseViewWithNumber;
    this.registerStepwiseViewWithNumberLayout = registerStepwiseViewWithNumberLayout;
    this.registerStepwiseWithLocation = registerStepwiseWithLocation;
    this.registerStepwiseWithLocationSpinner = registerStepwiseWithLocationSpinner;
    this.savePaymentWithPlaidLayoutName = savePaymentWithPlaidLayoutName;
    this.savePaymentWithPlaidLayoutNumber = savePaymentWithPlaidLayoutNumber;
    this.sendInviteRL = sendInviteRL;
    this.sendInviteTV = sendInviteTV;
    this.separatorViewProfile = separatorViewProfile;
    this.sndInvite = sndInvite;
    this.sourceOfFindingUs = sourceOfFindingUs;
    this.sourceOfFindingUsSecond = sourceOfFindingUsSecond;
    this.sourceOfFindingUsWithEditText = sourceOfFindingUsWithEditText;
    this.statePickerLayoutMain = statePickerLayoutMain;
    this.statePickertext = statePickertext;
    this.submitProfile = submitProfile;
    this.submitProfileTxt = submitProfileTxt;
    this.toolBarRegisterShow = toolBarRegisterShow;
    this.toolbarRegister = toolbarRegister;
    this.txtTitleForGetInTouch = txtTitleForGetInTouch;
    this.userEmailAdress = userEmailAdress;
    this.userEmailAdresstext = userEmailAdresstext;
    this.userEmailAdressview = userEmailAdressview;
    this.userEmailAdressviewLL = userEmailAdressviewLL;
    this.userName = userName;
    this.userNameView = userNameView;
    this.vegetarianSwitchProfile = vegetarianSwitchProfile;
  }

  /**
   * The implementation stores the activity and is expected to schedule a rebind, so the new value
   * appears after the next binding pass rather than immediately.
   */
  public abstract void setActivity(ActivityEditProfile activity);

  /**
   * The same pattern as setActivity applies here. Passing null is allowed by the signature, and
   * the layout expressions must cope with it.
   */
  public abstract void setProfile(ProfileModelResult profile);

  /**
   * Controls the marketing-permission values shown on this screen. The same ordering rules as the
   * other setters apply.
   */
  public abstract void setPermission(CustomerMarketingPermission permission);
}
