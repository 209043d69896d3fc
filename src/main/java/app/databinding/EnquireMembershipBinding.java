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
 * Abstract base for this screen's data binding: it holds the bound views as final public fields
 * and declares setters for the two layout variables. A concrete subclass supplies the setter
 * bodies.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class EnquireMembershipBinding extends ViewDataBinding {

  public final TextInputEditText EmailID;

  public final TextInputEditText NameID;

  public final TextView abcdef;

  public final AppBarLayout appbarLayout;

  public final LinearLayout bottomlinearlayout;

  public final MaterialButton btnSubmit;

  public final CardView btnSubmitcardView;

  public final TextInputEditText etFirstName;

  public final TextInputEditText etLastName;

  public final LinearLayout homeAddressLl;

  public final TextView homeAddressTitle;

  public final RelativeLayout includeRegionAndPostCodeLlId;

  public final TextInputEditText mailCodeId;

  public final LinearLayout mailCodeingcityll;

  public final ConstraintLayout mailConst;

  public final TextInputEditText mobileNoansLandlineInputId;

  public final LinearLayout mobileNoll;

  public final TextView mtittlett;

  public final TextView mtittlettopt;

  public final TextView mtittlettopt5;

  public final LinearLayout nieerLl;

  public final RelativeLayout nieersll;

  public final AppCompatSpinner nieertvSelected;

  public final LinearLayout onesetof;

  public final LinearLayout threesetof;

  public final LinearLayout threesetofsec;

  public final TextView txsfdddtv;

  public final LinearLayout wdwd;

  public final LinearLayout wdwdd43;

  public final LinearLayout wdwdwd;

  public final View wwwdw2w;

  public final TextView wxsfdd2vvv;

  public final LinearLayout wxsfdddsdsdff;

  public final TextInputEditText zzdzdzffReferralId;

  public final LinearLayout zzzdxx;

  public final LinearLayout zzzdxxf;

  public final RelativeLayout zzzdxxff;

  public final LinearLayout zzzdxxffd;

  public final TextView zzzdxxffggg;

  public final PhoneInputLayout zzzdxxh;

  public final LinearLayout zzzdxxhd;

  public final FrameLayout zzzdxxhdddd;

  public final View zzzdxxhddsddddd;

  public final TextView zzzdxxhddsddddddf;

  public final PhoneInputLayout zzzdxxhh33223;

  public final LinearLayout zzzdxxhh33223zzx;

  public final TextInputEditText zzzdxxhh33223zzxasasd;

  public final NestedScrollView zzzdxxhh33223zzxsd;

  public final LinearLayout zzzdxxhh33223zzxsdsfddfdf;

  public final TextInputEditText zzzdxxhh33223zzxsdsfdzsadaddeferfdf;

  public final LinearLayout zzzdxxhh33223zzxsdsfdzszxxxfdf;

  public final TextView zzzdxxhh33223zzxsdsfdzszxxxfdfgf;

  public final Toolbar zzzdxxhh33223zzxsdsfdzszxxxfdvv;

  public final TextView zzzdxxhh33dxs22dxs223;

  public final TextView zzzdxxhh33dxs22dxsddds223;

  public final TextView zzzdxxhh33dxs22dxsddds223dd;

  public final View zzzdxxhh33s223;

  // Protected so that only the subclass writes it through setActivity. The field stays null until
  // setActivity is called.
  protected ActivityEnquireMembership mActivity;

  // Stays null until setProfile is called, so any expression that reads it must cope with null.
  protected ProfileModelResult mProfile;

  // Parameters arrive in the same order as the fields, so a view added to or removed from the
  // layout must change this signature, the field list and every subclass call together.
  protected EnquireMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText EmailID, TextInputEditText NameID, TextView abcdef, AppBarLayout appbarLayout,
      LinearLayout bottomlinearlayout, MaterialButton btnSubmit, CardView btnSubmitcardView,
      TextInputEditText etFirstName, TextInputEditText etLastName, LinearLayout homeAddressLl,
      TextView homeAddressTitle, RelativeLayout includeRegionAndPostCodeLlId,
      TextInputEditText mailCodeId, LinearLayout mailCodeingcityll, ConstraintLayout mailConst,
      TextInputEditText mobileNoansLandlineInputId, LinearLayout mobileNoll, TextView mtittlett,
      TextView mtittlettopt, TextView mtittlettopt5, LinearLayout nieerLl, RelativeLayout nieersll,
      AppCompatSpinner nieertvSelected, LinearLayout onesetof, LinearLayout threesetof,
      LinearLayout threesetofsec, TextView txsfdddtv, LinearLayout wdwd, LinearLayout wdwdd43,
      LinearLayout wdwdwd, View wwwdw2w, TextView wxsfdd2vvv, LinearLayout wxsfdddsdsdff,
      TextInputEditText zzdzdzffReferralId, LinearLayout zzzdxx, LinearLayout zzzdxxf,
      RelativeLayout zzzdxxff, LinearLayout zzzdxxffd, TextView zzzdxxffggg, PhoneInputLayout zzzdxxh,
      LinearLayout zzzdxxhd, FrameLayout zzzdxxhdddd, View zzzdxxhddsddddd, TextView zzzdxxhddsddddddf,
      PhoneInputLayout zzzdxxhh33223, LinearLayout zzzdxxhh33223zzx,
      TextInputEditText zzzdxxhh33223zzxasasd, NestedScrollView zzzdxxhh33223zzxsd,
      LinearLayout zzzdxxhh33223zzxsdsfddfdf,
      TextInputEditText zzzdxxhh33223zzxsdsfdzsadaddeferfdf, LinearLayout zzzdxxhh33223zzxsdsfdzszxxxfdf,
      TextView zzzdxxhh33223zzxsdsfdzszxxxfdfgf, Toolbar zzzdxxhh33223zzxsdsfdzszxxxfdvv,
      TextView zzzdxxhh33dxs22dxs223, TextView zzzdxxhh33dxs22dxsddds223,
      TextView zzzdxxhh33dxs22dxsddds223dd, View zzzdxxhh33s223) {
    // The superclass has to receive the root view and the count of observed fields before any view
    // is stored. The count tells it how many observable sources to track.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain reference copies, so the fields point at the views already in the inflated
    // hierarchy and no new views are made.
    this.EmailID = EmailID;
    this.NameID = NameID;
    this.abcdef = abcdef;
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
    this.mtittlett = mtittlett;
    this.mtittlettopt = mtittlettopt;
    this.mtittlettopt5 = mtittlettopt5;
    this.nieerLl = nieerLl;
    this.nieersll = nieersll;
    this.nieertvSelected = nieertvSelected;
    this.onesetof = onesetof;
    this.threesetof = threesetof;
    this.threesetofsec = threesetofsec;
    this.txsfdddtv = txsfdddtv;
    this.wdwd = wdwd;
    this.wdwdd43 = wdwdd43;
    this.wdwdwd = wdwdwd;
    this.wwwdw2w = wwwdw2w;
    this.wxsfdd2vvv = wxsfdd2vvv;
    this.wxsfdddsdsdff = wxsfdddsdsdff;
    this.zzdzdzffReferralId = zzdzdzffReferralId;
    this.zzzdxx = zzzdxx;
    this.zzzdxxf = zzzdxxf;
    this.zzzdxxff = zzzdxxff;
    this.zzzdxxffd = zzzdxxffd;
    this.zzzdxxffggg = zzzdxxffggg;
    this.zzzdxxh = zzzdxxh;
    this.zzzdxxhd = zzzdxxhd;
    this.zzzdxxhdddd = zzzdxxhdddd;
    this.zzzdxxhddsddddd = zzzdxxhddsddddd;
    this.zzzdxxhddsddddddf = zzzdxxhddsddddddf;
    this.zzzdxxhh33223 = zzzdxxhh33223;
    this.zzzdxxhh33223zzx = zzzdxxhh33223zzx;
    this.zzzdxxhh33223zzxasasd = zzzdxxhh33223zzxasasd;
    this.zzzdxxhh33223zzxsd = zzzdxxhh33223zzxsd;
    this.zzzdxxhh33223zzxsdsfddfdf = zzzdxxhh33223zzxsdsfddfdf;
    this.zzzdxxhh33223zzxsdsfdzsadaddeferfdf = zzzdxxhh33223zzxsdsfdzsadaddeferfdf;
    this.zzzdxxhh33223zzxsdsfdzszxxxfdf = zzzdxxhh33223zzxsdsfdzszxxxfdf;
    this.zzzdxxhh33223zzxsdsfdzszxxxfdfgf = zzzdxxhh33223zzxsdsfdzszxxxfdfgf;
    this.zzzdxxhh33223zzxsdsfdzszxxxfdvv = zzzdxxhh33223zzxsdsfdzszxxxfdvv;
    this.zzzdxxhh33dxs22dxs223 = zzzdxxhh33dxs22dxs223;
    this.zzzdxxhh33dxs22dxsddds223 = zzzdxxhh33dxs22dxsddds223;
    this.zzzdxxhh33dxs22dxsddds223dd = zzzdxxhh33dxs22dxsddds223dd;
    this.zzzdxxhh33s223 = zzzdxxhh33s223;
  }

  // Sets the activity variable that the layout's expressions read. A subclass normally stores it
  // in mActivity and schedules a rebind.
  public abstract void setActivity(ActivityEnquireMembership activity);

  // Sets the profile variable behind mProfile. The layout expressions read their values from
  // whatever object was passed last.
  public abstract void setProfile(ProfileModelResult profile);
}
