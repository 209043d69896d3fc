/*
 * Binds a reward summary card. One pass over the inflated view tree fills a 10-slot array, and all
 * ten views, including the root RelativeLayout, go to the SummaryCardBinding constructor.
 * Construction ends with invalidateAll, which marks the binding dirty and requests a rebind. The
 * resulting executeBindings call only clears the flags, because nothing is bound to these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RewardBinding extends SummaryCardBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine ids fill slots 1 to 9 and the root takes slot 0, so mapBindings below is given size 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.rewardNameCard, 1);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.noRewardText, 2);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.rewardNameText, 3);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.listArrowImg, 4);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.redeemedLinear, 5);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.redeemedTxt, 6);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.expiringTxt, 7);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.balanceTxt, 8);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.valueTxt, 9);
  }

  public RewardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private RewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, bindings[8] (balanceTxt) is
    // first and the root bindings[0] is fifth. Each cast must match the view type in the layout.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (AppCompatImageView) bindings[4]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (CardView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        );
    // valueLayout is an inherited field set by the super constructor. Its tag is cleared before
    // setRootTag stores this binding on the root view.
    this.valueLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * The -1 initializer runs after super() and is replaced with 0x2 by the constructor's
   * invalidateAll.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks pending work for hasPendingBindings.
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
   * Ignores both arguments and returns true for every variable id.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered with the base class.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags, so no view is updated.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
