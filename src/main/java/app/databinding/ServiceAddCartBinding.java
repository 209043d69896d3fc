package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.ServiceAddCartActivity;

/**
 * Binding for the service add-to-cart screen. Its variable is the activity, which the layout sees
 * under the name cartActivity.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class ServiceAddCartBinding extends ViewDataBinding {

  public final AppBarLayout addCartAppBarLayout;

  public final MaterialButton btnCartAddCart;

  public final EditText edtCartQuantity;

  public final LinearLayout imCartCouponPrice;

  public final ExpandableListView llllloooo;

  public final TextView llllloooo1;

  public final RelativeLayout qqqqqqqqq;

  public final FrameLayout showProgressBars;

  public final Spinner spCartVarient;

  public final TextView stuffBackground;

  public final Toolbar toolbarAddCart;

  public final CardView view5Cart;

  // This field stays null until setCartActivity is called.
  protected ServiceAddCartActivity mCartActivity;

  // The twelve view parameters follow field order. Keep them aligned with the layout whenever a
  // view is added or removed.
  protected ServiceAddCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout addCartAppBarLayout, MaterialButton btnCartAddCart, EditText edtCartQuantity,
      LinearLayout imCartCouponPrice, ExpandableListView llllloooo, TextView llllloooo1,
      RelativeLayout qqqqqqqqq, FrameLayout showProgressBars, Spinner spCartVarient,
      TextView stuffBackground, Toolbar toolbarAddCart, CardView view5Cart) {
    // The superclass registers the root view and the tracked field count before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCartAppBarLayout = addCartAppBarLayout;
    this.btnCartAddCart = btnCartAddCart;
    this.edtCartQuantity = edtCartQuantity;
    this.imCartCouponPrice = imCartCouponPrice;
    this.llllloooo = llllloooo;
    this.llllloooo1 = llllloooo1;
    this.qqqqqqqqq = qqqqqqqqq;
    this.showProgressBars = showProgressBars;
    this.spCartVarient = spCartVarient;
    this.stuffBackground = stuffBackground;
    this.toolbarAddCart = toolbarAddCart;
    this.view5Cart = view5Cart;
  }

  // A subclass stores the activity and marks the binding dirty so the layout expressions
  // re-evaluate.
  public abstract void setCartActivity(ServiceAddCartActivity cartActivity);
}
