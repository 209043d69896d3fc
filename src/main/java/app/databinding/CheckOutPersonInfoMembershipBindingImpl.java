/*
 * Fills a membership checkout form with a customer's details, addresses and marketing choices, and
 * passes changes to the four marketing switches back to the checkout activity. Each setter stores
 * its variable, sets a dirty bit and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the view groups whose bits are set. Text fields come
 * from the customer-detail result, and switch states come from the permission object. The activity
 * is looked up at the moment a switch is toggled, and the toggle listeners are attached only on a
 * full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.forms.generated.callback.CheckedChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zentadex.activity.CheckOutPersonInfoMembershipActivity;
import com.zentadex.model.CustomerAddress;
import com.zentadex.model.CustomerMarketingPermission;
import com.zentadex.model.buymembershipcustomerdetailModel.CustomerDetail;
import com.zentadex.model.buymembershipcustomerdetailModel.Result;
import com.zentadex.motivationgym.R;
import com.zentadex.phoneField.PhoneInputLayout;
import app.util.DateTimeUtils;

import java.util.ArrayList;

/**
 * Concrete data binding for the checkout person-info layout. It holds no observable fields, so
 * only the three setters and invalidateAll mark work. It also serves as the handler that the four
 * switch listeners call back into.
 */
public class CheckOutPersonInfoMembershipBindingImpl extends CheckOutPersonInfoActivityBinding implements CheckedChangeListener.CheckedChangeHandler {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its fixed slot in the bindings array
     * passed to the private constructor; slots 27 to 133 are filled this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 marketing permission, 0x2 activity, 0x4 customer detail, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Each of the four listener fields is built with the id that onCheckedChanged switches on: 1
     * email, 2 sms, 3 whatsapp, 4 push.
     */
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mCallback3;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mCallback4;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mCallback1;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mCallback2;

