/*
 * Connects a sixteen-slot view tree to the typed fields of RegistrationFormBinding. The static
 * table maps fifteen view ids to slots 1 to 15. The public constructor has
 * ViewDataBinding.mapBindings fill an array of views from the root, and the private constructor
 * casts each slot and hands it to the superclass. One dirty-flag word tracks pending work:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set. No variables or observable fields are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class BankTransferBinding extends RegistrationFormBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Maps view ids to their index in the bindings array
	static {
		// There are no included layouts, so mapBindings receives null for them.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is left out of this table because the root view lands there, as the FrameLayout
		// cast of bindings[0] below shows.
		sViewsWithIds.put(R.id.parent, 1);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.mainCard, 2);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.cardNumberWrapper, 3);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryLabelTv, 4);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.countriesTV, 5);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.nameEditText, 6);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.accountEditText, 7);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.prefixEditText, 8);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.bankEditText, 9);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.branchEditText, 10);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.checkEditText, 11);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.confirmCheckBox, 12);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.imageView, 13);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnLayout, 14);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnsave, 15);
	}
	/**
	 * Any non-zero value means bindings are pending; -1 sets every bit, so the binding reads as
	 * dirty before the first executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public BankTransferBinding(DataBindingComponent bindingComponent, View root) {
		// The size 16 is one past the highest slot in sViewsWithIds (15), so the array has room
		// for the root at slot 0 and for slots 1 to 15.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}
	private BankTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order. For example, the first
		// EditText is bindings[7] (accountEditText), and the root FrameLayout at bindings[0] comes
		// second to last. The local field count of 0 means nothing is observed.
		super(bindingComponent, root, 0
			, (android.widget.EditText) bindings[7]
			, (android.widget.EditText) bindings[9]
			, (android.widget.EditText) bindings[10]
			, (android.widget.RelativeLayout) bindings[14]
			, (com.google.android.material.button.MaterialButton) bindings[15]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.EditText) bindings[11]
			, (android.widget.CheckBox) bindings[12]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[13]
			, (androidx.cardview.widget.CardView) bindings[2]
			, (android.widget.EditText) bindings[6]
			, (android.widget.RelativeLayout) bindings[1]
			, (android.widget.FrameLayout) bindings[0]
			, (android.widget.EditText) bindings[8]
			);
		// The tag on progressContainer is reset before setRootTag ties this binding to the root
		// view.
		this.progressContainer.setTag(null);
		setRootTag(root);
		// Marks the binding dirty so that the first scheduled pass runs executeBindings.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Writes no values to the views; clearing the flags under the lock ends the pending state
		// that hasPendingBindings reports.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	@Override
	public boolean hasPendingBindings() {
		// Reads the flags under the same lock that invalidateAll and executeBindings use to write
		// them.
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
			// Any non-zero value counts as pending, and the flag is set before requestRebind so
			// the scheduled pass sees it.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is handled, so the result is false for every id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }
}
