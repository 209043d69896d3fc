/*
 * Copies a ProfileModelResult onto the membership-enquiry form. The constructor maps the inflated
 * tree into a 57-slot view array, passes the views to the superclass and marks the form dirty.
 * setProfile stores the profile, sets a dirty bit and requests a rebind. executeBindings later
 * writes ten text views: the first name, last name and email, a weekday-formatted birth date, and
 * six fields of the first customer address. mDirtyFlags is the state these calls share, and it is
 * read and changed inside synchronized blocks so a setter and a running evaluation see a
 * consistent value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.ActivityEnquireMembership;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.motivationgym.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.DateTimeUtils;

public class ActivityEnquireMembershipBinding extends EnquireMembershipBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots for views that have an id but no binding expression. Slots 0
     * to 10 hold the root and the ten bound text views, so the ids here start at slot 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot must be unique and below 57, the array size the constructor passes to
        // mapBindings, or the cast at that index in the private constructor reads the wrong view.
        sViewsWithIds.put(R.id.lay_parent, 11);
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        // The fully qualified R names the same class as the imported R, so this id resolves the
        // same way as the others.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 14);
        sViewsWithIds.put(R.id.card_view, 15);
        sViewsWithIds.put(R.id.enableDisableLayout, 16);
        sViewsWithIds.put(R.id.header1, 17);
        sViewsWithIds.put(R.id.memberLogin, 18);
        sViewsWithIds.put(R.id.alreadyTV, 19);
        sViewsWithIds.put(R.id.personal_information_title_textview, 20);
        sViewsWithIds.put(R.id.personalInfoDivider, 21);
        sViewsWithIds.put(R.id.selectedMembershipLayout, 22);
        sViewsWithIds.put(R.id.tvMemberships, 23);
        sViewsWithIds.put(R.id.emailWrapper, 24);
        sViewsWithIds.put(R.id.titleNameWrapper, 25);
        sViewsWithIds.put(R.id.genderTitleTv, 26);
        sViewsWithIds.put(R.id.tvGender, 27);
        sViewsWithIds.put(R.id.titleTitleTv, 28);
        sViewsWithIds.put(R.id.tvTitle, 29);
        sViewsWithIds.put(R.id.lastNameGenderWrapper, 30);
        sViewsWithIds.put(R.id.firstNameWrapper, 31);
        sViewsWithIds.put(R.id.lastNameWrapper, 32);
        sViewsWithIds.put(R.id.dobMobileWrapper, 33);
        sViewsWithIds.put(R.id.dobWrapper, 34);
        sViewsWithIds.put(R.id.dobTitleTv, 35);
        sViewsWithIds.put(R.id.mobileNumberWrapper, 36);
        sViewsWithIds.put(R.id.mobileHintText, 37);
        sViewsWithIds.put(R.id.mobile_input_layout, 38);
        sViewsWithIds.put(R.id.phoneTitleLayout, 39);
        sViewsWithIds.put(R.id.phone_input_layout, 40);
        sViewsWithIds.put(R.id.homeHeader, 41);
        sViewsWithIds.put(R.id.homeOptionalText, 42);
        sViewsWithIds.put(R.id.homeHeaderSeperator, 43);
        sViewsWithIds.put(R.id.homeCityStateWrapper1, 44);
        sViewsWithIds.put(R.id.homeCountryNameWrapper, 45);
        sViewsWithIds.put(R.id.homeStateWrapper1, 46);
        sViewsWithIds.put(R.id.homeAutoCompleteStateLinear, 47);
        sViewsWithIds.put(R.id.homeAutoCompleteState, 48);
        sViewsWithIds.put(R.id.homeAddressWrapper1, 49);
        sViewsWithIds.put(R.id.homeAddressWrapper2, 50);
        sViewsWithIds.put(R.id.homeAddress2TitleTv, 51);
        sViewsWithIds.put(R.id.homeCountryPostWrapper, 52);
        sViewsWithIds.put(R.id.homeCityWrapper, 53);
        sViewsWithIds.put(R.id.view, 54);
        sViewsWithIds.put(R.id.btnLayout, 55);
        // Slot 56 is the highest, so the 57-entry array covers every index from 0 to 56.
        sViewsWithIds.put(R.id.btnSend, 56);
    }

    // Bits of bindings awaiting evaluation; -1 marks everything dirty.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and returns the views, indexed by their binding tag number or by
     * sViewsWithIds; the private constructor then hands them out.
     */
    public ActivityEnquireMembershipBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast below must match the view class the layout puts at that slot, or inflation fails
     * with a ClassCastException.
     */
    private ActivityEnquireMembershipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle; the views follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[55]
            , (com.google.android.material.button.MaterialButton) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[41]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (com.zentadex.phoneField.PhoneInputLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.zentadex.phoneField.PhoneInputLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[54]
            );
        // These eleven views are slots 0 to 10 of the array. Clearing their tags removes the
        // binding markers that mapBindings read, so the views carry no stale tag afterwards.
        this.EmailID.setTag(null);
        this.NameID.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.mailCodeId.setTag(null);
        this.mobileNoansLandlineInputId.setTag(null);
        this.tvCountry.setTag(null);
        this.etProfileLastName.setTag(null);
        this.rootLayout.setTag(null);
        this.etPostCode.setTag(null);
        this.etStateCounty.setTag(null);
        // Associating the binding with root lets the data binding library find this instance again
        // from the view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Returns true while any bit is set, which includes the moment right after construction
     * because invalidateAll leaves 0x4.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x4 instead of OR-ing, and then has requestRebind schedule
     * executeBindings. Bit 0x4 is inside the 0x5 mask: 0x4 & 0x5 = 0x4, which is non-zero, so
     * every profile field is rewritten even while the profile is null. The all-ones initial value
     * lasts only until the constructor calls this method.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The order matters: store the reference, set bit 0x1 under the lock, notify observers, then
     * request the rebind, so the scheduled pass sees both the new profile and the bit. Passing
     * null makes the next pass set every bound view to null text.
     */
    @Override
    public void setProfile(@Nullable ProfileModelResult Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the fixed property id 22 before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Only the reference is stored. No dirty bit is set, no rebind is requested, and
     * executeBindings never reads it.
     */
    @Override
    public void setActivity(@Nullable ActivityEnquireMembership Activity) {
        this.mActivity = Activity;
    }

    /**
     * The flags are snapshotted and cleared in one locked step, so a setProfile that arrives
     * during evaluation sets a fresh bit and causes another pass instead of being lost. mProfile
     * is read once into a local, so every view in a pass comes from the same profile.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so anything the profile or its address lacks ends up as null
        // text in its view.
        java.lang.String profileFirstName = null;
        java.lang.String profileEmail = null;
        java.lang.String profileCustomerAddressAddress1 = null;
        com.zentadex.model.ProfileModelResult profile = this.mProfile;
        java.lang.String profileCustomerAddressAddress2 = null;
        java.lang.String profileBirthDateFormatDateWithWeekdayAnyProfileBirthDate = null;
        java.lang.String profileCustomerAddressCityName = null;
        java.lang.String profileLastName = null;
        java.lang.String profileCustomerAddressCountryName = null;
        java.lang.String profileCustomerAddressStateCountyName = null;
        java.lang.String profileCustomerAddressPostCode = null;
        java.lang.String profileBirthDate = null;
        java.util.ArrayList<com.zentadex.model.CustomerAddress> profileCustomerAddress = null;
        com.zentadex.model.CustomerAddress profileCustomerAddressCustomerAddress = null;

        // The block runs when bit 0x1 (from setProfile) or bit 0x4 (from invalidateAll) is set.
        // For example, flags 0x1 & 0x5 = 0x1, so it runs. With flags 0, nothing is read and no
        // view is touched.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null profile skips every getter, which leaves the address list null as well.
                if (profile != null) {
                    // read profile.firstName
                    profileFirstName = profile.getFirstName();
                    // read profile.email
                    profileEmail = profile.getEmail();
                    // read profile.birthDate
                    profileBirthDate = profile.getBirthDate();
                    // read profile.lastName
                    profileLastName = profile.getLastName();
                    // read profile.customerAddress
                    profileCustomerAddress = profile.getCustomerAddress();
                }

                // read profile.customerAddress[0]; an empty list counts as no address
                if (profileCustomerAddress != null && !profileCustomerAddress.isEmpty()) {
                    // Only the first address is bound and later entries are ignored. The size
                    // check keeps an empty list from throwing IndexOutOfBoundsException.
                    profileCustomerAddressCustomerAddress = profileCustomerAddress.get(0);
                }

                // read DateTimeUtils.formatDateWithWeekdayAny(profile.birthDate)
                profileBirthDateFormatDateWithWeekdayAnyProfileBirthDate = DateTimeUtils.formatDateWithWeekdayAny(profileBirthDate);

                // When there is no address, all six address values stay null and their views are
                // cleared.
                if (profileCustomerAddressCustomerAddress != null) {
                    // read profile.customerAddress.address2
                    profileCustomerAddressAddress2 = profileCustomerAddressCustomerAddress.getAddress2();
                    // read profile.customerAddress.cityName
                    profileCustomerAddressCityName = profileCustomerAddressCustomerAddress.getCityName();
                    // read profile.customerAddress.address1
                    profileCustomerAddressAddress1 = profileCustomerAddressCustomerAddress.getAddress1();
                    // read profile.customerAddress.countryName
                    profileCustomerAddressCountryName = profileCustomerAddressCustomerAddress.getCountryName();
                    // read profile.customerAddress.stateCountyName
                    profileCustomerAddressStateCountyName = profileCustomerAddressCustomerAddress.getStateCountyName();
                    // read profile.customerAddress.postCode
                    profileCustomerAddressPostCode = profileCustomerAddressCustomerAddress.getPostCode();
                }
        }
        // This uses the same mask as the read block, so views are written only in passes where
        // their values were just computed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.EmailID, profileCustomerAddressAddress1);
            TextViewBindingAdapter.setText(this.NameID, profileCustomerAddressAddress2);
            TextViewBindingAdapter.setText(this.etFirstName, profileCustomerAddressCityName);
            // etLastName shows the formatted birth date; the last name goes to etProfileLastName a
            // few lines below.
            TextViewBindingAdapter.setText(this.etLastName, profileBirthDateFormatDateWithWeekdayAnyProfileBirthDate);
            TextViewBindingAdapter.setText(this.mailCodeId, profileEmail);
            // mailCodeId shows the email and mobileNoansLandlineInputId shows the first name.
            TextViewBindingAdapter.setText(this.mobileNoansLandlineInputId, profileFirstName);
            TextViewBindingAdapter.setText(this.tvCountry, profileCustomerAddressCountryName);
            TextViewBindingAdapter.setText(this.etProfileLastName, profileLastName);
            TextViewBindingAdapter.setText(this.etPostCode, profileCustomerAddressPostCode);
            TextViewBindingAdapter.setText(this.etStateCounty, profileCustomerAddressStateCountyName);
        }
    }

    /**
     * Routes a generic variable by its BR id to the typed setter and returns false for any other
     * id. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.profile == variableId) {
            setProfile((ProfileModelResult) variable);
        }
        else if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityEnquireMembership) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
