/*
 * Binding handle for a membership list layout, exposing its app bar, RecyclerView and toolbar as
 * final fields and declaring one bindable ActivityMembershipList variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ActivityMembershipList;

public abstract class ActivityMembershipListBinding extends ViewDataBinding {
  /**
   * Protected and never assigned in this class. It is filled only through the subclass's
   * setActivity implementation.
   */
  protected ActivityMembershipList activity;

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  protected ActivityMembershipListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(ActivityMembershipList activity);
}
