/*
 * Connects an inflated layout to sixteen typed view references and one model variable. The
 * constructor maps the layout's views into a slot array, hands slots 1 to 16 to the superclass,
 * tags the root and marks everything dirty. setVariable routes the model to setModel, and
 * executeBindings only clears the dirty flags, since no view takes a value from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

/**
 * Binding of the videos filter screen.
 */
public class FilterBindingImpl extends SwitchCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take slots 1 to 16.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggleSwitch, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.listRecycler, 5);
        sViewsWithIds.put(R.id.imageView1, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.imageView3, 8);
        sViewsWithIds.put(R.id.containerLayout, 9);
        sViewsWithIds.put(R.id.infoCard, 10);
        sViewsWithIds.put(R.id.layout1, 11);
        sViewsWithIds.put(R.id.layout2, 12);
        sViewsWithIds.put(R.id.layout3, 13);
        sViewsWithIds.put(R.id.layout4, 14);
        sViewsWithIds.put(R.id.textView1, 15);
        sViewsWithIds.put(R.id.textView2, 16);
    }

    // slot 0: the root, found by its layout tag
    private final View mboundView0;
    /**
     * Bit set of pending work, guarded by this object's lock; it starts at -1, with every bit set,
     * until invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public FilterBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 17 slots are the root plus the sixteen ids in sViewsWithIds; with sIncludes null, no
        // included layouts are expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle; a slot whose view is of another type than its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (View) bindings[0];
        // The plain tag served only to find the root during mapping and is cleared; setRootTag
        // then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable app.viewmodel2.VideosFilterFragment model) {
        // Stored for the screen to read back; no expression of the layout reads it.
        this.mModel = model;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false, telling the caller the
        // variable was not set by this binding.
        if (com.zentadex.motivationgym.BR.model == variableId) {
            setModel((app.viewmodel2.VideosFilterFragment) variable);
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole bind pass: hasPendingBindings turns false and no
            // view is changed.
            mDirtyFlags = 0;
        }
    }
}
