/*
 * Binds a profile screen: fields of a ProfileModelResult go into text views, with "N/A" in place
 * of missing or empty values, and three included address bindings receive an address, label,
 * selection and editability. Setters store a variable, OR a bit into dirtyFlags and request a
 * rebind; executeBindings snapshots and clears the bits under the lock and updates only the parts
 * whose bits are set. Bit 0x40 is full invalidation, 0x10 the profile, 0x8 and 0x20 the two flags.
 * The included bindings are flushed at the end of each pass and are consulted by
 * hasPendingBindings and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.DateTimeUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ProfileActivity;
import com.zentadex.model.CustomerAddress;
import com.zentadex.model.ProfileModelResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Data binding implementation of {@link ProfileActivityBinding}, with three included
 * address layouts (billing, home and shipping).
 */
public class ProfileActivityBinding2 extends ProfileActivityBinding {

  /**
   * The bindings array has 34 slots; the view in slot 1 holds three includes of the same
   * billing_address layout, stored in slots 14, 15 and 16, while the view-id map below fills slots
   * 17 to 33.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(34);
  static {
    INCLUDES.setIncludes(
        1,
        new String[] {"billing_address", "billing_address", "billing_address"},
        new int[] {14, 15, 16},
        new int[] {com.zentadex.motivationgym.R.layout.billing_address, com.zentadex.motivationgym.R.layout.billing_address, com.zentadex.motivationgym.R.layout.billing_address});
  }

  /**
   * Plain view ids mapped to fixed slots; the casts in the private constructor depend on these
   * numbers, so a change here has to be matched there.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.appBar, 17);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.toolbar, 18);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.card_view, 19);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.top_header, 20);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.profile_image, 21);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.btnChangeImage, 22);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.tvPersonalInformation, 23);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblGender, 24);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblDOB, 25);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblMobile, 26);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblPhone, 27);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblAddress1, 28);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblAddress2, 29);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblCity, 30);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblState, 31);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblCountry, 32);

    VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.lblPostCode, 33);

  }

  /**
   * The included binding for the shipping address.
   */
  private final AddressDetailBinding shippingAddress;

  /**
   * -1 sets every bit, but the constructor's invalidateAll overwrites it with 0x40, so the first
   * pass is a full bind.
   */
  private long dirtyFlags = -1L;

