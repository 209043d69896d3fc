/*
 * Declares the base binding for the payment screen. It holds final references to the app bar, the
 * Stripe card input widget and the toolbar, set once by the constructor, and leaves setActivity
 * for a subclass to store the activity field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.stripe.android.view.CardInputWidget;
import com.zentadex.activity.PaymentActivity;

public abstract class PaymentActivityBinding extends ViewDataBinding {
  
  protected PaymentActivity activity;
  public final AppBarLayout appBar;
  public final CardInputWidget cardInput;
  public final Toolbar toolbar;
  
  protected PaymentActivityBinding(Object bindingComponent, View root, int localFieldCount
  , AppBarLayout appBar, CardInputWidget cardInput, Toolbar toolbar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.cardInput = cardInput;
    this.toolbar = toolbar;
  }
  public abstract void setActivity(PaymentActivity activity);

}
