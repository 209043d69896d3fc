/*
 * Binds a single TextView, titleText, to the text field held by the superclass, inside a
 * LinearLayout root. The constructor maps two slots and triggers a full invalidation. Each pass
 * writes the current text when dirty bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextBinding extends TitleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mRootView;

    public SimpleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // With no id map, mapBindings finds slot 1 only through the binding tag on the view; slot
        // 0 is the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
        );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // Clears the binding tag once the view has been located.
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read into a local once, so the check and the write use the same value.
        String text = this.text;
        // The mask 0x3 covers both bit 0x1 and bit 0x2; after invalidateAll, 0x2 & 0x3 = 2, which
        // is non-zero, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the write when the TextView already shows equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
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
            // Sets only bit 0x2, which passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Static variable initialization

    static {
        sIncludes = null;

        sViewsWithIds = null;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so this always returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
