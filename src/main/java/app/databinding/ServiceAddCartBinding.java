/*
 * Keeps final references to the views of one layout. These are a quantity EditText, a Spinner, an
 * ExpandableListView, a stock TextView, a progress FrameLayout, a MaterialButton, a toolbar in an
 * AppBarLayout and a CardView. It also holds a ServiceAddCartActivity variable that a subclass
 * fills through setCartActivity.
 */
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

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ServiceAddCartBinding extends ViewDataBinding {

  public final AppBarLayout addCartAppBarLayout;

  public final MaterialButton addToCartButton;

  // A plain EditText, and nothing here parses or checks it, so whatever reads it must handle empty
  // text itself.
  public final EditText quantityInput;

  public final LinearLayout imCartCouponPrice;

  public final ExpandableListView optionsList;

  public final TextView stockText;

  // A RelativeLayout under the name qqqqqqqqq exactly as spelled; every access must use that name.
  public final RelativeLayout qqqqqqqqq;

  public final FrameLayout progressFrame;

  public final Spinner variantSpinner;

  public final TextView stuffBackground;

  public final Toolbar toolbar;

  public final CardView view5Cart;

  // This class never writes it, so it stays null until a subclass assigns it.
  protected ServiceAddCartActivity mCartActivity;

  // Copies each argument into its same-named field. stockText and stuffBackground are both
  // TextView, so only the caller keeps their order right.
  protected ServiceAddCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout addCartAppBarLayout, MaterialButton addToCartButton, EditText quantityInput,
      LinearLayout imCartCouponPrice, ExpandableListView optionsList, TextView stockText,
      RelativeLayout qqqqqqqqq, FrameLayout progressFrame, Spinner variantSpinner,
      TextView stuffBackground, Toolbar toolbar, CardView view5Cart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCartAppBarLayout = addCartAppBarLayout;
    this.addToCartButton = addToCartButton;
    this.quantityInput = quantityInput;
    this.imCartCouponPrice = imCartCouponPrice;
    this.optionsList = optionsList;
    this.stockText = stockText;
    this.qqqqqqqqq = qqqqqqqqq;
    this.progressFrame = progressFrame;
    this.variantSpinner = variantSpinner;
    this.stuffBackground = stuffBackground;
    this.toolbar = toolbar;
    this.view5Cart = view5Cart;
  }

  public abstract void setCartActivity(ServiceAddCartActivity cartActivity);
}
