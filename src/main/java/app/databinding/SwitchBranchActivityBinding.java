/*
 * Holds the views of a branch switching screen, which are an app bar, toolbar, action button,
 * title, icon and a RecyclerView of branches, plus an activity variable with an abstract setter.
 * The protected constructor forwards the base arguments to ViewDataBinding and stores each view
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.SwitchBranchActivity;

public abstract class SwitchBranchActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final AppCompatButton actionButton;

  /**
   * The binding only keeps this list; rows appear only after a layout manager and an adapter are
   * attached.
   */
  public final RecyclerView branchList;

  public final RelativeLayout contentLayout;

  public final Toolbar toolbar;

  public final TextView title;

  public final ImageView icon;

  public final LinearLayout container;

  /**
   * Null until something stores a value; the abstract setActivity is the only declared entry
   * point.
   */
  protected SwitchBranchActivity activity;

  protected SwitchBranchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton actionButton, RecyclerView branchList,
      RelativeLayout contentLayout, Toolbar toolbar, TextView title, ImageView icon,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.branchList = branchList;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.title = title;
    this.icon = icon;
    this.container = container;
  }

  /**
   * Abstract, so the subclass defines storage and refresh; a later call replaces the earlier
   * value.
   */
  public abstract void setActivity(SwitchBranchActivity activity);
}
