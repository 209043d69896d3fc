/*
 * Binds the edit-profile screen's views to three variables (a marketing permission object, a
 * profile and the activity) and routes four marketing switches back to the activity. Each setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and writes only the view groups the bits select: profile text into
 * the name, email, birth date and three address sections, permission booleans into the four
 * switches, and the switch listeners on a full invalidation. When a switch is toggled, its
 * listener's number picks a channel name in onCheckedChanged, which is passed with the new state
 * to the activity if one is set. mDirtyFlags is the shared state, and apart from its initializer
 * it is read and written only inside synchronized (this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentadex.activity.ActivityEditProfile;
import com.zentadex.model.CustomerAddress;
import com.zentadex.model.CustomerMarketingPermission;
import com.zentadex.model.ProfileModelResult;

import app.util.DateTimeUtils;

import java.util.ArrayList;

/**
 * Implements CheckedChangeHandler so the four listeners built in the constructor can hand switch
 * changes back to onCheckedChanged along with their own number. The views are held by fields of
 * ActivityEditProfileBinding, which the private constructor fills from the bindings array.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements app.forms.generated.callback.CheckedChangeListener.CheckedChangeHandler {

    /**
     * Stays null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to fixed slots in the array that mapBindings fills. It is filled once
     * in the static block and shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The four checked-change listeners are created once per binding in the constructor and are
     * attached only on a full rebind. The digit in each field name does not always match the
     * number the listener carries.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;

    static {
        sIncludes = null;
        // Each entry gives a view found by its id a fixed slot in the bindings array. These
        // entries use slots 27 through 135. The lower slots belong to the root and to the views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // appBar takes slot 27, the first slot after the root and the tagged views.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 27);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 28);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 29);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.card_view, 30);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.enableDisableLayout, 31);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.personal_information_title_textview, 32);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.personalInfoDivider, 33);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.emailWrapper, 34);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.titleNameWrapper, 35);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.genderWrapper, 36);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.genderTitleTv, 37);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvGender, 38);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.titleWrapper, 39);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.titleTitleTv, 40);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvTitle, 41);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lastNameGenderWrapper, 42);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.firstNameWrapper, 43);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lastNameWrapper, 44);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.dobMobileWrapper, 45);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.dobWrapper, 46);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.dobTitleTv, 47);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.mobileNumberWrapper, 48);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.mobileHintText, 49);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.mobile_input_layout, 50);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.phoneTitleLayout, 51);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.phone_input_layout, 52);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeHeader, 53);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeOptionalText, 54);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeHeaderSeperator, 55);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeCityStateWrapper1, 56);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeCountryNameWrapper, 57);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeStateWrapper1, 58);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeAutoCompleteStateLinear, 59);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeAutoCompleteState, 60);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeAddressWrapper1, 61);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeAddressWrapper2, 62);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeAddress2TitleTv, 63);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeCountryPostWrapper, 64);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeCityWrapper, 65);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.view, 66);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billing_card_view, 67);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.address_title_textview, 68);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.header2, 69);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billingOptionalTxt, 70);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.iv_billing_btn, 71);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.header2Seperator, 72);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billingDetailLayout, 73);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeCityStateWrapper2, 74);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryNameWrapper, 75);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billingCountryWrapper, 76);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.stateWrapper, 77);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billingAutoCompleteStateLinear, 78);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billingAutoCompleteState, 79);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressWrapper1, 80);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressWrapper2, 81);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.address2TitleTv, 82);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryStateWrapper, 83);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cityWrapper, 84);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billingMobileNumberWrapper, 85);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billing_mobile_input_layout, 86);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billingSameAsHomeAddressWrapper, 87);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billingHomeSwitch, 88);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingCardView, 89);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.layoutShippingAddress, 90);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingHeader, 91);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.iv_shipping_btn, 92);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingHeaderSeperator, 93);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingDetailLayout, 94);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.homeCityStateWrapper3, 95);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryNameShippingWrapper, 96);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.stateShippingWrapper, 97);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingAutoCompleteStateLinear, 98);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingAutoCompleteState, 99);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressShippingWrapper1, 100);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressShippingWrapper2, 101);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingAddress2TitleTv, 102);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryStateShippingWrapper, 103);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cityShippingWrapper, 104);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingMobileNumberFrameLayout, 105);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingMobileNumberWrapper, 106);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shipping_mobile_input_layout, 107);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sameAsHomeAddressWrapper, 108);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shippingAddressSwitch, 109);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.layoutCommunication, 110);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.CommunicationHeader, 111);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.iv_communication_btn, 112);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.communicationHeaderSeperator, 113);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.communicationDetailLayout, 114);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.topText, 115);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.emailCommunicationWrapper, 116);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.ivEmailCommunication, 117);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.emailSeperator, 118);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.emailDetailText, 119);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.smsCommunicationWrapper, 120);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.ivSmsCommunication, 121);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.smsSeperator, 122);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.smsDetailText, 123);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.whatsAppCommunicationWrapper, 124);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.ivWhatsAppCommunication, 125);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.whatsAppSeperator, 126);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.whatsAppDetailText, 127);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.pushCommunicationWrapper, 128);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.ivPushCommunication, 129);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.pushSeperator, 130);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.pushDetailText, 131);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.bottomSeperator, 132);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.termsText, 133);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnLayout, 134);
        // btnCheckout takes slot 135, the highest one used, which is why the public constructor
        // asks mapBindings for 136 slots (0 through 135).
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnCheckout, 135);
    }

    /**
     * -1L sets every bit, so the binding reports pending work from creation until its first pass.
     * The constructor's invalidateAll then narrows the value to the full-rebind bit 0x8 alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * Has mapBindings walk the view tree under root into an array of 136 slots, using
     * sViewsWithIds for views known by id. The filled array is then handed to the private
     * constructor.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 136, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array slot to the view type that the matching base-class field expects. The third
     * argument, 0, is the count of observed fields passed to the base class, so there are none for
     * onFieldChange to report.
     */
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[111]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (android.widget.TextView) bindings[82]
                , (android.widget.LinearLayout) bindings[100]
                , (android.widget.RelativeLayout) bindings[101]
                , (android.widget.LinearLayout) bindings[68]
                , (android.widget.LinearLayout) bindings[80]
                , (android.widget.RelativeLayout) bindings[81]
                , (com.google.android.material.appbar.AppBarLayout) bindings[27]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[79]
                , (android.widget.LinearLayout) bindings[78]
                , (androidx.cardview.widget.CardView) bindings[67]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[76]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
                , (androidx.appcompat.widget.SwitchCompat) bindings[88]
                , (com.zentadex.phoneField.PhoneInputLayout) bindings[86]
                , (android.widget.LinearLayout) bindings[85]
                , (android.widget.TextView) bindings[70]
                , (android.widget.RelativeLayout) bindings[87]
                , (android.view.View) bindings[132]
                , (com.google.android.material.button.MaterialButton) bindings[135]
                , (android.widget.LinearLayout) bindings[134]
                , (androidx.cardview.widget.CardView) bindings[30]
                , (android.widget.LinearLayout) bindings[104]
                , (android.widget.LinearLayout) bindings[84]
                , (android.widget.LinearLayout) bindings[114]
                , (android.view.View) bindings[113]
                , (android.widget.LinearLayout) bindings[96]
                , (android.widget.LinearLayout) bindings[75]
                , (android.widget.LinearLayout) bindings[103]
                , (android.widget.LinearLayout) bindings[83]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.TextView) bindings[47]
                , (android.widget.RelativeLayout) bindings[46]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (android.widget.RelativeLayout) bindings[116]
                , (android.widget.TextView) bindings[119]
                , (android.view.View) bindings[118]
                , (androidx.appcompat.widget.SwitchCompat) bindings[23]
                , (android.widget.LinearLayout) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.TextView) bindings[37]
                , (android.widget.RelativeLayout) bindings[36]
                , (android.widget.TextView) bindings[69]
                , (android.view.View) bindings[72]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (android.widget.TextView) bindings[63]
                , (android.widget.LinearLayout) bindings[61]
                , (android.widget.RelativeLayout) bindings[62]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[60]
                , (android.widget.LinearLayout) bindings[59]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.LinearLayout) bindings[74]
                , (android.widget.LinearLayout) bindings[95]
                , (android.widget.LinearLayout) bindings[65]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[57]
                , (android.widget.LinearLayout) bindings[64]
                , (android.widget.LinearLayout) bindings[53]
                , (android.view.View) bindings[55]
                , (android.widget.TextView) bindings[54]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.LinearLayout) bindings[58]
                , (android.widget.ImageView) bindings[71]
                , (android.widget.ImageView) bindings[112]
                , (android.widget.ImageView) bindings[117]
                , (android.widget.ImageView) bindings[129]
                , (android.widget.ImageView) bindings[92]
                , (android.widget.ImageView) bindings[121]
                , (android.widget.ImageView) bindings[125]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[110]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[90]
                , (android.widget.TextView) bindings[49]
                , (com.zentadex.phoneField.PhoneInputLayout) bindings[50]
                , (android.widget.LinearLayout) bindings[48]
                , (android.widget.FrameLayout) bindings[0]
                , (android.view.View) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (com.zentadex.phoneField.PhoneInputLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[51]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (android.widget.RelativeLayout) bindings[128]
                , (android.widget.TextView) bindings[131]
                , (android.view.View) bindings[130]
                , (androidx.appcompat.widget.SwitchCompat) bindings[26]
                , (android.widget.RelativeLayout) bindings[108]
                , (androidx.core.widget.NestedScrollView) bindings[29]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (com.google.android.material.textfield.TextInputEditText) bindings[20]
                , (android.widget.TextView) bindings[102]
                , (androidx.appcompat.widget.SwitchCompat) bindings[109]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[99]
                , (android.widget.LinearLayout) bindings[98]
                , (androidx.cardview.widget.CardView) bindings[89]
                , (android.widget.TextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
                , (android.widget.LinearLayout) bindings[91]
                , (android.view.View) bindings[93]
                , (com.zentadex.phoneField.PhoneInputLayout) bindings[107]
                , (android.widget.LinearLayout) bindings[105]
                , (android.widget.LinearLayout) bindings[106]
                , (com.google.android.material.textfield.TextInputEditText) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (android.widget.RelativeLayout) bindings[120]
                , (android.widget.TextView) bindings[123]
                , (android.view.View) bindings[122]
                , (androidx.appcompat.widget.SwitchCompat) bindings[24]
                , (com.google.android.material.textfield.TextInputEditText) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (android.widget.LinearLayout) bindings[97]
                , (android.widget.LinearLayout) bindings[77]
                , (android.widget.TextView) bindings[133]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.TextView) bindings[40]
                , (android.widget.RelativeLayout) bindings[39]
                , (androidx.appcompat.widget.Toolbar) bindings[28]
                , (android.widget.TextView) bindings[115]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[41]
                , (android.view.View) bindings[66]
                , (android.widget.RelativeLayout) bindings[124]
                , (android.widget.TextView) bindings[127]
                , (android.view.View) bindings[126]
                , (androidx.appcompat.widget.SwitchCompat) bindings[25]
        );
        // Clears the tag on each view that mapBindings located by its layout tag, so those binding
        // tags do not stay on the views after mapping. This includes the root view.
        this.businessAddress.setTag(null);
        this.editTextBillingStreet.setTag(null);
        this.editTextBillingCountry.setTag(null);
        this.pickerDate.setTag(null);
        this.emailLabelText.setTag(null);
        this.emailAllowedSwitch.setTag(null);
        this.firstName.setTag(null);
        this.homeAddress.setTag(null);
        this.editTextHomeNumber.setTag(null);
        this.homeCountrySpinner.setTag(null);
        this.homeZIP.setTag(null);
        this.editProfileShippingCity.setTag(null);
        this.editTextState.setTag(null);
        this.lastName.setTag(null);
        this.editProfileRootCoordinator.setTag(null);
        this.editTextBillingPostCode.setTag(null);
        this.notificationprofile.setTag(null);
        this.shippingAddress.setTag(null);
        this.shippingAddressOptionalLine.setTag(null);
        this.editProfileShippingCountry.setTag(null);
        this.editTextPostCode.setTag(null);
        this.shippingCity.setTag(null);
        this.shippingCounty.setTag(null);
        this.sndInvite.setTag(null);
        this.editTextBillingCity.setTag(null);
        this.editTextCounty.setTag(null);
        this.vegetarianSwitchProfile.setTag(null);
        // Records this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new app.forms.generated.callback.CheckedChangeListener(this, 1);
        // mCallback2 is built with 4, so despite the 2 in its field name it reaches the push case.
        // It is attached to notificationprofile.
        mCallback2 = new app.forms.generated.callback.CheckedChangeListener(this, 4);
        // mCallback3 carries 3 and is attached to vegetarianSwitchProfile, so toggling that switch
        // ends in the whatsapp case.
        mCallback3 = new app.forms.generated.callback.CheckedChangeListener(this, 3);
        // mCallback4 carries 2 and is attached to sndInvite, so toggling sndInvite ends in the sms
        // case.
        mCallback4 = new app.forms.generated.callback.CheckedChangeListener(this, 2);
        // Runs last, after all four listeners exist, so the full pass it schedules attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. That includes the activity bit 0x2, which executeBindings
        // clears but never acts on. The read is locked so it sees bits written by setters on other
        // threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x8 bit alone already matches every mask in
            // executeBindings (0x9, 0xc and 0x8), so the other bits would add nothing to that
            // pass.
            mDirtyFlags = 8L;
        }
        // Asks for executeBindings to run. The views change when that pass runs, not inside this
        // call.
        requestRebind();
    }

    @Override
    public void setPermission(@Nullable CustomerMarketingPermission Permission) {
        // The field is written before the lock is taken. executeBindings reads the field again
        // when it runs, so if several setters run before one pass, the last value set is the one
        // bound.
        this.permission = Permission;
        synchronized (this) {
            // Bit 0x1 is part of the 0x9 mask only, so a permission change refreshes just the four
            // switches and leaves the profile text untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable ProfileModelResult Profile) {
        this.profile = Profile;
        synchronized (this) {
            // Bit 0x4 is part of the 0xc mask only, so a profile change rewrites every text field
            // but leaves the switches and their listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ActivityEditProfile Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x2 is in none of executeBindings' masks. A new activity changes no view and is
            // read only when a switch is toggled, so the listeners use it without needing a
            // rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // A pass is still requested, but with only 0x2 set it just clears the bit and writes
        // nothing to the views.
        super.requestRebind();
    }

    /**
     * Runs one binding pass: takes the pending bits, derives view values from the current
     * permission and profile, then writes each group whose mask matches. Every value is computed
     * and written under the same mask, so a group is never written with values left over from an
     * earlier pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step. A setter that runs during this pass
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one permission and one
        // profile even if a setter replaces them meanwhile.
        CustomerMarketingPermission Permission = this.permission;
        ProfileModelResult Profile = this.profile;
        // These defaults are what the views receive when the permission, the profile or one of
        // their parts is null: false for the switches and null for the text.
        boolean permissionPushAllowed = false;
        boolean permissionEmailAllowed = false;
        boolean permissionWhatsAppAllowed = false;
        boolean permissionSmsAllowed = false;
        java.lang.String prettifyDate1 = null;
        java.lang.String profileFirstName = null;
        java.lang.String profileEmail = null;
        java.lang.String profileLastName = null;
        java.lang.String profileBirthDate = null;
        ArrayList<CustomerAddress> profileCustomerAddress = null;
        CustomerAddress homeAddress = null;
        CustomerAddress billingAddress = null;
        CustomerAddress shippingAddress = null;
        java.lang.String homeCountryName = null;
        java.lang.String homeAddress1 = null;
        java.lang.String homePostCode = null;
        java.lang.String homeAddress2 = null;
        java.lang.String homeCityName = null;
        java.lang.String homeStateCountyName = null;
        java.lang.String shippingPostCode = null;
        java.lang.String shippingAddress1 = null;
        java.lang.String shippingStateCountyName = null;
        java.lang.String shippingCityName = null;
        java.lang.String shippingAddress2 = null;
        java.lang.String shippingCountryName = null;
        java.lang.String billingPostCode = null;
        java.lang.String billingCountryName = null;
        java.lang.String billingAddress1 = null;
        java.lang.String billingAddress2 = null;
        java.lang.String billingStateCountyName = null;
        java.lang.String billingCityName = null;

        // 0x9 is the permission bit 0x1 plus the full-rebind bit 0x8, so this block runs for a
        // permission change or after invalidateAll. The same mask guards the setChecked calls
        // below.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.Boolean marketingPushNotificationAllowed = null;
            java.lang.Boolean marketingEmailAllowed = null;
            java.lang.Boolean marketingWhatsAppAllowed = null;
            java.lang.Boolean marketingSMSAllowed = null;

            // A null permission leaves all four wrappers null, which the unboxing below turns into
            // false, so every switch is shown unchecked.
            if (Permission != null) {
                marketingPushNotificationAllowed = Permission.getMarketingPushNotificationAllowed();
                marketingEmailAllowed = Permission.getMarketingEmailAllowed();
                marketingWhatsAppAllowed = Permission.getMarketingWhatsAppAllowed();
                marketingSMSAllowed = Permission.getMarketingSMSAllowed();
            }
            // safeUnbox maps a null Boolean to false. For example, a permission whose WhatsApp
            // getter returns null gives permissionWhatsAppAllowed = false, and
            // vegetarianSwitchProfile is unchecked.
            permissionPushAllowed = androidx.databinding.ViewDataBinding.safeUnbox(marketingPushNotificationAllowed);
            permissionEmailAllowed = androidx.databinding.ViewDataBinding.safeUnbox(marketingEmailAllowed);
            permissionWhatsAppAllowed = androidx.databinding.ViewDataBinding.safeUnbox(marketingWhatsAppAllowed);
            permissionSmsAllowed = androidx.databinding.ViewDataBinding.safeUnbox(marketingSMSAllowed);
        }
        // 0xc is the profile bit 0x4 plus 0x8. The text-writing block below uses the same mask, so
        // every text field is written only from values computed here.
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null profile, the address list and every text value stay null. Every text
            // field, including the date formatted from a null birth date, is then passed null or
            // the formatter's result.
            if (Profile != null) {
                profileEmail = Profile.getEmail();
                profileCustomerAddress = Profile.getCustomerAddress();
                profileBirthDate = Profile.getBirthDate();
                profileFirstName = Profile.getFirstName();
                profileLastName = Profile.getLastName();
            }

            // the addresses are kept in the order home, billing, shipping
            if (profileCustomerAddress != null) {
                // A position missing from a shorter list, like a null entry, only leaves that
                // section's fields null.
                if (profileCustomerAddress.size() > 0) homeAddress = profileCustomerAddress.get(0);
                // Each size check guards only its own index. For example, a list of size 2 passes
                // the checks for indexes 0 and 1 only, so home and billing are filled and every
                // shipping field gets null text.
                if (profileCustomerAddress.size() > 2) shippingAddress = profileCustomerAddress.get(2);
                if (profileCustomerAddress.size() > 1) billingAddress = profileCustomerAddress.get(1);
            }
            // The date is formatted even when profileBirthDate is null, so
            // DateTimeUtils.formatDateWithAppPattern must accept null here. This runs whenever a
            // profile update or full rebind is pending.
            prettifyDate1 = DateTimeUtils.formatDateWithAppPattern(profileBirthDate);

            // The home values feed six fields: address1 to homeAddress, address2 to
            // editTextHomeNumber, country to homeCountrySpinner, post code to homeZIP, city to
            // editProfileShippingCity and state/county to editTextState.
            if (homeAddress != null) {
                homeCountryName = homeAddress.getCountryName();
                homeAddress1 = homeAddress.getAddress1();
                homePostCode = homeAddress.getPostCode();
                homeAddress2 = homeAddress.getAddress2();
                homeCityName = homeAddress.getCityName();
                homeStateCountyName = homeAddress.getStateCountyName();
            }

            // The shipping values go to shippingAddress, shippingAddressOptionalLine,
            // editProfileShippingCountry, editTextPostCode, shippingCity and shippingCounty, in
            // the order address1, address2, country, post code, city, state/county.
            if (shippingAddress != null) {
                shippingPostCode = shippingAddress.getPostCode();
                shippingAddress1 = shippingAddress.getAddress1();
                shippingStateCountyName = shippingAddress.getStateCountyName();
                shippingCityName = shippingAddress.getCityName();
                shippingAddress2 = shippingAddress.getAddress2();
                shippingCountryName = shippingAddress.getCountryName();
            }

            // The billing values go to businessAddress (address1), editTextBillingStreet
            // (address2), editTextBillingCountry, editTextBillingPostCode, editTextBillingCity and
            // editTextCounty (state/county).
            if (billingAddress != null) {
                billingPostCode = billingAddress.getPostCode();
                billingCountryName = billingAddress.getCountryName();
                billingAddress1 = billingAddress.getAddress1();
                billingAddress2 = billingAddress.getAddress2();
                billingStateCountyName = billingAddress.getStateCountyName();
                billingCityName = billingAddress.getCityName();
            }
        }
        // This uses the same mask as the block that computed these values, so when only the
        // permission changed none of these setText calls run and the user's typed text is kept.
        if ((dirtyFlags & 0xcL) != 0) {

            // TextViewBindingAdapter.setText leaves a field alone when its text already matches. A
            // pass with 0x4 or 0x8 set replaces any differing text the user has typed with the
            // profile's value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessAddress, billingAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextBillingStreet, billingAddress2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextBillingCountry, billingCountryName);
            // The birth date field shows the string returned by DateTimeUtils, not the raw value
            // from the profile.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickerDate, prettifyDate1);
            // emailLabelText receives the profile's email, under the same null rules as the other
            // fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabelText, profileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, profileFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeAddress, homeAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextHomeNumber, homeAddress2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeCountrySpinner, homeCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeZIP, homePostCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileShippingCity, homeCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextState, homeStateCountyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, profileLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextBillingPostCode, billingPostCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingAddress, shippingAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingAddressOptionalLine, shippingAddress2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileShippingCountry, shippingCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPostCode, shippingPostCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingCity, shippingCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingCounty, shippingStateCountyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextBillingCity, billingCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCounty, billingStateCountyName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Once the listeners are attached, a setChecked call that flips a switch makes the
            // switch notify its listener. So a later permission update that changes a flag also
            // calls activity.setMarketingPermission with the new value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailAllowedSwitch, permissionEmailAllowed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationprofile, permissionPushAllowed);
            // sndInvite shows the SMS flag and vegetarianSwitchProfile the WhatsApp flag. Each
            // pair matches the channel of the listener wired to the same switch below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sndInvite, permissionSmsAllowed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vegetarianSwitchProfile, permissionWhatsAppAllowed);
        }
        // Only a full rebind attaches the listeners. Because the setChecked block runs first in
        // the same pass, the first bind sets the initial states before any listener is present, so
        // those initial states do not reach the activity.
        if ((dirtyFlags & 0x8L) != 0) {

            // The null InverseBindingListener means a switch's state is never written back into
            // the permission object. Changes reach the app only through the activity callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.emailAllowedSwitch, mCallback1, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationprofile, mCallback2, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sndInvite, mCallback4, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vegetarianSwitchProfile, mCallback3, (androidx.databinding.InverseBindingListener)null);
        }
    }

    /**
     * Receives the number the listener was built with, together with the switch (unused) and its
     * new checked state. The case picks a channel name and passes it to the activity. A number
     * outside 1 to 4 matches no case and does nothing.
     */
    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ActivityEditProfile activity = this.activity;
                boolean JavaObjectOp0 = false;
                // With a null activity, for example before setActivity runs, the toggle is
                // dropped. The switch keeps its new position but the activity records nothing.
                JavaObjectOp0 = (activity) != (null);
                if (JavaObjectOp0) {
                    activity.setMarketingPermission("email", callbackArg_1);
                }
                break;
            }
            // Case 4 is reached from mCallback2 on notificationprofile.
            case 4: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                ActivityEditProfile activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setMarketingPermission("push", callbackArg_1);
                }
                break;
            }
            // Case 3 is reached from mCallback3 on vegetarianSwitchProfile.
            case 3: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                ActivityEditProfile activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setMarketingPermission("whatsapp", callbackArg_1);
                }
                break;
            }
            // Case 2 is reached from mCallback4 on sndInvite.
            case 2: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                ActivityEditProfile activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setMarketingPermission("sms", callbackArg_1);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): activity
        flag 2 (0x4L): profile
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by its BR id to the matching setter, which casts it. An object of
        // the wrong type for a known id throws ClassCastException, while null is accepted. An
        // unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.permission == variableId) {
            setPermission((CustomerMarketingPermission) variable);
        }
        else if (com.zentadex.motivationgym.BR.profile == variableId) {
            setProfile((ProfileModelResult) variable);
        }
        else if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityEditProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed fields are registered. Changes made inside a permission
        // or profile object after it was set do not reach the views until its setter is called
        // again.
        return false;
    }
}
