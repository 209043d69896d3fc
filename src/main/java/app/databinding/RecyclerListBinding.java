/*
 * Abstract binding for a layout with header, content and footer LinearLayouts, a title, an image
 * and a RecyclerView, plus one variable typed PaymentMethodFragment. A concrete subclass supplies
 * the views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.PaymentMethodFragment;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final LinearLayout footerLayout;

  public final ImageView emptyImage;

  public final RecyclerView listView;

  /**
   * Named mViewModel but typed PaymentMethodFragment; setViewModel takes the same type, so only
   * such an object can be bound.
   */
  protected PaymentMethodFragment mViewModel;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout contentLayout, TextView titleText,
      LinearLayout footerLayout, ImageView emptyImage, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.emptyImage = emptyImage;
    this.listView = listView;
  }

  public abstract void setViewModel(PaymentMethodFragment viewModel);
}
