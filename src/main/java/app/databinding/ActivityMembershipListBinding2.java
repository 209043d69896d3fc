/*
 * Binds a layout with an app bar, toolbar and RecyclerView to an activity variable, with no
 * binding expressions. The constructors map the view tree into four slots, pass slots 1 to 3 to
 * the superclass, keep slot 0 as the root layout and schedule a first pass. Dirty state is one
 * long: invalidateAll sets one bit and requests a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ActivityMembershipList;
import com.zentadex.motivationgym.R;

/**
 * Data binding implementation of {@link ActivityMembershipListBinding}.
 */
public class ActivityMembershipListBinding2 extends ActivityMembershipListBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The numbers are the slot indexes the private constructor casts from; slot 0 is the root.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.appBar, 1);
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.rvMembershipList, 3);
  }

  /**
   * The root view of the bound layout.
   */
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;

  public ActivityMembershipListBinding2(
      final DataBindingComponent bindingComponent,
      final View view) {

    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIdMap));
  }

  private ActivityMembershipListBinding2(
      final DataBindingComponent bindingComponent, final View view, Object[] rawBindings) {
    super(
            bindingComponent,
            view,
            0,
            (AppBarLayout) rawBindings[1],
            (RecyclerView) rawBindings[3],
            (Toolbar) rawBindings[2]);

    // The root sits in slot 0; its tag is cleared once mapping is done.
    this.rootLayout = (LinearLayout) rawBindings[0];
    this.rootLayout.setTag(null);

    setRootTag(view);

    invalidateAll();
  }

  /**
   * Only stores the activity: no dirty bit is set, no rebind is requested, and executeBindings
   * never reads it.
   */
  @Override
  public void setActivity(final ActivityMembershipList activity) {
    this.activity = activity;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {

      if (dirtyFlags != 0)
        return true;

    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }

    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityMembershipList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
