/*
 * Binds the payment methods screen. One pass over the inflated view tree fills a 6-slot array. The
 * app bar, empty-state views, list and toolbar go to the ToolbarListBinding constructor, while the
 * root RelativeLayout is kept in a private field. Construction marks the binding dirty and
 * requests a rebind, which executeBindings answers by clearing the flags alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class PaymentMethodsBinding2 extends ToolbarListBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five ids fill slots 1 to 5, with slot 0 left for the root, which gives the size 6 used
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 1);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 2);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.emptyText, 3);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgEmpty, 4);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.payment_methods_recycler_view, 5);
  }
  // views
  private final RelativeLayout rootLayout;

  public PaymentMethodsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PaymentMethodsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in the parent's parameter order. The root at slot 0 is not among them, so this
    // class holds the root itself.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[5]
        , (Toolbar) bindings[2]
        );
    // The cast requires the layout's root to be a RelativeLayout. Its tag is then cleared, and
    // setRootTag attaches this binding to the root view.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * Set to -1 after super() returns and immediately overwritten with 0x2 by invalidateAll.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    // Any nonzero value marks pending bindings; requestRebind schedules executeBindings.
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
   * Accepts any id and value, keeps nothing, and returns true.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable field is tracked.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flags only; no view changes.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
