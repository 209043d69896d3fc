/*
 * Binds a code-entry form with a header image, an input field, its wrapper and a next button. The
 * constructor maps five views plus the root and passes all six to the superclass. It declares no
 * variables, so setVariable rejects every id, and executeBindings only clears the dirty flags set
 * by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class GyCodeBinding extends InputFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id takes a slot from 1 to 5; slot 0 is the root.
        sViewsWithIds.put(R.id.headerImage, 1);
        sViewsWithIds.put(R.id.gyCodeLayout, 2);
        sViewsWithIds.put(R.id.gyCodeWrapper, 3);
        sViewsWithIds.put(R.id.gyCodeField, 4);
        sViewsWithIds.put(R.id.btnNext, 5);

    }

    // pending rebind flags; -1 until the first executeBindings
    private long mDirtyFlags = -1L;

    public GyCodeBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 6 covers slots 0 through 5, one more than the highest mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GyCodeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passed in superclass order: the button in slot 5 comes first and the root FrameLayout in
        // slot 0 comes last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        // Clears the inherited progressLayout's tag, attaches this binding to the root, then
        // schedules the first rebind.
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no bindable variables, every id returns false and the value is ignored.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
