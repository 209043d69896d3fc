/*
 * Binds a header layout made of a root FrameLayout and one image view found by id. The public
 * constructor maps the view tree into a two-slot array. The private constructor passes slot 1 to
 * the HeaderBinding parent and keeps slot 0, then invalidateAll marks the binding dirty and
 * schedules a rebind. The layout has no variables or observed fields, so executeBindings only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class HeaderImageBinding extends HeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps R.id.headerImage to slot 1; slot 0 holds the root, so the array passed to mapBindings has
   * two entries.
   */
  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout headerLayout;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerImage, 1);
  }

  public HeaderImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HeaderImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        );
    this.headerLayout = (FrameLayout) bindings[0];
    this.headerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true until the scheduled executeBindings
      // resets it to 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
