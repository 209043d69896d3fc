/*
 * Wraps the views of a collapsing header as final fields: an AppBarLayout, a
 * CollapsingToolbarLayout, a CoordinatorLayout, a Toolbar, a cover image, a divider and an icon
 * image. It declares no bound variable, so its only job is to cache these references once
 * ViewDataBinding has received the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  public final ImageView coverImage;

  public final View dividerView;

  public final ImageView iconImage;

  protected CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, Toolbar toolbar, ImageView coverImage, View dividerView,
      ImageView iconImage) {
    // The superclass must be built first. The seven views are then stored in parameter order with
    // no checks, so a null argument simply leaves that field null.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.coverImage = coverImage;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
  }
}
