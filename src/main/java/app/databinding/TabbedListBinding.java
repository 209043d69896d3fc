/*
 * Base binding for a list screen holding eight typed views, among them a tab strip, a RecyclerView
 * and a button, plus one bindable view-model variable. A subclass passes the views to the
 * protected constructor in declared order and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.viewmodel.PlaylistViewModel;

public abstract class TabbedListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout emptyStateLayout;

  /**
   * No adapter or layout manager is set here; the list shows nothing until its owner supplies
   * both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected PlaylistViewModel viewModel;

  /**
   * Each view argument is stored as-is in the final field of the same name, in the order listed.
   */
  protected TabbedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, LinearLayout topLayout, FrameLayout container, ImageView icon,
      RelativeLayout emptyStateLayout, RecyclerView recyclerView, LinearLayout bottomLayout,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.topLayout = topLayout;
    this.container = container;
    this.icon = icon;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable PlaylistViewModel viewModel);
}