  public ProfileActivityBinding2(
      final DataBindingComponent bindingComponent,
      final View view) {

    // mapBindings walks the view tree once and returns the 34-slot array that the private
    // constructor casts into fields.
    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 34, INCLUDES, VIEW_ID_MAP));
  }

  private ProfileActivityBinding2(
      final DataBindingComponent bindingComponent, final View view, Object[] rawBindings) {
    // The 2 is the local field count given to ViewDataBinding; each rawBindings index cast here
    // must hold a view of the cast type, or construction throws ClassCastException.
    super(
            bindingComponent,
            view,
            2,
            (AppBarLayout) rawBindings[17],
            (AddressDetailBinding) rawBindings[15],
            (LinearLayout) rawBindings[22],
            (CardView) rawBindings[19],
            (AddressDetailBinding) rawBindings[14],
            (TextView) rawBindings[28],
            (TextView) rawBindings[29],
            (TextView) rawBindings[30],
            (TextView) rawBindings[32],
            (TextView) rawBindings[25],
            (TextView) rawBindings[24],
            (TextView) rawBindings[26],
            (TextView) rawBindings[27],
            (TextView) rawBindings[33],
            (TextView) rawBindings[31],
            (FrameLayout) rawBindings[0],
            (LinearLayout) rawBindings[1],
            (CircleImageView) rawBindings[21],
            (Toolbar) rawBindings[18],
            (LinearLayout) rawBindings[20],
            (TextView) rawBindings[8],
            (TextView) rawBindings[9],
            (TextView) rawBindings[10],
            (TextView) rawBindings[12],
            (TextView) rawBindings[5],
            (TextView) rawBindings[4],
            (TextView) rawBindings[6],
            (TextView) rawBindings[23],
            (TextView) rawBindings[7],
            (TextView) rawBindings[13],
            (TextView) rawBindings[3],
            (TextView) rawBindings[2],
            (TextView) rawBindings[11]);
    // Registers the two included bindings held by the superclass as contained in this one;
    // shippingAddress is this class's own field, so it is read from slot 16 and registered
    // separately below.
    setContainedBinding(this.billingAddress);
    setContainedBinding(this.defaultAddress);

    this.shippingAddress = (AddressDetailBinding) rawBindings[16];
    setContainedBinding(this.shippingAddress);

    // Clears the tags on the views this class writes to, once the tree has been mapped.
    this.frameLayout.setTag(null);

    this.linearLayout5211.setTag(null);

    this.userAddressTxt.setTag(null);

    this.userAllergyTxt.setTag(null);

    this.userBirthdayTxt.setTag(null);

    this.userEmailTxt.setTag(null);

    this.userEmergencyTxt.setTag(null);

    this.userGenderTxt.setTag(null);

    this.userGuardianTxt.setTag(null);

    this.userMobileTxt.setTag(null);

    this.userNameTxt.setTag(null);

    this.userNotesTxt.setTag(null);

    this.userRelationTxt.setTag(null);

    this.userSourceTxt.setTag(null);

    // Links the root view to this binding before invalidateAll schedules the first full bind.
    setRootTag(view);

    invalidateAll();

  }

  /**
   * Only stores the activity: no dirty bit, no rebind, and executeBindings never reads it.
   */
  @Override
  public void setActivity(final ProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * The argument is stored in the secondFlag field and marks bit 0x8; executeBindings copies that
   * field into its local firstFlag, which drives billingAddress's editability under mask 0x48.
   * Listeners are notified with id 9 and a rebind is requested, so the value reaches the view on
   * the next pass.
   */
  @Override
  public void setFirstFlag(final Boolean secondFlag) {
    this.secondFlag = secondFlag;

    synchronized (this) {
      dirtyFlags |= 8;
    }

    notifyPropertyChanged(9);
    super.requestRebind();
  }

  /**
   * Mirror of setFirstFlag: the argument goes into the firstFlag field and marks bit 0x20, which
   * the pass applies to defaultAddress's editability under mask 0x60.
   */
  @Override
  public void setSecondFlag(final Boolean firstFlag) {
    this.firstFlag = firstFlag;

    synchronized (this) {
      dirtyFlags |= 32;
    }

    notifyPropertyChanged(10);
    super.requestRebind();
  }

  /**
   * Bit 0x10 belongs to the 0x50 mask that gates every profile-derived value. Passing null later
   * turns each field into "N/A", the email into an empty string and every address into null.
   */
  @Override
  public void setProfile(final ProfileModelResult profile) {
    this.profile = profile;

    synchronized (this) {
      dirtyFlags |= 16;
    }

    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The shared flags are read and cleared under the lock, so a setter called during this pass
    // sets fresh bits for the next one; the higher bits added below only go into this local copy.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // The local names swap the field names: local firstFlag holds the value given to setFirstFlag,
    // local secondFlag the value given to setSecondFlag.
    final Boolean firstFlag = this.secondFlag;

    final ProfileModelResult profile = this.profile;

    final Boolean secondFlag = this.firstFlag;

    // 0x50 is the profile bit (0x10) or full invalidation (0x40); when neither is set the else
    // branch leaves every value null and the text views keep what they show.
    long profileChanged = dirtyFlags & 0x50L;
    String msStateCountyName;
    boolean emailPresent;
    boolean address2Null;
    boolean countryNull;
    boolean genderNull;
    boolean mobileNull;
    boolean address1Null;
    boolean birthDateNull;
    boolean postCodeNull;
    boolean phoneNull;
    boolean cityNull;
    boolean stateNull;
    CustomerAddress msCustomerAddressProfile2;
    String msAddress2Text;
    String msCountryName;
    String msMobile;
    CustomerAddress msCustomerAddressProfile0;
    String msFullName;
    String msCityName;
    String msBirthDate;
    String msEmail;
    String msAddress1Text;
    CustomerAddress msCustomerAddressProfile1;
    String msGender;
    String msPostCode;
    String msPhone;
    if (profileChanged != 0L) {
      String msFirstName;
      String msTitle;
      String msLastName;
      ArrayList<CustomerAddress> msCustomerAddress;
      // With a null profile every value stays null, so each check below treats it as missing.
      if (profile != null) {
        msEmail = profile.getEmail();
        msAddress2Text = profile.getAddress2();
        msCountryName = profile.getCountryName();
        msCustomerAddress = profile.getCustomerAddress();
        msGender = profile.getGender();
        msMobile = profile.getMobile();
        msAddress1Text = profile.getAddress1();
        msBirthDate = profile.getBirthDate();
        msPostCode = profile.getPostCode();
        msFirstName = profile.getFirstName();
        msTitle = profile.getTitle();
        msLastName = profile.getLastName();
        msPhone = profile.getPhone();
        msCityName = profile.getCityName();
        msStateCountyName = profile.getStateCountyName();
      } else {
        msStateCountyName = null;
        msEmail = null;
        msAddress2Text = null;
        msCountryName = null;
        msGender = null;
        msMobile = null;
        msAddress1Text = null;
        msBirthDate = null;
        msPostCode = null;
        msFirstName = null;
        msTitle = null;
        msLastName = null;
        msPhone = null;
        msCityName = null;
        msCustomerAddress = null;
      }
      emailPresent = msEmail != null;
      address2Null = msAddress2Text == null;
      countryNull = msCountryName == null;
      genderNull = msGender == null;
      mobileNull = msMobile == null;
      address1Null = msAddress1Text == null;
      birthDateNull = msBirthDate == null;
      postCodeNull = msPostCode == null;
      // The full name comes from a format string resource filled with title, first and last name,
      // looked up through userRelationTxt's resources.
      msFullName = this.userRelationTxt.getResources()
          .getString(com.zentadex.motivationgym.R.string.title_first_last_name_placer, msTitle, msFirstName,
          msLastName);
      phoneNull = msPhone == null;
      cityNull = msCityName == null;
      stateNull = msStateCountyName == null;

      // Mark which values are present; only those are compared with "" below.
      if (profileChanged != 0L) {
        // Each value gets one of two bits: the higher one when it is null (for email, when it is
        // present), the lower one otherwise. The repeated 0x50 tests stay true because only higher
        // bits are added.
        dirtyFlags |= emailPresent ? 70368744177664L : 35184372088832L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= address2Null ? 0x100000000000L : 0x80000000000L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= countryNull ? 281474976710656L : 140737488355328L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= genderNull ? 0x1000000000L : 0x800000000L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= mobileNull ? 0x40000000L : 0x20000000L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= address1Null ? 0x4000000000L : 0x2000000000L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= birthDateNull ? 0x400000000L : 0x200000000L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= postCodeNull ? 0x100L : 0x80L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= phoneNull ? 0x1000000L : 0x800000L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= cityNull ? 0x100000L : 0x80000L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= stateNull ? 0x400L : 0x200L;
      }
      if (msCustomerAddress != null) {
        // A slot past the end of the list stays null. Index 0 is home, 1 is billing and 2 is
        // shipping.
        msCustomerAddressProfile0 = msCustomerAddress.size() > 0 ? msCustomerAddress.get(0) : null;
        // Example: a list of two addresses fills slots 0 and 1, and shippingAddress receives null.
        msCustomerAddressProfile2 = msCustomerAddress.size() > 2 ? msCustomerAddress.get(2) : null;
        msCustomerAddressProfile1 = msCustomerAddress.size() > 1 ? msCustomerAddress.get(1) : null;
      } else {
        msCustomerAddressProfile1 = null;
        msCustomerAddressProfile2 = null;
        msCustomerAddressProfile0 = null;
      }
    } else {
      // No profile or invalidation bit: these are placeholders only, since every later use is
      // gated by 0x50 or by bits set only inside that branch.
      phoneNull = false;
      cityNull = false;
      emailPresent = false;
      stateNull = false;
      address2Null = false;
      countryNull = false;
      genderNull = false;
      mobileNull = false;
      address1Null = false;
      birthDateNull = false;
      postCodeNull = false;
      msPostCode = null;
      msCityName = null;
      msPhone = null;
      msStateCountyName = null;
      msBirthDate = null;
      msGender = null;
      msMobile = null;
      msCustomerAddressProfile1 = null;
      msAddress2Text = null;
      msAddress1Text = null;
      msCountryName = null;
      msEmail = null;
      msFullName = null;
      msCustomerAddressProfile2 = null;
      msCustomerAddressProfile0 = null;
    }

    // A value is compared with "" only when its not-null bit was set above, so equals is never
    // called on null. Example: gender "" sets 0x800000000, so genderEmpty is true; "Male" leaves
    // it false.
    boolean genderEmpty = (dirtyFlags & 0x800000000L) != 0L && msGender != null && msGender.equals("");
    boolean mobileEmpty = (dirtyFlags & 0x20000000L) != 0L && msMobile != null && msMobile.equals("");
    boolean birthDateEmpty = (dirtyFlags & 0x200000000L) != 0L && msBirthDate != null && msBirthDate.equals("");
    boolean phoneEmpty = (dirtyFlags & 0x800000L) != 0L && msPhone != null && msPhone.equals("");
    boolean postCodeEmpty = (dirtyFlags & 0x80L) != 0L && msPostCode != null && msPostCode.equals("");
    boolean cityEmpty = (dirtyFlags & 0x80000L) != 0L && msCityName != null && msCityName.equals("");
    boolean address2Empty = (dirtyFlags & 0x80000000000L) != 0L && msAddress2Text != null && msAddress2Text.equals("");
    boolean stateEmpty = (dirtyFlags & 0x200L) != 0L && msStateCountyName != null && msStateCountyName.equals("");
    boolean address1Empty = (dirtyFlags & 0x2000000000L) != 0L && msAddress1Text != null && msAddress1Text.equals("");
    boolean countryEmpty = (dirtyFlags & 0x800000000000L) != 0L && msCountryName != null && msCountryName.equals("");

    long profileChanged1 = dirtyFlags & 0x50L;
    String emailText;
    if (profileChanged1 != 0L) {
      // A missing email is shown as an empty string, not "N/A" like the other fields.
      emailText = emailPresent ? msEmail : "";
    } else {
      emailText = null;
    }
    // After this block each *Empty flag is true for a null or "" value. Example: gender null sets
    // the null bit, the test above leaves genderEmpty false, and it becomes true here.
    if (profileChanged1 != 0L) {
      // A missing value counts as empty.
      if (postCodeNull) {
        postCodeEmpty = true;
      }
      if (stateNull) {
        stateEmpty = true;
      }
      if (cityNull) {
        cityEmpty = true;
      }
      if (phoneNull) {
        phoneEmpty = true;
      }
      if (mobileNull) {
        mobileEmpty = true;
      }
      if (birthDateNull) {
        birthDateEmpty = true;
      }
      if (genderNull) {
        genderEmpty = true;
      }
      if (address1Null) {
        address1Empty = true;
      }
      if (address2Null) {
        address2Empty = true;
      }
      if (countryNull) {
        countryEmpty = true;
      }
      // Second pair of bits per value: the higher one when empty, the lower when it has text. Of
      // these, only the birth date's lower bit, 0x8000000, is read later, to decide whether to
      // format it.
      if (profileChanged1 != 0L) {
        dirtyFlags |= postCodeEmpty ? 4398046511104L : 2199023255552L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= stateEmpty ? 67108864L : 33554432L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= cityEmpty ? 262144L : 131072L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= phoneEmpty ? 4096L : 2048L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= mobileEmpty ? 65536L : 32768L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= birthDateEmpty ? 0x10000000L : 0x8000000L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= genderEmpty ? 4194304L : 2097152L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= address1Empty ? 16384L : 8192L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= address2Empty ? 1099511627776L : 549755813888L;
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        dirtyFlags |= countryEmpty ? 4294967296L : 2147483648L;
      }
    } else {
      postCodeEmpty = false;
      phoneEmpty = false;
      genderEmpty = false;
      cityEmpty = false;
      address2Empty = false;
      stateEmpty = false;
      address1Empty = false;
      birthDateEmpty = false;
      mobileEmpty = false;
      countryEmpty = false;
    }

    // The birth date is only formatted when it is present and not empty.
    String birthDateFormated = (dirtyFlags & 0x8000000L) != 0L ? DateTimeUtils.formatDateWithAppPattern(msBirthDate) : null;

    // Replaces each empty value with "N/A" in place, reusing the ms* locals as display text.
    // Example: a phone of "" or null shows "N/A", while "12" is shown unchanged.
    long profileChanged2 = 0x50L & dirtyFlags;
    String genderText;
    String postCodeText;
    if (profileChanged2 != 0L) {
      if (phoneEmpty) {
        msPhone = "N/A";
      }
      if (address1Empty) {
        msAddress1Text = "N/A";
      }
      if (mobileEmpty) {
        msMobile = "N/A";
      }
      if (cityEmpty) {
        msCityName = "N/A";
      }
      genderText = genderEmpty ? "N/A" : msGender;
      if (stateEmpty) {
        msStateCountyName = "N/A";
      }
      if (countryEmpty) {
        msCountryName = "N/A";
      }
      if (address2Empty) {
        msAddress2Text = "N/A";
      }
      postCodeText = postCodeEmpty ? "N/A" : msPostCode;
    } else {
      msCityName = null;
      postCodeText = null;
      msStateCountyName = null;
      genderText = null;
      msMobile = null;
      msPhone = null;
      msAddress2Text = null;
      msAddress1Text = null;
      msCountryName = null;
    }
    // Example: a null birth date sets birthDateNull, then birthDateEmpty and bit 0x10000000, so
    // formatting is skipped and "N/A" is shown; a non-empty one sets 0x8000000 and shows the
    // formatted text.
    String birthDateText = profileChanged2 != 0L ? (birthDateEmpty ? "N/A" : birthDateFormated) : null;

    // Values are paired with views by position in this block, not by view name; for example the
    // city goes to userBirthdayTxt and the post code to userNameTxt.
    if (profileChanged2 != 0L) {
      this.billingAddress.setAddress(msCustomerAddressProfile1);
      defaultAddress.setAddress(msCustomerAddressProfile0);
      shippingAddress.setAddress(msCustomerAddressProfile2);
      TextViewBindingAdapter.setText(this.userAddressTxt, msAddress1Text);
      TextViewBindingAdapter.setText(this.userAllergyTxt, msAddress2Text);
      TextViewBindingAdapter.setText(this.userBirthdayTxt, msCityName);
      TextViewBindingAdapter.setText(this.userEmailTxt, msCountryName);
      TextViewBindingAdapter.setText(this.userEmergencyTxt, birthDateText);
      TextViewBindingAdapter.setText(this.userGenderTxt, genderText);
      TextViewBindingAdapter.setText(this.userGuardianTxt, msMobile);
      TextViewBindingAdapter.setText(this.userMobileTxt, msPhone);
      TextViewBindingAdapter.setText(this.userNameTxt, postCodeText);
      TextViewBindingAdapter.setText(this.userNotesTxt, emailText);
      TextViewBindingAdapter.setText(this.userRelationTxt, msFullName);
      TextViewBindingAdapter.setText(this.userSourceTxt, msStateCountyName);
    }
    // Labels, selection and shipping editability never change, so they are set only on full
    // invalidation (0x40), not on every profile change.
    if ((dirtyFlags & 0x40L) != 0) {
      this.billingAddress.setLabel(this.getRoot()
      .getResources()
      .getString(com.zentadex.motivationgym.R.string.billing_address));
      Boolean flag = true;
      this.billingAddress.setSelected(flag);
      defaultAddress.setLabel(this.getRoot()
      .getResources()
      .getString(com.zentadex.motivationgym.R.string.home_address));
      defaultAddress.setSelected(Boolean.FALSE);
      this.shippingAddress.setLabel(this.getRoot()
      .getResources()
      .getString(com.zentadex.motivationgym.R.string.shipping_address));
      this.shippingAddress.setSelected(flag);
      this.shippingAddress.setEditable(flag);
    }
    // Each mask joins full invalidation with one flag's bit, so editability is reapplied when that
    // flag changes or on invalidateAll; a null flag is passed through unchanged.
    if ((dirtyFlags & 0x48L) != 0) {
      this.billingAddress.setEditable(firstFlag);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      defaultAddress.setEditable(secondFlag);
    }
    // Runs the included bindings now, so the values just set on them show in this same pass
    // instead of waiting for their own rebind.
    ViewDataBinding.executeBindingsOn(defaultAddress);
    ViewDataBinding.executeBindingsOn(this.billingAddress);
    ViewDataBinding.executeBindingsOn(this.shippingAddress);

  }

  /**
   * Whether this binding or any of the included address bindings has changes left to bind.
   */
  @Override
  public boolean hasPendingBindings() {
    // Own bits are checked under the lock first; then each included binding is asked, and a
    // pending change in any of them counts.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (defaultAddress.hasPendingBindings()) {
      return true;
    }
    if (this.billingAddress.hasPendingBindings()) {
      return true;
    }
    if (this.shippingAddress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // 0x40 alone is enough, because every mask tested in executeBindings (0x50, 0x48, 0x60)
    // contains it, so the next pass recomputes everything.
    synchronized (this) {
      dirtyFlags = 64L;
    }

    // The included bindings keep their own dirty state, so they are invalidated separately.
    defaultAddress.invalidateAll();
    this.billingAddress.invalidateAll();
    this.shippingAddress.invalidateAll();

    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ProfileActivity) variable);
        }
        else if (com.zentadex.motivationgym.BR.firstFlag == variableId) {
            setFirstFlag((Boolean) variable);
        }
        else if (com.zentadex.motivationgym.BR.secondFlag == variableId) {
            setSecondFlag((Boolean) variable);
        }
        else if (com.zentadex.motivationgym.BR.profile == variableId) {
            setProfile((ProfileModelResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false for every local field id, so no field change triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
