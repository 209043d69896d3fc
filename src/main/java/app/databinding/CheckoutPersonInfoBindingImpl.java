/*
 * Fills a checkout personal-info screen from a customer profile and a marketing-permission object,
 * and passes marketing switch toggles back to a checkout activity. Each of the three setters
 * stores its object, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, then updates only the view groups whose mask matches: profile texts
 * when 0x4 or 0x8 is set, switch states when 0x1 or 0x8 is set, and switch listeners only when 0x8
 * is set. The activity is never pushed into views; onCheckedChanged reads it at toggle time and
 * maps the listener source ids 1 to 4 to channel keys.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentadex.activity.CheckOutPersonInfoActivity;
import com.zentadex.model.CustomerAddress;
import com.zentadex.model.CustomerMarketingPermission;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.motivationgym.R;

import app.forms.generated.callback.CheckedChangeListener;
import app.util.DateTimeUtils;

import java.util.ArrayList;

/**
 * Lays out the checkout person-info views and passes itself as the handler to each
 * CheckedChangeListener it creates. The ids given to those listeners, 1 to 4, are exactly the
 * values the switch in onCheckedChanged handles.
 */
public class CheckoutPersonInfoBindingImpl extends CheckoutPersonInfoBinding implements CheckedChangeListener.CheckedChangeHandler {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve into separate
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to fixed slots in the bindings array. The constructor reads views
     * back by these slot numbers, so any number changed here must be changed in the matching cast
     * there as well.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 27 through 134 are listed. Slots 0 through 26 hold the root and the views
        // that carry bound values, and mapBindings fills those slots without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 27);
        sViewsWithIds.put(R.id.toolbar, 28);
        sViewsWithIds.put(R.id.guestCheckOutRelative, 29);
        sViewsWithIds.put(R.id.customerLoginTxt, 30);
        sViewsWithIds.put(R.id.dividerView, 31);
        sViewsWithIds.put(R.id.newCustomerTxt, 32);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 33);
        sViewsWithIds.put(R.id.card_view, 34);
        sViewsWithIds.put(R.id.enableDisableLayout, 35);
        sViewsWithIds.put(R.id.header1, 36);
        sViewsWithIds.put(R.id.memberLogin, 37);
        sViewsWithIds.put(R.id.personal_information_title_textview, 38);
        sViewsWithIds.put(R.id.personalInfoDivider, 39);
        sViewsWithIds.put(R.id.emailWrapper, 40);
        sViewsWithIds.put(R.id.titleNameWrapper, 41);
        sViewsWithIds.put(R.id.genderTitleTv, 42);
        sViewsWithIds.put(R.id.tvGender, 43);
        sViewsWithIds.put(R.id.titleTitleTv, 44);
        sViewsWithIds.put(R.id.tvTitle, 45);
        sViewsWithIds.put(R.id.lastNameGenderWrapper, 46);
        sViewsWithIds.put(R.id.firstNameWrapper, 47);
        sViewsWithIds.put(R.id.lastNameWrapper, 48);
        sViewsWithIds.put(R.id.dobMobileWrapper, 49);
        sViewsWithIds.put(R.id.dobWrapper, 50);
        sViewsWithIds.put(R.id.dobTitleTv, 51);
        sViewsWithIds.put(R.id.phoneTitleLayout, 52);
        sViewsWithIds.put(R.id.mobileHintText, 53);
        sViewsWithIds.put(R.id.phone_input_layout, 54);
        sViewsWithIds.put(R.id.homeHeader, 55);
        sViewsWithIds.put(R.id.homeOptionalText, 56);
        sViewsWithIds.put(R.id.homeHeaderSeperator, 57);
        sViewsWithIds.put(R.id.homeCityStateWrapper1, 58);
        sViewsWithIds.put(R.id.homeCountryNameWrapper, 59);
        sViewsWithIds.put(R.id.homeStateWrapper1, 60);
        sViewsWithIds.put(R.id.homeAutoCompleteStateLinear, 61);
        sViewsWithIds.put(R.id.homeAutoCompleteState, 62);
        sViewsWithIds.put(R.id.homeAddressWrapper1, 63);
        sViewsWithIds.put(R.id.homeAddressWrapper2, 64);
        sViewsWithIds.put(R.id.homeAddress2TitleTv, 65);
        sViewsWithIds.put(R.id.homeCountryPostWrapper, 66);
        sViewsWithIds.put(R.id.homeCityWrapper, 67);
        sViewsWithIds.put(R.id.view, 68);
        sViewsWithIds.put(R.id.billing_card_view, 69);
        sViewsWithIds.put(R.id.address_title_textview, 70);
        sViewsWithIds.put(R.id.header2, 71);
        sViewsWithIds.put(R.id.iv_billing_btn, 72);
        sViewsWithIds.put(R.id.billingHeaderSeperator, 73);
        sViewsWithIds.put(R.id.billingDetailLayout, 74);
        sViewsWithIds.put(R.id.homeCityStateWrapper2, 75);
        sViewsWithIds.put(R.id.countryNameWrapper, 76);
        sViewsWithIds.put(R.id.billingCountryWrapper, 77);
        sViewsWithIds.put(R.id.stateWrapper, 78);
        sViewsWithIds.put(R.id.billingAutoCompleteStateLinear, 79);
        sViewsWithIds.put(R.id.billingAutoCompleteState, 80);
        sViewsWithIds.put(R.id.addressWrapper1, 81);
        sViewsWithIds.put(R.id.addressWrapper2, 82);
        sViewsWithIds.put(R.id.address2TitleTv, 83);
        sViewsWithIds.put(R.id.countryStateWrapper, 84);
        sViewsWithIds.put(R.id.cityWrapper, 85);
        sViewsWithIds.put(R.id.billingMobileNumberFrameLayout, 86);
        sViewsWithIds.put(R.id.billingMobileNumberWrapper, 87);
        sViewsWithIds.put(R.id.billing_mobile_input_layout, 88);
        sViewsWithIds.put(R.id.shippingCardView, 89);
        sViewsWithIds.put(R.id.layoutShippingAddress, 90);
        sViewsWithIds.put(R.id.header3, 91);
        sViewsWithIds.put(R.id.iv_shipping_btn, 92);
        sViewsWithIds.put(R.id.shippingHeaderSeperator, 93);
        sViewsWithIds.put(R.id.shippingDetailLayout, 94);
        sViewsWithIds.put(R.id.homeCityStateWrapper3, 95);
        sViewsWithIds.put(R.id.countryNameShippingWrapper, 96);
        sViewsWithIds.put(R.id.stateShippingWrapper, 97);
        sViewsWithIds.put(R.id.shippingAutoCompleteStateLinear, 98);
        sViewsWithIds.put(R.id.shippingAutoCompleteState, 99);
        sViewsWithIds.put(R.id.addressShippingWrapper1, 100);
        sViewsWithIds.put(R.id.addressShippingWrapper2, 101);
        sViewsWithIds.put(R.id.shippingAddress2TitleTv, 102);
        sViewsWithIds.put(R.id.countryStateShippingWrapper, 103);
        sViewsWithIds.put(R.id.cityShippingWrapper, 104);
        sViewsWithIds.put(R.id.shippingMobileNumberFrameLayout, 105);
        sViewsWithIds.put(R.id.shippingMobileNumberWrapper, 106);
        sViewsWithIds.put(R.id.shipping_mobile_input_layout, 107);
        sViewsWithIds.put(R.id.communicationCardView, 108);
        sViewsWithIds.put(R.id.layoutCommunication, 109);
        sViewsWithIds.put(R.id.CommunicationHeader, 110);
        sViewsWithIds.put(R.id.iv_communication_btn, 111);
        sViewsWithIds.put(R.id.communicationHeaderSeperator, 112);
        sViewsWithIds.put(R.id.communicationDetailLayout, 113);
        sViewsWithIds.put(R.id.topText, 114);
        sViewsWithIds.put(R.id.emailCommunicationWrapper, 115);
        sViewsWithIds.put(R.id.ivEmailCommunication, 116);
        sViewsWithIds.put(R.id.emailSeperator, 117);
        sViewsWithIds.put(R.id.emailDetailText, 118);
        sViewsWithIds.put(R.id.smsCommunicationWrapper, 119);
        sViewsWithIds.put(R.id.ivSmsCommunication, 120);
        sViewsWithIds.put(R.id.smsSeperator, 121);
        sViewsWithIds.put(R.id.smsDetailText, 122);
        sViewsWithIds.put(R.id.whatsAppCommunicationWrapper, 123);
        sViewsWithIds.put(R.id.ivWhatsAppCommunication, 124);
        sViewsWithIds.put(R.id.whatsAppSeperator, 125);
        sViewsWithIds.put(R.id.whatsAppDetailText, 126);
        sViewsWithIds.put(R.id.pushCommunicationWrapper, 127);
        sViewsWithIds.put(R.id.ivPushCommunication, 128);
        sViewsWithIds.put(R.id.pushSeperator, 129);
        sViewsWithIds.put(R.id.pushDetailText, 130);
        sViewsWithIds.put(R.id.bottomSeperator, 131);
        sViewsWithIds.put(R.id.termsText, 132);
        sViewsWithIds.put(R.id.btnLayout, 133);
        sViewsWithIds.put(R.id.btnCheckout, 134);
    }

    /**
     * Bit 0x1 marks marketingPermission, 0x2 the activity, 0x4 profileModel and 0x8 a full
     * invalidation. The start value -1L has every bit set, so a fresh binding reports pending
     * work; the constructor then replaces it with 0x8 through invalidateAll. Reads and writes are
     * made while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * The four listeners are built once in the constructor and reused. They are attached to the
     * switches only on a pass that carries the full-invalidation bit.
     */
    private final CompoundButton.OnCheckedChangeListener mWhatsAppCallback;
    private final CompoundButton.OnCheckedChangeListener mSmsCallback;
    private final CompoundButton.OnCheckedChangeListener mEmailCallback;
    private final CompoundButton.OnCheckedChangeListener mPushCallback;

    /**
     * mapBindings walks the inflated root and returns a 135-slot array. That covers indices 0
     * through 134, and 134 is the highest slot in sViewsWithIds.
     */
    public CheckoutPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 135, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled slot array and hands each view to the parent constructor, then prepares
     * tags, listeners and the first full bind.
     */
    private CheckoutPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are tracked. Each following
        // argument is cast from its slot, and its position must match the parent constructor's
        // parameter order. A view whose layout type differs from its cast fails with a
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[110]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.TextView) bindings[83]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.RelativeLayout) bindings[82]
            , (com.google.android.material.appbar.AppBarLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[80]
            , (android.widget.LinearLayout) bindings[79]
            , (androidx.cardview.widget.CardView) bindings[69]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (android.view.View) bindings[73]
            , (com.zentadex.phoneField.PhoneInputLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[87]
            , (android.view.View) bindings[131]
            , (com.google.android.material.button.MaterialButton) bindings[134]
            , (android.widget.LinearLayout) bindings[133]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[85]
            , (androidx.cardview.widget.CardView) bindings[108]
            , (android.widget.LinearLayout) bindings[113]
            , (android.view.View) bindings[112]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[115]
            , (android.widget.TextView) bindings[118]
            , (android.view.View) bindings[117]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[91]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[65]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[64]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[62]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[55]
            , (android.view.View) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.ImageView) bindings[116]
            , (android.widget.ImageView) bindings[128]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.ImageView) bindings[124]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[109]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[32]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (com.zentadex.phoneField.PhoneInputLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.RelativeLayout) bindings[127]
            , (android.widget.TextView) bindings[130]
            , (android.view.View) bindings[129]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (android.widget.TextView) bindings[102]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[99]
            , (android.widget.LinearLayout) bindings[98]
            , (androidx.cardview.widget.CardView) bindings[89]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (android.view.View) bindings[93]
            , (com.zentadex.phoneField.PhoneInputLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.LinearLayout) bindings[106]
            , (android.widget.RelativeLayout) bindings[119]
            , (android.widget.TextView) bindings[122]
            , (android.view.View) bindings[121]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.TextView) bindings[132]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.Toolbar) bindings[28]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[68]
            , (android.widget.RelativeLayout) bindings[123]
            , (android.widget.TextView) bindings[126]
            , (android.view.View) bindings[125]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]);
        // Clears the tag on each bound view that mapBindings used to find it, so the view's tag is
        // free for other use once the binding holds the reference.
        this.firstNameField.setTag(null);
        this.lastNameField.setTag(null);
        this.emailField.setTag(null);
        this.addressField.setTag(null);
        this.stateLabel.setTag(null);
        this.promoCodeField.setTag(null);
        this.companyField.setTag(null);
        this.newsletterSwitch.setTag(null);
        this.cityField.setTag(null);
        this.mobileField.setTag(null);
        this.lastNameField.setTag(null);
        this.subheadingLabel.setTag(null);
        this.referralField.setTag(null);
        this.suffixField.setTag(null);
        this.firstField.setTag(null);
        this.lastField.setTag(null);
        this.progressContainer.setTag(null);
        this.alternateField.setTag(null);
        this.notesField.setTag(null);
        this.marketingSwitch.setTag(null);
        this.summaryLabel.setTag(null);
        this.termsSwitch.setTag(null);
        this.firstField.setTag(null);
        this.lastField.setTag(null);
        this.middleField.setTag(null);
        this.suffixField.setTag(null);
        this.smsSwitch.setTag(null);
        // Stores this binding on the root view so that the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mWhatsAppCallback = new CheckedChangeListener(this, 3);
        // The source ids are 1 for email, 2 for SMS, 3 for WhatsApp and 4 for push, as decoded in
        // onCheckedChanged. A new switch needs a new id here and a matching case there.
        mSmsCallback = new CheckedChangeListener(this, 2);
        mEmailCallback = new CheckedChangeListener(this, 1);
        mPushCallback = new CheckedChangeListener(this, 4);
        // Replaces the flags with 0x8 so the first pass fills every group: texts, switch states
        // and listener wiring. This call comes after the four listener fields are set, so the pass
        // that attaches them sees non-null listeners.
        invalidateAll();
    }

    /**
     * Stores the activity and sets bit 0x2. No executeBindings mask contains 0x2, so this causes
     * no view update. The new activity takes effect on the next switch toggle, because
     * onCheckedChanged reads the field at that moment.
     */
    @Override
    public void setActivity(CheckOutPersonInfoActivity Activity) {
        this.activity = Activity;
        // The bit is ORed in under the lock so that setters running close together cannot
        // overwrite each other's bits. This read-modify-write would otherwise race with the
        // snapshot-and-clear in executeBindings.
        synchronized(this) {
                    mDirtyFlags |= 0x2L;
        }
        // Reports the property change to any property-change callbacks registered on this binding,
        // separately from the view update that the rebind performs.
        notifyPropertyChanged(3);
        // Schedules executeBindings rather than writing views here. Several setter calls in a row
        // are therefore merged into one pass over the ORed flags.
        super.requestRebind();
    }
    /**
     * Stores the permission and sets bit 0x1. For example, with flags 0x1, the test 0x1 & 0x9 is
     * non-zero and 0x1 & 0xc is zero, so the next pass only re-checks the four switches and leaves
     * every text view unchanged.
     */
    @Override
    public void setMarketingPermission(CustomerMarketingPermission MarketingPermission) {
        this.marketingPermission = MarketingPermission;
        // Same locked OR as in setActivity, so bits from other setters that are still pending are
        // kept.
        synchronized(this) {
                    mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Stores the profile and sets bit 0x4. With flags 0x4, the test 0x4 & 0xc is non-zero and 0x4
     * & 0x9 is zero, so only the text views are refilled. Changes made later inside the same
     * profile object are not observed, because no fields are tracked. The setter must be called
     * again, or invalidateAll used, to show them.
     */
    @Override
    public void setProfileModel(ProfileModelResult ProfileModel) {
        this.profileModel = ProfileModel;
        // Locked OR, so a marketing-permission bit that is still pending survives alongside this
        // one.
        synchronized(this) {
                    mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Any set bit counts as pending, including 0x2 on its own, even though that bit updates no
     * view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so the answer matches the flags at a single moment relative
            // to the setters and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x8 instead of ORing it in. No bits that matter are lost, because 0x8 is part of the
     * 0x9, 0xc and 0x8 masks, so every group runs on the next pass anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After this only bit 0x8 is set; a setter called afterwards ORs its own bit on top
            // before the pass runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Runs one update pass in a fixed order: take the flags, read the model objects, compute the
     * values for each matched group, write texts, write switch states, and finally attach
     * listeners on a full pass. Each write step is guarded by the same mask as the step that
     * computed its values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under one lock. A setter that runs while this pass is
        // working sets fresh bits and causes a new pass, instead of having its bit wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here, before any view is touched, is what lets hasPendingBindings report
            // false while this pass runs, unless a setter sets new bits.
            mDirtyFlags = 0;
        }

        // Both fields are read into locals once, so the whole pass uses the same objects even if a
        // setter replaces a field partway through.
        CustomerMarketingPermission marketingPermission = this.marketingPermission;
        ProfileModelResult profileModel = this.profileModel;
        // These defaults reach the views only when their group runs and the source object, list
        // entry or getter result is missing. In that case the switches get false and the text
        // views get null.
        boolean androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingPushNotificationAllowed = false;
        boolean androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingEmailAllowed = false;
        boolean androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingWhatsAppAllowed = false;
        boolean androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingSMSAllowed = false;
        // Each string stays null unless its source object is present; null is what the matching
        // text view then receives.
        String profileModelEmail = null;
        String profileModelAddress2 = null;
        String profileModelAddress1 = null;
        String profileModelFirstName = null;
        String profileModelLastName = null;
        String profileModelCityName = null;
        String dateTimeUtilsFormatDateProfileModelBirthDate = null;
        String profileModelCustomerAddressGet0CountryName = null;
        String profileModelCustomerAddressGet0Address1 = null;
        String profileModelCustomerAddressGet0PostCode = null;
        String profileModelCustomerAddressGet0Address2 = null;
        String profileModelCustomerAddressGet0CityName = null;
        String profileModelCustomerAddressGet0StateCountyName = null;
        String profileModelCustomerAddressGet2PostCode = null;
        String profileModelCustomerAddressGet2Address1 = null;
        String profileModelCustomerAddressGet2StateCountyName = null;
        String profileModelCustomerAddressGet2CityName = null;
        String profileModelCustomerAddressGet2Address2 = null;
        String profileModelCustomerAddressGet2CountryName = null;
        String profileModelCustomerAddressGet1PostCode = null;
        String profileModelCustomerAddressGet1CountryName = null;
        String profileModelCustomerAddressGet1StateCountyName = null;

        // Mask 0x9 means the marketing-permission bit or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            Boolean marketingPermissionMarketingPushNotificationAllowed = null;
            Boolean marketingPermissionMarketingEmailAllowed = null;
            Boolean marketingPermissionMarketingWhatsAppAllowed = null;
            Boolean marketingPermissionMarketingSMSAllowed = null;

                // With a null permission object all four Booleans stay null and safeUnbox turns
                // each into false, so every switch is set unchecked. A single getter that returns
                // null likewise unchecks only its own switch.
                if (marketingPermission != null) {
                    // read marketingPermission.marketingPushNotificationAllowed
                    marketingPermissionMarketingPushNotificationAllowed = marketingPermission.getMarketingPushNotificationAllowed();
                    // read marketingPermission.marketingEmailAllowed
                    marketingPermissionMarketingEmailAllowed = marketingPermission.getMarketingEmailAllowed();
                    // read marketingPermission.marketingWhatsAppAllowed
                    marketingPermissionMarketingWhatsAppAllowed = marketingPermission.getMarketingWhatsAppAllowed();
                    // read marketingPermission.marketingSMSAllowed
                    marketingPermissionMarketingSMSAllowed = marketingPermission.getMarketingSMSAllowed();
                }


                // read ViewDataBinding.safeUnbox(marketingPermission.marketingPushNotificationAllowed)
                androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingPushNotificationAllowed = ViewDataBinding.safeUnbox(marketingPermissionMarketingPushNotificationAllowed);
                // read ViewDataBinding.safeUnbox(marketingPermission.marketingEmailAllowed)
                androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingEmailAllowed = ViewDataBinding.safeUnbox(marketingPermissionMarketingEmailAllowed);
                // read ViewDataBinding.safeUnbox(marketingPermission.marketingWhatsAppAllowed)
                androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingWhatsAppAllowed = ViewDataBinding.safeUnbox(marketingPermissionMarketingWhatsAppAllowed);
                // read ViewDataBinding.safeUnbox(marketingPermission.marketingSMSAllowed)
                androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingSMSAllowed = ViewDataBinding.safeUnbox(marketingPermissionMarketingSMSAllowed);
        }
        // Mask 0xc means the profile bit or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            String profileModelBirthDate = null;
            ArrayList<CustomerAddress> profileModelCustomerAddress = null;
            CustomerAddress profileModelCustomerAddressGet0 = null;
            CustomerAddress profileModelCustomerAddressGet2 = null;
            CustomerAddress profileModelCustomerAddressGet1 = null;

                // With a null profile the address list also stays null, so every profile-fed and
                // address-fed string remains null and each bound text view is given null.
                if (profileModel != null) {
                    // read profileModel.email
                    profileModelEmail = profileModel.getEmail();
                    // read profileModel.address2
                    profileModelAddress2 = profileModel.getAddress2();
                    // read profileModel.customerAddress
                    profileModelCustomerAddress = profileModel.getCustomerAddress();
                    // read profileModel.address1
                    profileModelAddress1 = profileModel.getAddress1();
                    // read profileModel.birthDate
                    profileModelBirthDate = profileModel.getBirthDate();
                    // read profileModel.firstName
                    profileModelFirstName = profileModel.getFirstName();
                    // read profileModel.lastName
                    profileModelLastName = profileModel.getLastName();
                    // read profileModel.cityName
                    profileModelCityName = profileModel.getCityName();
                }


                // When the address list is non-null, indices 0, 1 and 2 are read only when the
                // list is long enough. A missing slot, like a null list, leaves its per-address
                // strings null.
                if (profileModelCustomerAddress != null) {
                    // read profileModel.customerAddress.get(0)
                    if (profileModelCustomerAddress.size() > 0) profileModelCustomerAddressGet0 = profileModelCustomerAddress.get(0);
                    // read profileModel.customerAddress.get(2)
                    if (profileModelCustomerAddress.size() > 2) profileModelCustomerAddressGet2 = profileModelCustomerAddress.get(2);
                    // read profileModel.customerAddress.get(1)
                    if (profileModelCustomerAddress.size() > 1) profileModelCustomerAddressGet1 = profileModelCustomerAddress.get(1);
                }


                // read DateTimeUtils.formatDateWithAppPattern(profileModel.birthDate)
                dateTimeUtilsFormatDateProfileModelBirthDate = DateTimeUtils.formatDateWithAppPattern(profileModelBirthDate);


                // Entry 0 supplies all six of its fields. Example: with a two-entry list, entries
                // 0 and 1 are read while entry 2 stays null, so its six strings below remain null.
                if (profileModelCustomerAddressGet0 != null) {
                    // read profileModel.customerAddress.get(0).countryName
                    profileModelCustomerAddressGet0CountryName = profileModelCustomerAddressGet0.getCountryName();
                    // read profileModel.customerAddress.get(0).address1
                    profileModelCustomerAddressGet0Address1 = profileModelCustomerAddressGet0.getAddress1();
                    // read profileModel.customerAddress.get(0).postCode
                    profileModelCustomerAddressGet0PostCode = profileModelCustomerAddressGet0.getPostCode();
                    // read profileModel.customerAddress.get(0).address2
                    profileModelCustomerAddressGet0Address2 = profileModelCustomerAddressGet0.getAddress2();
                    // read profileModel.customerAddress.get(0).cityName
                    profileModelCustomerAddressGet0CityName = profileModelCustomerAddressGet0.getCityName();
                    // read profileModel.customerAddress.get(0).stateCountyName
                    profileModelCustomerAddressGet0StateCountyName = profileModelCustomerAddressGet0.getStateCountyName();
                }

                // Entry 2 is read only when the list holds at least three addresses. All six of
                // its fields are taken.
                if (profileModelCustomerAddressGet2 != null) {
                    // read profileModel.customerAddress.get(2).postCode
                    profileModelCustomerAddressGet2PostCode = profileModelCustomerAddressGet2.getPostCode();
                    // read profileModel.customerAddress.get(2).address1
                    profileModelCustomerAddressGet2Address1 = profileModelCustomerAddressGet2.getAddress1();
                    // read profileModel.customerAddress.get(2).stateCountyName
                    profileModelCustomerAddressGet2StateCountyName = profileModelCustomerAddressGet2.getStateCountyName();
                    // read profileModel.customerAddress.get(2).cityName
                    profileModelCustomerAddressGet2CityName = profileModelCustomerAddressGet2.getCityName();
                    // read profileModel.customerAddress.get(2).address2
                    profileModelCustomerAddressGet2Address2 = profileModelCustomerAddressGet2.getAddress2();
                    // read profileModel.customerAddress.get(2).countryName
                    profileModelCustomerAddressGet2CountryName = profileModelCustomerAddressGet2.getCountryName();
                }

                // From entry 1 only the post code, country name and state or county name are read.
                // No view in this pass receives its address lines or its city.
                if (profileModelCustomerAddressGet1 != null) {
                    // read profileModel.customerAddress.get(1).postCode
                    profileModelCustomerAddressGet1PostCode = profileModelCustomerAddressGet1.getPostCode();
                    // read profileModel.customerAddress.get(1).countryName
                    profileModelCustomerAddressGet1CountryName = profileModelCustomerAddressGet1.getCountryName();
                    // read profileModel.customerAddress.get(1).stateCountyName
                    profileModelCustomerAddressGet1StateCountyName = profileModelCustomerAddressGet1.getStateCountyName();
                }
        }
        // Uses the same 0xc mask as the computation block. Outside that block the locals still
        // hold null, so writing them on a switch-only pass would blank every text view.
        if ((dirtyFlags & 0xcL) != 0) {
            // Views are filled by what the code assigns, not by what their names suggest; for
            // example firstNameField receives the profile's address1 here. Where a view appears
            // more than once in this block, the later call decides its final text.
            TextViewBindingAdapter.setText(this.firstNameField, profileModelAddress1);
            TextViewBindingAdapter.setText(this.lastNameField, profileModelAddress2);
            TextViewBindingAdapter.setText(this.emailField, profileModelCustomerAddressGet2Address1);
            TextViewBindingAdapter.setText(this.addressField, profileModelCustomerAddressGet2Address2);
            TextViewBindingAdapter.setText(this.stateLabel, profileModelCustomerAddressGet1CountryName);
            TextViewBindingAdapter.setText(this.promoCodeField, dateTimeUtilsFormatDateProfileModelBirthDate);
            TextViewBindingAdapter.setText(this.companyField, profileModelEmail);
            TextViewBindingAdapter.setText(this.cityField, profileModelFirstName);
            TextViewBindingAdapter.setText(this.mobileField, profileModelCustomerAddressGet0Address1);
            TextViewBindingAdapter.setText(this.lastNameField, profileModelCustomerAddressGet0Address2);
            TextViewBindingAdapter.setText(this.subheadingLabel, profileModelCustomerAddressGet0CountryName);
            TextViewBindingAdapter.setText(this.referralField, profileModelCustomerAddressGet0PostCode);
            TextViewBindingAdapter.setText(this.suffixField, profileModelCustomerAddressGet0CityName);
            TextViewBindingAdapter.setText(this.firstField, profileModelCustomerAddressGet0StateCountyName);
            TextViewBindingAdapter.setText(this.lastField, profileModelLastName);
            TextViewBindingAdapter.setText(this.alternateField, profileModelCustomerAddressGet1PostCode);
            TextViewBindingAdapter.setText(this.notesField, profileModelCustomerAddressGet2PostCode);
            TextViewBindingAdapter.setText(this.summaryLabel, profileModelCustomerAddressGet2CountryName);
            TextViewBindingAdapter.setText(this.firstField, profileModelCityName);
            TextViewBindingAdapter.setText(this.lastField, profileModelCustomerAddressGet2CityName);
            TextViewBindingAdapter.setText(this.middleField, profileModelCustomerAddressGet2StateCountyName);
            TextViewBindingAdapter.setText(this.suffixField, profileModelCustomerAddressGet1StateCountyName);
        }
        // Uses the same 0x9 mask as the unboxing block, so the switches are only set from values
        // computed in this pass.
        if ((dirtyFlags & 0x9L) != 0) {
            // On the first full pass the states are set here, before the listeners are attached
            // below, so the initial states do not reach the activity. On later passes triggered by
            // 0x1 alone the listeners are already attached, so any switch whose state actually
            // changes fires its listener and reports to the activity.
            CompoundButtonBindingAdapter.setChecked(this.newsletterSwitch, androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingEmailAllowed);
            CompoundButtonBindingAdapter.setChecked(this.marketingSwitch, androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingPushNotificationAllowed);
            CompoundButtonBindingAdapter.setChecked(this.termsSwitch, androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingSMSAllowed);
            CompoundButtonBindingAdapter.setChecked(this.smsSwitch, androidDatabindingViewDataBindingSafeUnboxMarketingPermissionMarketingWhatsAppAllowed);
        }
        // Listeners are attached only when 0x8 is set and stay on the switches across later
        // passes.
        if ((dirtyFlags & 0x8L) != 0) {
            // The null inverse listener means there is no two-way binding. A toggle does not write
            // back into the marketing-permission object; it reaches the app only through the
            // callback to the activity.
            CompoundButtonBindingAdapter.setListeners(this.newsletterSwitch, mEmailCallback, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.marketingSwitch, mPushCallback, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.termsSwitch, mSmsCallback, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.smsSwitch, mWhatsAppCallback, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void onCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The activity is read at the moment of the toggle, not when the binding is made. If no
        // activity has been set, the toggle is ignored. A sourceId outside 1 to 4 matches no case
        // and does nothing.
        CheckOutPersonInfoActivity activity = null;

        // Each case passes the switch's new checked state together with a fixed channel key to the
        // same activity method. Only the key differs between cases.
        switch(sourceId) {
            // Id 3 is the WhatsApp listener, which the rebind attaches to smsSwitch.
            case 3: {

                activity = this.activity;
                if (activity != null) {
                    activity.setMarketingPermission("whatsapp", callbackArg_1);
                }
                break;
            }
            // Id 2 is the SMS listener, which is attached to termsSwitch.
            case 2: {

                activity = this.activity;
                if (activity != null) {
                    activity.setMarketingPermission("sms", callbackArg_1);
                }
                break;
            }
            // Id 1 is the email listener, which is attached to newsletterSwitch.
            case 1: {

                activity = this.activity;
                if (activity != null) {
                    activity.setMarketingPermission("email", callbackArg_1);
                }
                break;
            }
            // Id 4 is the push listener, which is attached to marketingSwitch.
            case 4: {

                activity = this.activity;
                if (activity != null) {
                    activity.setMarketingPermission("push", callbackArg_1);
                }
                break;
            }
        }
    }

    /**
     * Routes a generic variable id to its typed setter. A value of the wrong type fails with a
     * ClassCastException at the cast. The return value is false only for ids this layout does not
     * declare, so a caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Starts as true and becomes false only in the final else branch; each recognised id keeps
        // it true.
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((CheckOutPersonInfoActivity) variable);
        }
        else if (com.zentadex.motivationgym.BR.marketingPermission == variableId) {
            setMarketingPermission((CustomerMarketingPermission) variable);
        }
        else if (com.zentadex.motivationgym.BR.profileModel == variableId) {
            setProfileModel((ProfileModelResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The base class was told there are zero local fields, so none is ever registered. This always
     * returns false, and property changes inside the bound objects never trigger a rebind on their
     * own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