    static {
        sIncludes = null;
        // Slots 0 to 26 are not listed here; they belong to the views that carry binding
        // expressions, which mapBindings locates by their layout tags.
        sViewsWithIds = new SparseIntArray();
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.appBar, 27);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.toolbar, 28);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.guestCheckOutRelative, 29);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.customerLoginTxt, 30);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.dividerView, 31);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.newCustomerTxt, 32);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 33);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.card_view, 34);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.enableDisableLayout, 35);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.personal_information_title_textview, 36);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.personalInfoDivider, 37);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.emailWrapper, 38);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.titleNameWrapper, 39);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.genderTitleTv, 40);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.tvGender, 41);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.titleTitleTv, 42);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.tvTitle, 43);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.lastNameGenderWrapper, 44);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.firstNameWrapper, 45);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.lastNameWrapper, 46);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.dobMobileWrapper, 47);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.dobWrapper, 48);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.dobTitleTv, 49);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.phoneTitleLayout, 50);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.mobileHintText, 51);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.phone_input_layout, 52);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeHeader, 53);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeOptionalText, 54);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeHeaderSeperator, 55);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeCityStateWrapper1, 56);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeCountryNameWrapper, 57);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeStateWrapper1, 58);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeAutoCompleteStateLinear, 59);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeAutoCompleteState, 60);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeAddressWrapper1, 61);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeAddressWrapper2, 62);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeAddress2TitleTv, 63);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeCountryPostWrapper, 64);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeCityWrapper, 65);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.view, 66);
        // The entries from here on cover the billing address card.
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billing_card_view, 67);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.address_title_textview, 68);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.header2, 69);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billingOptionalTxt, 70);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.iv_billing_btn, 71);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billingHeaderSeperator, 72);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billingDetailLayout, 73);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeCityStateWrapper2, 74);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.countryNameWrapper, 75);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billingCountryWrapper, 76);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.stateWrapper, 77);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billingAutoCompleteStateLinear, 78);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billingAutoCompleteState, 79);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.addressWrapper1, 80);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.addressWrapper2, 81);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.address2TitleTv, 82);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.countryStateWrapper, 83);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.cityWrapper, 84);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billingMobileNumberFrameLayout, 85);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billingMobileNumberWrapper, 86);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.billing_mobile_input_layout, 87);
        // The entries from here on cover the shipping address card.
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.shippingCardView, 88);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.layoutShippingAddress, 89);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.header3, 90);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.iv_shipping_btn, 91);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.shippingHeaderSeperator, 92);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.shippingDetailLayout, 93);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.homeCityStateWrapper3, 94);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.countryNameShippingWrapper, 95);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.stateShippingWrapper, 96);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.shippingAutoCompleteStateLinear, 97);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.shippingAutoCompleteState, 98);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.addressShippingWrapper1, 99);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.addressShippingWrapper2, 100);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.shippingAddress2TitleTv, 101);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.countryStateShippingWrapper, 102);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.cityShippingWrapper, 103);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.shippingMobileNumberFrameLayout, 104);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.shippingMobileNumberWrapper, 105);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.shipping_mobile_input_layout, 106);
        // The entries from here on cover the communication section, including the wrappers around
        // each marketing switch.
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.layoutCommunication, 107);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.CommunicationHeader, 108);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.iv_communication_btn, 109);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.communicationHeaderSeperator, 110);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.communicationDetailLayout, 111);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.topText, 112);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.emailCommunicationWrapper, 113);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.ivEmailCommunication, 114);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.emailSeperator, 115);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.emailDetailText, 116);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.smsCommunicationWrapper, 117);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.ivSmsCommunication, 118);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.smsSeperator, 119);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.smsDetailText, 120);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.whatsAppCommunicationWrapper, 121);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.ivWhatsAppCommunication, 122);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.whatsAppSeperator, 123);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.whatsAppDetailText, 124);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.pushCommunicationWrapper, 125);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.ivPushCommunication, 126);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.pushSeperator, 127);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.pushDetailText, 128);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.bottomSeperator, 129);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.termsText, 130);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.btnLayout, 131);
        // Slot 133, the next button, is the highest index, which is why the array size passed to
        // mapBindings is 134.
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.layoutBillingAddressGoCardless, 132);
        CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds.put(R.id.btnNext, 133);
    }

    /**
     * Public entry point: it walks the inflated view tree once to collect every view into the slot
     * array, then hands that array to the private constructor.
     */
    public CheckOutPersonInfoMembershipBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 134 is the array length, one slot for each index from 0 to 133 that is used by the
        // tagged views and the sViewsWithIds map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 134, CheckOutPersonInfoMembershipBindingImpl.sIncludes, CheckOutPersonInfoMembershipBindingImpl.sViewsWithIds));
    }

    /**
     * Receives the slot array built by mapBindings and wires each slot to the matching view field
     * of the base binding.
     */
    private CheckOutPersonInfoMembershipBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to. Each cast takes a slot index to the view type the base class declares in that
        // parameter position. A layout change that alters a view's type or index must be reflected
        // here, or the cast fails with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[108], (TextInputEditText) bindings[13], (TextInputEditText) bindings[14], (TextView) bindings[82], (TextInputEditText) bindings[19], (TextInputEditText) bindings[20], (LinearLayout) bindings[99], (RelativeLayout) bindings[100], (LinearLayout) bindings[68], (LinearLayout) bindings[80], (RelativeLayout) bindings[81], (AppBarLayout) bindings[27], (AppCompatSpinner) bindings[79], (LinearLayout) bindings[78], (CardView) bindings[67], (TextView) bindings[11], (RelativeLayout) bindings[76], (ConstraintLayout) bindings[73], (View) bindings[72], (PhoneInputLayout) bindings[87], (LinearLayout) bindings[85], (LinearLayout) bindings[86], (TextView) bindings[70], (View) bindings[129], (LinearLayout) bindings[131], (MaterialButton) bindings[133], (CardView) bindings[34], (LinearLayout) bindings[103], (LinearLayout) bindings[84], (LinearLayout) bindings[111], (View) bindings[110], (LinearLayout) bindings[95], (LinearLayout) bindings[75], (LinearLayout) bindings[102], (LinearLayout) bindings[83], (TextView) bindings[30], (View) bindings[31], (TextInputEditText) bindings[4], (LinearLayout) bindings[47], (TextView) bindings[49], (RelativeLayout) bindings[48], (TextInputEditText) bindings[1], (RelativeLayout) bindings[113], (TextView) bindings[116], (View) bindings[115], (SwitchCompat) bindings[23], (LinearLayout) bindings[38], (ConstraintLayout) bindings[35], (TextInputEditText) bindings[2], (LinearLayout) bindings[45], (TextView) bindings[40], (RelativeLayout) bindings[29], (TextView) bindings[69], (LinearLayout) bindings[90], (TextInputEditText) bindings[7], (TextInputEditText) bindings[8], (TextView) bindings[63], (LinearLayout) bindings[61], (RelativeLayout) bindings[62], (AppCompatSpinner) bindings[60], (LinearLayout) bindings[59], (LinearLayout) bindings[56], (LinearLayout) bindings[74], (LinearLayout) bindings[94], (LinearLayout) bindings[65], (TextView) bindings[5], (LinearLayout) bindings[57], (LinearLayout) bindings[64], (LinearLayout) bindings[53], (View) bindings[55], (TextView) bindings[54], (TextInputEditText) bindings[10], (TextInputEditText) bindings[9], (TextInputEditText) bindings[6], (LinearLayout) bindings[58], (ImageView) bindings[71], (ImageView) bindings[109], (ImageView) bindings[114], (ImageView) bindings[126], (ImageView) bindings[91], (ImageView) bindings[118], (ImageView) bindings[122], (TextInputEditText) bindings[3], (LinearLayout) bindings[44], (LinearLayout) bindings[46], (CardView) bindings[132], (ConstraintLayout) bindings[107], (ConstraintLayout) bindings[89], (TextView) bindings[51], (TextView) bindings[32], (FrameLayout) bindings[0], (View) bindings[37], (TextView) bindings[36], (PhoneInputLayout) bindings[52], (LinearLayout) bindings[50], (TextInputEditText) bindings[16], (TextInputEditText) bindings[22], (RelativeLayout) bindings[125], (TextView) bindings[128], (View) bindings[127], (SwitchCompat) bindings[26], (NestedScrollView) bindings[33], (TextView) bindings[101], (AppCompatSpinner) bindings[98], (LinearLayout) bindings[97], (CardView) bindings[88], (TextView) bindings[17], (ConstraintLayout) bindings[93], (View) bindings[92], (PhoneInputLayout) bindings[106], (LinearLayout) bindings[104], (LinearLayout) bindings[105], (RelativeLayout) bindings[117], (TextView) bindings[120], (View) bindings[119], (SwitchCompat) bindings[24], (TextInputEditText) bindings[15], (TextInputEditText) bindings[21], (TextInputEditText) bindings[18], (TextInputEditText) bindings[12], (LinearLayout) bindings[96], (LinearLayout) bindings[77], (TextView) bindings[130], (LinearLayout) bindings[39], (TextView) bindings[42], (Toolbar) bindings[28], (TextView) bindings[112], (TextView) bindings[41], (TextView) bindings[43], (View) bindings[66], (RelativeLayout) bindings[121], (TextView) bindings[124], (View) bindings[123], (SwitchCompat) bindings[25]);
        // Clears the layout tags that mapBindings used to find the bound views, so those tags do
        // not linger on the views.
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.profileTitle.setTag(null);
        this.occupationInput.setTag(null);
        emailInput.setTag(null);
        this.optInSwitch.setTag(null);
        firstNameInput.setTag(null);
        this.cityInput.setTag(null);
        this.postalInput.setTag(null);
        this.socialLabel.setTag(null);
        this.remarksInput.setTag(null);
        this.notesInput.setTag(null);
        this.referralInput.setTag(null);
        lastNameInput.setTag(null);
        this.progressFrame.setTag(null);
        this.altPhoneInput.setTag(null);
        this.altEmailInput.setTag(null);
        this.reminderSwitch.setTag(null);
        this.genderLabel.setTag(null);
        this.newsletterSwitch.setTag(null);
        this.websiteInput.setTag(null);
        this.socialInput.setTag(null);
        this.facebookInput.setTag(null);
        this.twitterInput.setTag(null);
        this.termsSwitch.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        this.setRootTag(root);
        // The listeners are created here but not attached; executeBindings attaches them only when
        // the invalidate-all bit 0x8 is set.
        mCallback3 = new CheckedChangeListener(this, 3);
        mCallback4 = new CheckedChangeListener(this, 4);
        mCallback1 = new CheckedChangeListener(this, 1);
        mCallback2 = new CheckedChangeListener(this, 2);
        // This replaces the initial -1 with only bit 0x8. Bit 0x8 is part of both the 0x9 and 0xC
        // masks, so the first binding pass fills every text field and switch and also attaches the
        // listeners.
        this.invalidateAll();
    }

    @Override
    public void setActivity(@Nullable final CheckOutPersonInfoMembershipActivity activity) {
        // The field is written outside the lock; only the dirty flags are guarded. No
        // executeBindings block tests bit 0x2, because the activity is only read when a switch
        // changes in onCheckedChanged.
        this.mActivity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        // Schedules executeBindings rather than running it, so several setter calls made together
        // are applied in one pass.
        super.requestRebind();
    }

    /**
     * Setting the permission object marks bit 0x1. The next pass then re-checks the four switches
     * without touching any text field.
     */
    @Override
    public void setMarketingPermission(@Nullable final CustomerMarketingPermission marketingPermission) {
        this.mMarketingPermission = marketingPermission;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Setting the customer result marks bit 0x4. The next pass then rewrites every personal and
     * address text field from it, and a null result empties them all.
     */
    @Override
    public void setCustomerDetail(@Nullable final Result customerDetail) {
        this.mCustomerDetail = customerDetail;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Called by the four listeners with the id each was built with. The id selects the channel
     * name passed to the activity together with the new checked state.
     */
    @Override
    public final void onCheckedChanged(final int sourceId, final CompoundButton callbackArg_0, final boolean value) {
        // An id outside 1 to 4 falls through the switch and does nothing.
        switch (sourceId) {
            case 1: {
                final CheckOutPersonInfoMembershipActivity activity = this.mActivity;
                // Before an activity is set, a toggle still changes the switch on screen, but the
                // change is not reported anywhere.
                if (activity != null) {
                    activity.setMarketingPermission("email", value);
                    break;
                }
                break;
            }
            case 2: {
                final CheckOutPersonInfoMembershipActivity activity2 = this.mActivity;
                if (activity2 != null) {
                    activity2.setMarketingPermission("sms", value);
                    break;
                }
                break;
            }
            case 3: {
                final CheckOutPersonInfoMembershipActivity activity3 = this.mActivity;
                if (activity3 != null) {
                    activity3.setMarketingPermission("whatsapp", value);
                    break;
                }
                break;
            }
            case 4: {
                final CheckOutPersonInfoMembershipActivity activity4 = this.mActivity;
                if (activity4 != null) {
                    activity4.setMarketingPermission("push", value);
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Runs on the rebind request and applies only the groups whose dirty bits were set since
        // the last pass.
        final long dirtyFlags;
        // The flags are copied and cleared in one locked step. A setter that runs while this pass
        // is still binding sets its bit again, and that bit triggers the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so this whole pass works from the same pair of
        // objects even if a setter replaces them partway through.
        final CustomerMarketingPermission marketingPermission = this.mMarketingPermission;
        final Result customerDetail = this.mCustomerDetail;
        boolean pushAllowed = false;
        boolean emailAllowed = false;
        boolean whatsAppAllowed = false;
        boolean smsAllowed = false;
        // Mask 0x9 is the permission bit 0x1 or the invalidate-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            Boolean marketingPushNotificationAllowed;
            Boolean marketingEmailAllowed;
            Boolean marketingWhatsAppAllowed;
            Boolean marketingSMSAllowed;
            // A missing permission object leaves all four values null, which then unbox to false.
            if (marketingPermission != null) {
                marketingPushNotificationAllowed = marketingPermission.getMarketingPushNotificationAllowed();
                marketingEmailAllowed = marketingPermission.getMarketingEmailAllowed();
                marketingWhatsAppAllowed = marketingPermission.getMarketingWhatsAppAllowed();
                marketingSMSAllowed = marketingPermission.getMarketingSMSAllowed();
            }
            else {
                marketingSMSAllowed = null;
                marketingPushNotificationAllowed = null;
                marketingEmailAllowed = null;
                marketingWhatsAppAllowed = null;
            }
            // safeUnbox turns a null Boolean into false. For example, a permission object whose
            // email getter returns null still leaves the email switch off.
            pushAllowed = ViewDataBinding.safeUnbox(marketingPushNotificationAllowed);
            emailAllowed = ViewDataBinding.safeUnbox(marketingEmailAllowed);
            whatsAppAllowed = ViewDataBinding.safeUnbox(marketingWhatsAppAllowed);
            smsAllowed = ViewDataBinding.safeUnbox(marketingSMSAllowed);
        }
        // Every text value starts as null, so any field not found in the detail or the address
        // list is bound as empty text.
        String dateOfBirth = null;
        String email = null;
        String firstName = null;
        String lastName = null;
        String homeAddress1 = null;
        String homeAddress2 = null;
        String homeCity = null;
        String homeState = null;
        String homeCountry = null;
        String homePostCode = null;
        String billingAddress1 = null;
        String billingAddress2 = null;
        String billingCity = null;
        String billingState = null;
        String billingCountry = null;
        String billingPostCode = null;
        String shippingAddress1 = null;
        String shippingAddress2 = null;
        String shippingCity = null;
        String shippingState = null;
        String shippingCountry = null;
        String shippingPostCode = null;
        // Mask 0xC is the customer-detail bit 0x4 or the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            CustomerDetail detail;
            // A result without a nested CustomerDetail is handled the same way as no result at
            // all.
            if (customerDetail != null) {
                detail = customerDetail.getCustomerDetail();
            }
            else {
                detail = null;
            }
            String birthDate = null;
            ArrayList<CustomerAddress> customerAddress = null;
            // With no detail, birthDate and the address list stay null, and every address block
            // below is skipped.
            if (detail != null) {
                birthDate = detail.getBirthDate();
                customerAddress = detail.getCustomerAddress();
                email = detail.getEmail();
                firstName = detail.getFirstName();
                lastName = detail.getLastName();
            }
            // The birth date is passed through the formatter even when it is null, and the
            // formatted string is what the date field shows.
            dateOfBirth = DateTimeUtils.formatDateWithWeekdayAny(birthDate);
            CustomerAddress shippingAddress = null;
            CustomerAddress homeAddress = null;
            CustomerAddress billingAddress = null;
            // A position missing from a shorter list, like a null entry at any of the three
            // positions, just leaves that block empty.
            if (customerAddress != null) {
                // The list holds the home (0), billing (1) and shipping (2) addresses
                if (customerAddress.size() > 2) shippingAddress = customerAddress.get(2);
                if (customerAddress.size() > 0) homeAddress = customerAddress.get(0);
                if (customerAddress.size() > 1) billingAddress = customerAddress.get(1);
            }
            // For example, a list of two addresses fills the home and billing fields, while the
            // six shipping strings stay null and their views are emptied.
            if (shippingAddress != null) {
                shippingCity = shippingAddress.getCityName();
                shippingAddress2 = shippingAddress.getAddress2();
                shippingCountry = shippingAddress.getCountryName();
                shippingState = shippingAddress.getStateCountyName();
                shippingPostCode = shippingAddress.getPostCode();
                shippingAddress1 = shippingAddress.getAddress1();
            }
            if (homeAddress != null) {
                homeCity = homeAddress.getCityName();
                homeState = homeAddress.getStateCountyName();
                homeAddress2 = homeAddress.getAddress2();
                homeAddress1 = homeAddress.getAddress1();
                homeCountry = homeAddress.getCountryName();
                homePostCode = homeAddress.getPostCode();
            }
            if (billingAddress != null) {
                billingAddress2 = billingAddress.getAddress2();
                billingCity = billingAddress.getCityName();
                billingPostCode = billingAddress.getPostCode();
                billingCountry = billingAddress.getCountryName();
                billingAddress1 = billingAddress.getAddress1();
                billingState = billingAddress.getStateCountyName();
            }
        }
        // This block uses the same mask as the one that computed the strings, so it writes only
        // values that were read in this pass.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, billingAddress1);
            TextViewBindingAdapter.setText(this.lastNameInput, billingAddress2);
            TextViewBindingAdapter.setText(this.emailInput, shippingAddress1);
            TextViewBindingAdapter.setText(this.phoneInput, shippingAddress2);
            TextViewBindingAdapter.setText(this.profileTitle, billingCountry);
            TextViewBindingAdapter.setText(this.occupationInput, dateOfBirth);
            TextViewBindingAdapter.setText(emailInput, email);
            TextViewBindingAdapter.setText(firstNameInput, firstName);
            TextViewBindingAdapter.setText(this.cityInput, homeAddress1);
            TextViewBindingAdapter.setText(this.postalInput, homeAddress2);
            TextViewBindingAdapter.setText(this.socialLabel, homeCountry);
            TextViewBindingAdapter.setText(this.remarksInput, homePostCode);
            TextViewBindingAdapter.setText(this.notesInput, homeCity);
            TextViewBindingAdapter.setText(this.referralInput, homeState);
            TextViewBindingAdapter.setText(lastNameInput, lastName);
            TextViewBindingAdapter.setText(this.altPhoneInput, billingPostCode);
            TextViewBindingAdapter.setText(this.altEmailInput, shippingPostCode);
            TextViewBindingAdapter.setText(this.genderLabel, shippingCountry);
            TextViewBindingAdapter.setText(this.websiteInput, billingCity);
            TextViewBindingAdapter.setText(this.socialInput, shippingCity);
            TextViewBindingAdapter.setText(this.facebookInput, shippingState);
            TextViewBindingAdapter.setText(this.twitterInput, billingState);
        }
        // On the first pass this block runs before the listeners are attached, so the initial
        // states do not reach the activity. On later passes the listeners are already in place, so
        // a switch whose state actually changes here also reports that change through
        // onCheckedChanged.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.optInSwitch, emailAllowed);
            CompoundButtonBindingAdapter.setChecked(this.reminderSwitch, pushAllowed);
            CompoundButtonBindingAdapter.setChecked(this.newsletterSwitch, smsAllowed);
            CompoundButtonBindingAdapter.setChecked(this.termsSwitch, whatsAppAllowed);
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are attached on a full invalidate
        // and are otherwise left as they are. The null second argument means no attribute-change
        // listener is combined with them.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            CompoundButtonBindingAdapter.setListeners(this.optInSwitch, this.mCallback1, null);
            CompoundButtonBindingAdapter.setListeners(this.reminderSwitch, this.mCallback4, null);
            CompoundButtonBindingAdapter.setListeners(this.newsletterSwitch, this.mCallback2, null);
            CompoundButtonBindingAdapter.setListeners(this.termsSwitch, this.mCallback3, null);
        }
    }

    /**
     * Any remaining bit, including 0x2 from setActivity, counts as pending work, even though bit
     * 0x2 alone updates no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forces a complete rebind: text fields, switch states and listeners are all applied on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment replaces the flags rather than adding to them, so it clears any
            // earlier bits. Those bits are not needed, because 0x8 alone satisfies every mask
            // tested in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Generic setter used by the data binding framework. It routes a variable id to the matching
     * typed setter, and a value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((CheckOutPersonInfoMembershipActivity) variable);
        }
        else if (com.zentadex.motivationgym.BR.marketingPermission == variableId) {
            setMarketingPermission((CustomerMarketingPermission) variable);
        }
        else if (com.zentadex.motivationgym.BR.customerDetail == variableId) {
            setCustomerDetail((Result) variable);
        }
        else {
            // Returning false tells the caller that this layout does not declare the given
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With zero observable local fields registered in the super call, there is never a field
     * change to handle, so false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
