/*
 * Binds a tabbed screen built from a tab strip, a view pager and an empty-state area with a
 * refresh button. One pass over the inflated view tree fills a 7-slot array, and all seven views,
 * the root RelativeLayout included, go to the TabsViewPagerBinding constructor. setViewModel
 * stores a HomeFragment without scheduling a rebind. executeBindings only clears the dirty flags
 * that construction set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.viewmodel2.HomeFragment;

public class TabsBinding2 extends TabsViewPagerBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six ids fill slots 1 to 6 and slot 0 holds the root, which gives the size 7 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.frame, 1);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.emptyLayout, 2);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgEmpty, 3);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnRefresh, 4);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.tab_layout, 5);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.pager, 6);
  }

  public TabsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in the parent's parameter order. For example, bindings[4] (btnRefresh) comes
    // first and the root bindings[0] fifth, and each cast must match the layout's view type.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (ViewPager) bindings[6]
        , (TabLayout) bindings[5]
        );
    // contentLayout is an inherited field set by the super constructor. Its tag is cleared before
    // the binding is attached to the root.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * Set to -1 after super() returns, then replaced with 0x2 by invalidateAll.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any id and value and returns true without storing anything.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setViewModel(HomeFragment ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags; no view is written.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
