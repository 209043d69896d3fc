/*
 * Abstract data-binding holder for a layout tied to ActivityPaymentEnd: an app bar and toolbar,
 * several container layouts, an image, a button and three TextViews. A concrete subclass passes
 * the views to the constructor in order and implements setActivity. No text or listener is set
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ActivityPaymentEnd;

public abstract class PaymentEndActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView imageView;

  public final LinearLayout infoLayout;

  public final LinearLayout contentLayout;

  public final FrameLayout frameLayout;

  public final RelativeLayout headerLayout;

  public final Toolbar toolbar;

  public final RelativeLayout rootLayout;

  /**
   * This is an AppCompatButton rather than a MaterialButton, so Material-specific button styling
   * methods are not available through it.
   */
  public final AppCompatButton payButton;

  public final TextView titleText;

  public final TextView amountText;

  public final TextView totalText;

  protected ActivityPaymentEnd mActivity;

  protected PaymentEndActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView imageView, LinearLayout infoLayout, LinearLayout contentLayout,
      FrameLayout frameLayout, RelativeLayout headerLayout, Toolbar toolbar,
      RelativeLayout rootLayout, AppCompatButton payButton, TextView titleText, TextView amountText,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.payButton = payButton;
    this.titleText = titleText;
    this.amountText = amountText;
    this.totalText = totalText;
  }

  /**
   * Abstract; mActivity is null after construction and stays so unless the implementation stores
   * the argument.
   */
  public abstract void setActivity(ActivityPaymentEnd activity);
}
