/*
 * Binds a seven-slot view tree to the fields of MembershipDetailsBinding3 and accepts one
 * variable, an activity. mapBindings fills the slots, and the private constructor casts and passes
 * slots 0 to 6, then links the binding to the root and marks it dirty. setVariable routes the
 * activity id to setActivity, which only stores the value. executeBindings clears the dirty-flag
 * word and invalidateAll sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class MembershipDetailsBindingImpl extends MembershipDetailsBinding3  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Maps view ids to their index in the bindings array
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Six ids take slots 1 to 6; with the root at slot 0, that gives the size 7 used below.
		sViewsWithIds.put(R.id.appBar, 1);
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.emptyText, 3);
		sViewsWithIds.put(R.id.imgEmpty, 4);
		sViewsWithIds.put(R.id.progressBar, 5);
		sViewsWithIds.put(R.id.membership_benefit_details_recyclerview, 6);
	}
	private long mDirtyFlags = -1L;

	public MembershipDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private MembershipDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[0], the root RelativeLayout, is the fourth argument; the RecyclerView at slot 6
		// comes before the ProgressBar at slot 5 because the parameter order decides the sequence.
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[1]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.RelativeLayout) bindings[0]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (android.widget.ProgressBar) bindings[5]
			, (androidx.appcompat.widget.Toolbar) bindings[2]
			);
		// The tag on contentLayout is cleared before setRootTag stores this binding on the root.
		this.contentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public void setActivity(com.zentadex.activity.ActivityMembershipDetails activity) {
        // Only stores the reference: no flag is set and no rebind is requested, so setting the
        // activity does not by itself cause executeBindings to run.
        this.activity = activity;
    }

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clears the pending state without reading activity.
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
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.activity return false. An object of another type fails the cast with
        // ClassCastException, while null passes the cast and is stored.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.ActivityMembershipDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }
}
