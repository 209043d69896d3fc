/*
 * Exposes the views of a reschedule service detail screen as final fields, plus a protected
 * activity variable. A generated subclass maps the inflated layout and passes each view to the
 * constructor in parameter order. The constructor keeps each view in a final field assigned once.
 * setActivity is abstract and left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.RescheduleServiceDetailActivity;

public abstract class RescheduleServiceDetailBinding extends ViewDataBinding {

  /**
   * Set through the subclass's setActivity and null before that call. It is protected so the
   * subclass can store it.
   */
  protected RescheduleServiceDetailActivity activity;

  public final AppBarLayout appBar;
  public final LinearLayout deselectAllLayout;
  public final MaterialButton deselectAllTxt;
  public final CardView dueCardView;
  public final EditText editText;
  public final RelativeLayout emptyText;
  public final AppCompatImageView imgMemberSlot0;
  public final AppCompatImageView imgMemberSlotTwo;
  public final LinearLayout layAmountDetails1;
  public final TextView minTextDetail;
  public final MaterialButton notificationId;
  public final TextView ok;
  public final LinearLayout paymetDetailCardView;
  public final AppCompatImageView payoutOptionIcon;
  public final TextView pointsDetailTxt;
  public final LinearLayout popcoin;
  public final RelativeLayout printivelyRedeemLayout;
  public final TextView priceTxt;
  public final FrameLayout progressLayout;
  public final LinearLayout rescheduleCoachList;
  public final LinearLayout rescheduleDateList;
  public final TextView selectedDateTxt;
  public final ProgressBar progressBarForCart;
  public final RelativeLayout slotLayout;
  public final RelativeLayout spinnerLayout;
  /**
   * spinnerA and spinner2 are both Spinners and differ only by position in the constructor, so a
   * subclass must keep their order.
   */
  public final Spinner spinnerA;
  public final Spinner spinner2;
  /**
   * tabDetailList and tabList are separate RecyclerViews of the same type, each needing its own
   * adapter.
   */
  public final RecyclerView tabDetailList;
  public final TextView tabHeaderTxt;
  public final RecyclerView tabList;
  public final Toolbar toolbar;
  public final CardView txtCardview;
  public final TextView txtMsg;
  public final TextView txtViewNote;

  /**
   * Each view argument is stored by position in a same-named field. Repeated types such as
   * TextView, LinearLayout and RelativeLayout mean a misordered subclass call still compiles.
   * _localFieldCount is forwarded as the count of observable fields the subclass tracks.
   */
  protected RescheduleServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout deselectAllLayout,
      MaterialButton deselectAllTxt, CardView dueCardView, EditText editText,
      RelativeLayout emptyText, AppCompatImageView imgMemberSlot0,
      AppCompatImageView imgMemberSlotTwo, LinearLayout layAmountDetails1, TextView minTextDetail,
      MaterialButton notificationId, TextView ok, LinearLayout paymetDetailCardView,
      AppCompatImageView payoutOptionIcon, TextView pointsDetailTxt, LinearLayout popcoin,
      RelativeLayout printivelyRedeemLayout, TextView priceTxt, FrameLayout progressLayout,
      LinearLayout rescheduleCoachList, LinearLayout rescheduleDateList, TextView selectedDateTxt,
      ProgressBar progressBarForCart, RelativeLayout slotLayout, RelativeLayout spinnerLayout,
      Spinner spinnerA, Spinner spinner2, RecyclerView tabDetailList, TextView tabHeaderTxt,
      RecyclerView tabList, Toolbar toolbar, CardView txtCardview, TextView txtMsg,
      TextView txtViewNote) {
    // Passes the component, root and observable-field count to ViewDataBinding before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.deselectAllLayout = deselectAllLayout;
    this.deselectAllTxt = deselectAllTxt;
    this.dueCardView = dueCardView;
    this.editText = editText;
    this.emptyText = emptyText;
    this.imgMemberSlot0 = imgMemberSlot0;
    this.imgMemberSlotTwo = imgMemberSlotTwo;
    this.layAmountDetails1 = layAmountDetails1;
    this.minTextDetail = minTextDetail;
    this.notificationId = notificationId;
    this.ok = ok;
    this.paymetDetailCardView = paymetDetailCardView;
    this.payoutOptionIcon = payoutOptionIcon;
    this.pointsDetailTxt = pointsDetailTxt;
    this.popcoin = popcoin;
    this.printivelyRedeemLayout = printivelyRedeemLayout;
    this.priceTxt = priceTxt;
    this.progressLayout = progressLayout;
    this.rescheduleCoachList = rescheduleCoachList;
    this.rescheduleDateList = rescheduleDateList;
    this.selectedDateTxt = selectedDateTxt;
    this.progressBarForCart = progressBarForCart;
    this.slotLayout = slotLayout;
    this.spinnerLayout = spinnerLayout;
    this.spinnerA = spinnerA;
    this.spinner2 = spinner2;
    this.tabDetailList = tabDetailList;
    this.tabHeaderTxt = tabHeaderTxt;
    this.tabList = tabList;
    this.toolbar = toolbar;
    this.txtCardview = txtCardview;
    this.txtMsg = txtMsg;
    this.txtViewNote = txtViewNote;
  }

  /**
   * The subclass stores the activity here, and its setVariable usually calls this when given the
   * activity id.
   */
  public abstract void setActivity(RescheduleServiceDetailActivity activity);
}
