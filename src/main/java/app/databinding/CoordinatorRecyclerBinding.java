/*
 * Abstract data-binding holder for a layout with a CoordinatorLayout, app bar, RecyclerView,
 * bottom area, logo image and toolbar, plus one DetailViewModel variable. A concrete subclass
 * passes the views to the constructor and implements setViewModel. The list's adapter is not set
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel2.DetailViewModel;

public abstract class CoordinatorRecyclerBinding extends ViewDataBinding {
  public final RecyclerView listView;

  public final AppBarLayout appBar;

  public final LinearLayout bottomLayout;

  public final ImageView logoImage;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * This is a nested SummaryBinding for an included layout, not a view, so its own views and
   * variables are reached through it rather than through this class.
   */
  public final SummaryBinding contentBinding;

  public final Toolbar toolbar;

  protected DetailViewModel mViewModel;

  protected CoordinatorRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, AppBarLayout appBar, LinearLayout bottomLayout, ImageView logoImage,
      CoordinatorLayout coordinatorLayout, SummaryBinding contentBinding, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.logoImage = logoImage;
    this.coordinatorLayout = coordinatorLayout;
    this.contentBinding = contentBinding;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(DetailViewModel viewModel);
}
