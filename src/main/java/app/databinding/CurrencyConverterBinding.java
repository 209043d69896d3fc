/*
 * Maps a nine-slot view tree onto the views that SearchResultsBinding expects, with the root
 * RelativeLayout in slot 0 and eight id-tagged views in slots 1 to 8. The public constructor
 * collects the views through ViewDataBinding.mapBindings, and the private one casts and forwards
 * them, then ties the binding to the root and schedules a first pass. Later passes only clear the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class CurrencyConverterBinding extends SearchResultsBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Maps view ids to their index in the bindings array
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot numbers here must match the bindings[] indexes in the private constructor; for
		// example, btnConvert at slot 5 is cast to Button.
		sViewsWithIds.put(R.id.rv_forms, 1);
		sViewsWithIds.put(R.id.et_countryCode, 2);
		sViewsWithIds.put(R.id.et_amount, 3);
		sViewsWithIds.put(R.id.formattedCurrency, 4);
		sViewsWithIds.put(R.id.btnConvert, 5);
		sViewsWithIds.put(R.id.emptyText, 6);
		sViewsWithIds.put(R.id.imgEmpty, 7);
		sViewsWithIds.put(R.id.tv_empty_text, 8);
	}
	private long mDirtyFlags = -1L;

	public CurrencyConverterBinding(DataBindingComponent bindingComponent, View root) {
		// The count 9 is the eight mapped ids plus the root at slot 0.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private CurrencyConverterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The root RelativeLayout, bindings[0], is passed seventh in the parameter list.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[5]
			, (android.widget.LinearLayout) bindings[6]
			, (android.widget.EditText) bindings[3]
			, (android.widget.EditText) bindings[2]
			, (android.widget.TextView) bindings[4]
			, (android.widget.ImageView) bindings[7]
			, (android.widget.RelativeLayout) bindings[0]
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			, (android.widget.TextView) bindings[8]
			);
		// The tag on headerLayout is cleared before setRootTag links this binding to the root.
		this.headerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// No view values are set; only the pending state is cleared.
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
			// The flag is set before requestRebind, so the scheduled pass finds work pending.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Rejects all ids.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false.
        return false;
    }
}
