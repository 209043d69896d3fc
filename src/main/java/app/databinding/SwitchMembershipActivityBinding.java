/*
 * Abstract binding for a layout tied to SwitchMembershipActivity, holding three AppCompatButtons,
 * a Switch, a RecyclerView, a RelativeLayout named emptyLayout, a toolbar and header views. A
 * concrete subclass passes them to the constructor in order and implements bindActivity. Whether
 * the list or emptyLayout is shown is not handled here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.SwitchMembershipActivity;

public abstract class SwitchMembershipActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final RelativeLayout headerLayout;

  /**
   * The three AppCompatButton fields sit next to each other in the constructor, so swapping
   * firstButton, secondButton and thirdButton would compile without error.
   */
  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatButton thirdButton;

  /**
   * A framework android.widget.Switch, not SwitchCompat or SwitchMaterial as in the other
   * bindings, so its appearance follows the platform's own switch style.
   */
  public final Switch membershipSwitch;

  public final RecyclerView membershipList;

  public final RelativeLayout emptyLayout;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout bottomLayout;

  public final View divider;

  protected SwitchMembershipActivity mActivity;

  protected SwitchMembershipActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, RelativeLayout headerLayout,
      AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton,
      Switch membershipSwitch, RecyclerView membershipList, RelativeLayout emptyLayout,
      Toolbar toolbar, TextView titleText, ImageView iconImage, LinearLayout bottomLayout,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.membershipSwitch = membershipSwitch;
    this.membershipList = membershipList;
    this.emptyLayout = emptyLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
  }

  /**
   * mActivity stays null unless the implementation stores the argument.
   */
  public abstract void bindActivity(SwitchMembershipActivity activity);
}
