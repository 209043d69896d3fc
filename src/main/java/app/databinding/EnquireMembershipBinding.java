/*
 * Keeps final references to every view of a form layout. These include TextInputEditText fields
 * for names, e-mail, mailing code, post code and state or county, two PhoneInputLayout widgets, an
 * AppCompatSpinner, a submit MaterialButton inside a CardView, and the layouts, dividers and
 * TextView labels around them. A concrete subclass passes all of these to the protected
 * constructor, which stores each one once. The subclass also implements setActivity and setProfile
 * to receive an ActivityEnquireMembership and a ProfileModelResult. No method here reads or
 * changes a view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zentadex.activity.ActivityEnquireMembership;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.phoneField.PhoneInputLayout;

/**
 * Silences unchecked and deprecation warnings across the whole class, including any member added
 * to it later.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class EnquireMembershipBinding extends ViewDataBinding {

  // Field names are used exactly as declared, capitals included, so renaming one means changing
  // every place that accesses it.
  public final TextInputEditText EmailID;

  public final TextInputEditText NameID;

  public final TextView alreadyTV;

  public final AppBarLayout appbarLayout;

  public final LinearLayout bottomlinearlayout;

  public final MaterialButton btnSubmit;

  public final CardView btnSubmitcardView;

  // etFirstName and etLastName are separate from etProfileLastName, declared further down. All
  // three are TextInputEditText, so the type gives no guard against picking the wrong one.
  public final TextInputEditText etFirstName;

  public final TextInputEditText etLastName;

  public final LinearLayout homeAddressLl;

  public final TextView homeAddressTitle;

  public final RelativeLayout includeRegionAndPostCodeLlId;

  public final TextInputEditText mailCodeId;

  public final LinearLayout mailCodeingcityll;

  public final ConstraintLayout mailConst;

  // One TextInputEditText, kept apart from the two PhoneInputLayout fields declared below.
  public final TextInputEditText mobileNoansLandlineInputId;

  public final LinearLayout mobileNoll;

  public final TextView genderTitleTv;

  public final TextView header1;

  public final TextView homeAddress2TitleTv;

  public final LinearLayout homeAddressWrapper1;

  public final RelativeLayout homeAddressWrapper2;

  // Despite its name, this is an AppCompatSpinner, so it offers a choice from a list rather than
  // free text entry like the TextInputEditText address fields.
  public final AppCompatSpinner homeAutoCompleteState;

  public final LinearLayout homeAutoCompleteStateLinear;

  public final LinearLayout homeCityStateWrapper1;

  public final LinearLayout homeCityWrapper;

  // A plain TextView, not an editable field like etPostCode or etStateCounty.
  public final TextView tvCountry;

  public final LinearLayout homeCountryNameWrapper;

  public final LinearLayout homeCountryPostWrapper;

  public final LinearLayout homeHeader;

  // homeHeaderSeparator, personalInfoDivider and btnLayoutDivider are typed only as View, so only
  // View methods are available on them without a cast.
  public final View homeHeaderSeparator;

  public final TextView homeOptionalText;

  public final LinearLayout homeStateWrapper1;

  public final TextInputEditText etProfileLastName;

  public final LinearLayout lastNameGenderWrapper;

  public final LinearLayout lastNameWrapper;

  public final RelativeLayout layParent;

  public final LinearLayout memberLogin;

  public final TextView mobileHintText;

  // mobileInputLayout and phoneInputLayout are two separate PhoneInputLayout fields. Which widget
  // a caller touches depends only on the field it picks.
  public final PhoneInputLayout mobileInputLayout;

  public final LinearLayout mobileNumberWrapper;

  public final FrameLayout rootLayout;

  public final View personalInfoDivider;

  public final TextView personalInformationTitle;

  public final PhoneInputLayout phoneInputLayout;

  public final LinearLayout phoneTitleLayout;

  public final TextInputEditText etPostCode;

  public final NestedScrollView scrollView;

  public final LinearLayout selectedMembershipLayout;

  public final TextInputEditText etStateCounty;

  public final LinearLayout titleNameWrapper;

  public final TextView titleTitleTv;

  public final Toolbar toolbar;

  public final TextView tvGender;

  public final TextView tvMemberships;

  public final TextView tvTitle;

  public final View btnLayoutDivider;

  // mActivity and mProfile are protected and never assigned in this class, so both stay null until
  // a subclass writes them.
  protected ActivityEnquireMembership mActivity;

  protected ProfileModelResult mProfile;

  // Copies each argument into the field of the same name, in declaration order. Long runs of
  // same-typed parameters, such as the TextInputEditText and LinearLayout groups, mean a misplaced
  // argument still compiles and binds the wrong view to a field. Any change to this signature must
  // therefore be matched at the call site, argument by argument.
  protected EnquireMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText EmailID, TextInputEditText NameID, TextView alreadyTV, AppBarLayout appbarLayout,
      LinearLayout bottomlinearlayout, MaterialButton btnSubmit, CardView btnSubmitcardView,
      TextInputEditText etFirstName, TextInputEditText etLastName, LinearLayout homeAddressLl,
      TextView homeAddressTitle, RelativeLayout includeRegionAndPostCodeLlId,
      TextInputEditText mailCodeId, LinearLayout mailCodeingcityll, ConstraintLayout mailConst,
      TextInputEditText mobileNoansLandlineInputId, LinearLayout mobileNoll, TextView genderTitleTv,
      TextView header1, TextView homeAddress2TitleTv, LinearLayout homeAddressWrapper1, RelativeLayout homeAddressWrapper2,
      AppCompatSpinner homeAutoCompleteState, LinearLayout homeAutoCompleteStateLinear, LinearLayout homeCityStateWrapper1,
      LinearLayout homeCityWrapper, TextView tvCountry, LinearLayout homeCountryNameWrapper, LinearLayout homeCountryPostWrapper,
      LinearLayout homeHeader, View homeHeaderSeparator, TextView homeOptionalText, LinearLayout homeStateWrapper1,
      TextInputEditText etProfileLastName, LinearLayout lastNameGenderWrapper, LinearLayout lastNameWrapper,
      RelativeLayout layParent, LinearLayout memberLogin, TextView mobileHintText, PhoneInputLayout mobileInputLayout,
      LinearLayout mobileNumberWrapper, FrameLayout rootLayout, View personalInfoDivider, TextView personalInformationTitle,
      PhoneInputLayout phoneInputLayout, LinearLayout phoneTitleLayout,
      TextInputEditText etPostCode, NestedScrollView scrollView,
      LinearLayout selectedMembershipLayout,
      TextInputEditText etStateCounty, LinearLayout titleNameWrapper,
      TextView titleTitleTv, Toolbar toolbar,
      TextView tvGender, TextView tvMemberships,
      TextView tvTitle, View btnLayoutDivider) {
    // The superclass receives the binding component, the root view and the count of locally
    // observed fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.EmailID = EmailID;
    this.NameID = NameID;
    this.alreadyTV = alreadyTV;
    this.appbarLayout = appbarLayout;
    this.bottomlinearlayout = bottomlinearlayout;
    this.btnSubmit = btnSubmit;
    this.btnSubmitcardView = btnSubmitcardView;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.homeAddressLl = homeAddressLl;
    this.homeAddressTitle = homeAddressTitle;
    this.includeRegionAndPostCodeLlId = includeRegionAndPostCodeLlId;
    this.mailCodeId = mailCodeId;
    this.mailCodeingcityll = mailCodeingcityll;
    this.mailConst = mailConst;
    this.mobileNoansLandlineInputId = mobileNoansLandlineInputId;
    this.mobileNoll = mobileNoll;
    this.genderTitleTv = genderTitleTv;
    this.header1 = header1;
    this.homeAddress2TitleTv = homeAddress2TitleTv;
    this.homeAddressWrapper1 = homeAddressWrapper1;
    this.homeAddressWrapper2 = homeAddressWrapper2;
    this.homeAutoCompleteState = homeAutoCompleteState;
    this.homeAutoCompleteStateLinear = homeAutoCompleteStateLinear;
    this.homeCityStateWrapper1 = homeCityStateWrapper1;
    this.homeCityWrapper = homeCityWrapper;
    this.tvCountry = tvCountry;
    this.homeCountryNameWrapper = homeCountryNameWrapper;
    this.homeCountryPostWrapper = homeCountryPostWrapper;
    this.homeHeader = homeHeader;
    this.homeHeaderSeparator = homeHeaderSeparator;
    this.homeOptionalText = homeOptionalText;
    this.homeStateWrapper1 = homeStateWrapper1;
    this.etProfileLastName = etProfileLastName;
    this.lastNameGenderWrapper = lastNameGenderWrapper;
    this.lastNameWrapper = lastNameWrapper;
    this.layParent = layParent;
    this.memberLogin = memberLogin;
    this.mobileHintText = mobileHintText;
    this.mobileInputLayout = mobileInputLayout;
    this.mobileNumberWrapper = mobileNumberWrapper;
    this.rootLayout = rootLayout;
    this.personalInfoDivider = personalInfoDivider;
    this.personalInformationTitle = personalInformationTitle;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneTitleLayout = phoneTitleLayout;
    this.etPostCode = etPostCode;
    this.scrollView = scrollView;
    this.selectedMembershipLayout = selectedMembershipLayout;
    this.etStateCounty = etStateCounty;
    this.titleNameWrapper = titleNameWrapper;
    this.titleTitleTv = titleTitleTv;
    this.toolbar = toolbar;
    this.tvGender = tvGender;
    this.tvMemberships = tvMemberships;
    this.tvTitle = tvTitle;
    this.btnLayoutDivider = btnLayoutDivider;
  }

  // Abstract, so each concrete subclass decides how the activity is stored and used.
  public abstract void setActivity(ActivityEnquireMembership activity);

  // Abstract, and this class does not say whether a null profile is accepted; that rule lives in
  // each implementation.
  public abstract void setProfile(ProfileModelResult profile);
}
