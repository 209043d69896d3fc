/*
 * Binds one toggle row: a label and a switch show a ToggleItem's name and checked state and
 * forward switch changes to a CheckableTreeAdapter. The two setters record which input changed in
 * mDirtyFlags (0x1 for the item, 0x2 for the adapter) and request a rebind, while invalidateAll
 * sets 0x4. executeBindings copies and clears the flags under the lock. It refreshes the text and
 * check state when the item changed or everything was invalidated, and attaches the switch
 * listener only on a full invalidation. Switch changes come back through onCheckedChanged, which
 * reads the current adapter and item at call time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.adapter.CheckableTreeAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.forms.generated.callback.CheckedChangeListener;
import interfaces.ToggleItem;

public class ToggleItemBinding2 extends PreferenceItemBinding implements CheckedChangeListener.CheckedChangeHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with source id 1 and attached to the switch in
     * executeBindings.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedListener;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ToggleItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the label and the switch. Both maps are null, so the views are
        // found by tag rather than by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToggleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchMaterial) bindings[2]
            , (TextView) bindings[1]
            );
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        toggleSwitch.setTag(null);
        labelText.setTag(null);
        setRootTag(root);

        // Created before invalidateAll so the listener exists when the first executeBindings
        // attaches it.
        onCheckedListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }
    @Override
    public void setSettingsViewModel( CheckableTreeAdapter Presenter) {
        this.mSettingsViewModel = Presenter;
        synchronized(this) {
            // Flag 0x2 is not tested in executeBindings. The adapter is read fresh in
            // onCheckedChanged, so no views need refreshing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFeedViewModel( ToggleItem Item) {
        this.mFeedViewModel = Item;
        synchronized(this) {
            // Flag 0x1 falls within the 0x5 mask, so the next pass updates the label and the
            // switch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_, boolean callbackArg_1) {
        // Item
        ToggleItem Item = this.mFeedViewModel;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        CheckableTreeAdapter Presenter = this.mSettingsViewModel;

        // sourceId is not consulted because only one listener is registered. With no adapter set
        // the change is dropped, and the item passed on may still be null.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {

            Presenter.onItemCheckChanged(Item, callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Item != null
            boolean itemJavaLangObjectNull = false;
            // Item.getName()
            String ItemGetName = null;
            // Item.getIsChecked()
            boolean ItemGetIsChecked = false;
            // Item
            ToggleItem Item = this.mFeedViewModel;

        // Example: right after construction plus setFeedViewModel, the flags are 0x4|0x1 = 0x5, so
        // both blocks below run and the listener is attached. A later setFeedViewModel alone gives
        // 0x1, which refreshes the text and check state but skips the listener. A null item leaves
        // the name null and the switch unchecked.
        if ((dirtyFlags & 0x5L) != 0) {

            itemJavaLangObjectNull = (Item) != (null);
            if (itemJavaLangObjectNull) {

                ItemGetName = Item.getName();
                ItemGetIsChecked = Item.getIsChecked();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, ItemGetIsChecked);
            TextViewBindingAdapter.setText(this.labelText, ItemGetName);
        }
        // Only a full invalidation re-attaches the listener, since no other flag sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, onCheckedListener, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unmatched ids return false, and a value of the wrong type fails the cast.
        if (com.zentadex.motivationgym.BR.settingsViewModel == variableId) {
            setSettingsViewModel((CheckableTreeAdapter) variable);
        }
        else if (com.zentadex.motivationgym.BR.feedViewModel == variableId) {
            setFeedViewModel((ToggleItem) variable);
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
