/*
 * Binds a ten-slot view tree to the fields of CartCounterBinding and keeps slot 0, a
 * CoordinatorLayout, as its own root reference. The constructor fills the slots through
 * ViewDataBinding.mapBindings, passes slots 1 to 9 up by type, and schedules a first pass. After
 * that the dirty-flag word cycles between invalidateAll, which sets it, and executeBindings, which
 * clears it. No variables or observable fields are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class CancellationBottomSheetBinding extends CartCounterBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Maps view ids to their index in the bindings array
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Nine ids take slots 1 to 9; with the root at slot 0, that is why mapBindings is asked
		// for 10 slots.
		sViewsWithIds.put(R.id.bottom_sheet_layout, 1);
		sViewsWithIds.put(R.id.title_textview, 2);
		sViewsWithIds.put(R.id.icClose, 3);
		sViewsWithIds.put(R.id.cancellationTextLabel, 4);
		sViewsWithIds.put(R.id.pointEarnedTextLabel, 5);
		sViewsWithIds.put(R.id.cancellationMessageTxt, 6);
		sViewsWithIds.put(R.id.layoutButtons, 7);
		sViewsWithIds.put(R.id.btnCancel, 8);
		sViewsWithIds.put(R.id.btnConfirm, 9);
	}
	/**
	 * Root view from slot 0, kept here because it is not among the views passed to the superclass.
	 */
	private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootLayout;
	private long mDirtyFlags = -1L;

	public CancellationBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private CancellationBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows the superclass parameters: bindings[1] (bottom_sheet_layout) comes first,
		// followed by the two buttons from slots 8 and 9.
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			, (androidx.appcompat.widget.AppCompatButton) bindings[8]
			, (androidx.appcompat.widget.AppCompatButton) bindings[9]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[2]
			);
		this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		// The root's tag is cleared before setRootTag stores this binding on the root view.
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// There is nothing to write to the views, so only the flags are reset.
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
			// This layout uses bit 0x1; hasPendingBindings only tests for non-zero, so the choice
			// of bit does not change its answer.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is rejected, so the method returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (count 0), so no change asks for a rebind.
        return false;
    }
}
