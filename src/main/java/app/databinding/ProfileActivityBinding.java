/*
 * Binding handle for a read-only profile screen. It exposes many TextViews for profile values, a
 * CircleImageView picture, a toolbar, and two nested AddressDetailBinding objects for default and
 * billing addresses. It declares four bindable variables: a ProfileActivity, a ProfileModelResult
 * and two Boolean flags. Callers set the variables through the abstract setters and reach views
 * through the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ProfileActivity;
import com.zentadex.model.ProfileModelResult;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileActivityBinding extends ViewDataBinding {
  /**
   * Protected variable storage. This class declares it but never assigns it.
   */
  protected ProfileActivity activity;

  protected ProfileModelResult profile;

  /**
   * A boxed Boolean, so besides true and false it can be null. That is its state before any setter
   * runs, and unboxing it then throws NullPointerException.
   */
  protected Boolean firstFlag;

  /**
   * Same three-state rule as firstFlag. The two flags are independent variables.
   */
  protected Boolean secondFlag;

  public final AppBarLayout appBar;

  /**
   * A nested binding object rather than a view, so the address views are reached one level deeper,
   * through this object's own fields.
   */
  public final AddressDetailBinding billingAddress;

  public final LinearLayout billingLayout;

  public final CardView cardView;

  /**
   * The second AddressDetailBinding. It has the same type as billingAddress, so the two are told
   * apart only by field and argument order.
   */
  public final AddressDetailBinding defaultAddress;

  public final TextView furTyping;

  public final TextView genderTyping;

  public final TextView activityTyping;

  public final TextView guradianRelationTyping2;

  public final TextView guradianRelationTyping;

  public final TextView guradianTyping2;

  public final TextView guradianTyping;

  public final TextView pregnantTyping;

  /**
   * Starts with a capital letter, unlike its neighbours. References must match that exact case.
   */
  public final TextView ScheduleTyping;

  public final TextView glasstypingview;

  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout5211;

  /**
   * The CircleImageView type comes from the de.hdodenhof circleimageview library, so this field
   * depends on that library being present.
   */
  public final CircleImageView profilepic;

  public final Toolbar toolbarProfile;

  public final LinearLayout typingLayout;

  public final TextView userAddressTxt;

  public final TextView userAllergyTxt;

  public final TextView userBirthdayTxt;

  public final TextView userEmailTxt;

  public final TextView userEmergencyTxt;

  public final TextView userGenderTxt;

  public final TextView userGuardianTxt;

  public final TextView userIdTxt;

  public final TextView userMobileTxt;

  public final TextView userNameTxt;

  public final TextView userNotesTxt;

  public final TextView userRelationTxt;

  public final TextView userSourceTxt;

  /**
   * Two AddressDetailBinding arguments and about two dozen TextView arguments share types. Passing
   * them in a different order compiles but binds the wrong views.
   */
  protected ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AddressDetailBinding billingAddress, LinearLayout billingLayout,
      CardView cardView, AddressDetailBinding defaultAddress, TextView furTyping,
      TextView genderTyping, TextView activityTyping, TextView guradianRelationTyping2,
      TextView guradianRelationTyping, TextView guradianTyping2, TextView guradianTyping,
      TextView pregnantTyping, TextView ScheduleTyping, TextView glasstypingview,
      FrameLayout frameLayout, LinearLayout linearLayout5211, CircleImageView profilepic,
      Toolbar toolbarProfile, LinearLayout typingLayout, TextView userAddressTxt,
      TextView userAllergyTxt, TextView userBirthdayTxt, TextView userEmailTxt,
      TextView userEmergencyTxt, TextView userGenderTxt, TextView userGuardianTxt,
      TextView userIdTxt, TextView userMobileTxt, TextView userNameTxt, TextView userNotesTxt,
      TextView userRelationTxt, TextView userSourceTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.billingAddress = billingAddress;
    this.billingLayout = billingLayout;
    this.cardView = cardView;
    this.defaultAddress = defaultAddress;
    this.furTyping = furTyping;
    this.genderTyping = genderTyping;
    this.activityTyping = activityTyping;
    this.guradianRelationTyping2 = guradianRelationTyping2;
    this.guradianRelationTyping = guradianRelationTyping;
    this.guradianTyping2 = guradianTyping2;
    this.guradianTyping = guradianTyping;
    this.pregnantTyping = pregnantTyping;
    this.ScheduleTyping = ScheduleTyping;
    this.glasstypingview = glasstypingview;
    this.frameLayout = frameLayout;
    this.linearLayout5211 = linearLayout5211;
    this.profilepic = profilepic;
    this.toolbarProfile = toolbarProfile;
    this.typingLayout = typingLayout;
    this.userAddressTxt = userAddressTxt;
    this.userAllergyTxt = userAllergyTxt;
    this.userBirthdayTxt = userBirthdayTxt;
    this.userEmailTxt = userEmailTxt;
    this.userEmergencyTxt = userEmergencyTxt;
    this.userGenderTxt = userGenderTxt;
    this.userGuardianTxt = userGuardianTxt;
    this.userIdTxt = userIdTxt;
    this.userMobileTxt = userMobileTxt;
    this.userNameTxt = userNameTxt;
    this.userNotesTxt = userNotesTxt;
    this.userRelationTxt = userRelationTxt;
    this.userSourceTxt = userSourceTxt;
  }

  public abstract void setActivity(ProfileActivity activity);

  public abstract void setProfile(ProfileModelResult profile);

  /**
   * Takes a boxed Boolean, so null is a possible argument. How it is treated is up to the
   * implementation.
   */
  public abstract void setFirstFlag(Boolean firstFlag);

  public abstract void setSecondFlag(Boolean secondFlag);
}
