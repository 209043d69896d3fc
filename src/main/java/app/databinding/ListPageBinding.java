/*
 * Keeps final references to the views of a list layout: a toolbar inside an AppBarLayout, a
 * CoordinatorLayout, a RecyclerView, a progress LinearLayout, and a LinearLayout, ImageView and
 * TextView named for a no-data state. It also holds several badge and price labels. Unlike most
 * bindings here, it declares no model variable and no setter, so it exposes views only.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ListPageBinding extends ViewDataBinding {

  public final AppBarLayout appbar;

  public final LinearLayout buyBadgeTop;

  public final LinearLayout buyCartCheckoutPriceIconl;

  public final TextView buyCartProductSize;

  public final TextView buyHotDealFlag;

  public final View discountTagDivider;

  public final LinearLayout noData;

  public final ImageView noDataImage;

  public final TextView noDataText;

  public final CoordinatorLayout streamCoordinatorlayout;

  public final LinearLayout progressLayout;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  // Stores each argument in the field of the same name. buyCartProductSize, buyHotDealFlag and
  // noDataText are all TextView, and several LinearLayout parameters sit side by side. Argument
  // order is the only thing that keeps these fields apart, so a swap compiles and binds the wrong
  // view.
  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout buyBadgeTop, LinearLayout buyCartCheckoutPriceIconl,
      TextView buyCartProductSize, TextView buyHotDealFlag, View discountTagDivider, LinearLayout noData,
      ImageView noDataImage, TextView noDataText, CoordinatorLayout streamCoordinatorlayout,
      LinearLayout progressLayout, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buyBadgeTop = buyBadgeTop;
    this.buyCartCheckoutPriceIconl = buyCartCheckoutPriceIconl;
    this.buyCartProductSize = buyCartProductSize;
    this.buyHotDealFlag = buyHotDealFlag;
    this.discountTagDivider = discountTagDivider;
    this.noData = noData;
    this.noDataImage = noDataImage;
    this.noDataText = noDataText;
    this.streamCoordinatorlayout = streamCoordinatorlayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
