/*
 * Binds the class list screen. One pass over the inflated view tree fills a 10-slot array, and
 * every view in it, the root FrameLayout included, goes to the CustomRecyclerBinding constructor.
 * setViewModel stores a ClassesFragment in the inherited viewModel field without scheduling a
 * rebind. executeBindings only clears the dirty flags, so no view receives a bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.utils.CustomRecyclerView;

import app.viewmodel2.ClassesFragment;

public class ClassListBinding2 extends CustomRecyclerBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 stays free for the root, and the nine ids fill slots 1 to 9. That gives the array
    // size 10 passed to mapBindings below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.main_layout, 1);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.emptyText, 2);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgEmpty, 3);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.noDataText, 4);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.disabled_heading_text, 5);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.disabled_detail_text, 6);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.class_recycler_view, 7);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.paginationProgressBar, 8);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.progressBar, 9);
  }

  public ClassListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ClassListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. For example,
    // bindings[7] (class_recycler_view) comes first, and the root bindings[0] is ninth.
    super(bindingComponent, root, 0
        , (CustomRecyclerView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[4]
        , (ProgressBar) bindings[8]
        , (FrameLayout) bindings[0]
        , (LinearLayout) bindings[9]
        );
    // loadingContainer is an inherited field set by the super constructor. Its tag is cleared
    // before setRootTag attaches this binding to the root view.
    this.loadingContainer.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * The -1 is assigned after super() returns and is replaced at once by the constructor's
   * invalidateAll.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending. requestRebind then schedules executeBindings, which
        // sets the flags back to zero.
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
   * Accepts any id and value, stores nothing, and always returns true.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setViewModel(ClassesFragment ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered; the local field count passed up is
    // 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; no view is written.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
