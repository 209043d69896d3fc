/*
 * Binds one toggle row to a ToggleItem model and a CheckableTreeAdapter. The model supplies the
 * label text and the switch state, the adapter is attached to a nested RecyclerView, and switch
 * changes are sent back to the adapter. Each setter stores its value, sets its dirty bit and
 * requests a rebind. executeBindings then updates only the views whose masks match the collected
 * bits. The checked-change listener is installed only in a pass that follows invalidateAll, after
 * the switch state has been set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CheckableTreeAdapter;
import app.forms.generated.callback.CheckedChangeListener;
import interfaces.ToggleItem;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zentadex.motivationgym.R;

public class ToggleItemBinding extends PreferencesItemBinding implements CheckedChangeListener.CheckedChangeHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is listed, at slot 4. The views in slots 0 to 3 have no entry here, yet
        // the constructor reads them.
        sViewsWithIds.put(R.id.dividerBg, 4);
    }

    /**
     * The root card and the nested list are kept here because executeBindings attaches the adapter
     * to the list.
     */
    private final CardView mboundView0;
    private final RecyclerView mboundView3;
    /**
     * Created once in the constructor with this binding as its handler. executeBindings hands it
     * to the switch.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback1;
    // bit 0: preferenceModel, bit 1: preferences, bit 2: listener setup
    private long mDirtyFlags = -1L;

    public ToggleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToggleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (SwitchMaterial) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.toggleSwitch.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, because the 0x4 pass that follows installs this listener on
        // the switch.
        mCallback1 = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPreferences(CheckableTreeAdapter Preferences) {
        this.preferences = Preferences;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPreferenceModel(ToggleItem PreferenceModel) {
        this.preferenceModel = PreferenceModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int pos, CompoundButton object, boolean isChecked) {
        // Copies both fields to locals so the call uses one consistent pair. A null adapter drops
        // the change, while a null model is passed on as null.
        ToggleItem preferenceModel = this.preferenceModel;
        CheckableTreeAdapter preferences = this.preferences;

        if (preferences != null) {
            preferences.onGroupCheckChanged(preferenceModel, isChecked);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setter called during this pass
            // sets bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ToggleItem preferenceModel = this.preferenceModel;
        CheckableTreeAdapter preferences = this.preferences;
        boolean preferenceModelIsChecked = false;
        String preferenceModelName = null;

        // Mask 0x5 is bit 0 or the invalidateAll bit. With no model, the label becomes null and
        // the switch unchecked.
        if ((dirtyFlags & 0x5L) != 0 && preferenceModel != null) {
            preferenceModelName = preferenceModel.getName();
            preferenceModelIsChecked = preferenceModel.getIsChecked();
        }
        // Mask 0x6 is bit 1 or bit 2. A null adapter detaches any adapter from the list.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setAdapter(preferences);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setChecked runs before setListeners below, so in the first pass the initial state is
            // applied without calling onCheckedChanged. In later passes the listener is already
            // installed, so a model update that flips the switch goes through onCheckedChanged to
            // the adapter.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, preferenceModelIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, preferenceModelName);
        }
        // Only bit 2, which only invalidateAll sets, installs the listener. No inverse listener is
        // passed.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, mCallback1, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches every mask above (0x5, 0x6 and 0x4), so a full invalidate
            // refreshes all views without setting bits 0 and 1.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.preferences == variableId) {
            setPreferences((CheckableTreeAdapter) variable);
        }
        else if (com.zentadex.motivationgym.BR.preferenceModel == variableId) {
            setPreferenceModel((ToggleItem) variable);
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
