/*
 * Binds the dialog layout's views to typed fields without applying any expressions. The public
 * constructor has mapBindings walk the root view and collect the root plus the seven id-mapped
 * views into an array, which the private constructor casts and hands to the superclass. Binding
 * state is a single dirty-flag word: invalidateAll marks it and schedules a rebind,
 * executeBindings only clears it, and no variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.motivationgym.R;

public class CategoriesDialogBinding extends AutoCompleteFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each layout view id to its slot in the array mapBindings fills; slot 0 is kept for the
     * root, so the ids use slots 1 to 7.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_textview, 1);
        viewIdMap.put(R.id.icClose, 2);
        viewIdMap.put(R.id.dialog_text_input_layout, 3);
        viewIdMap.put(R.id.categoriesAutocompleteTextview, 4);
        viewIdMap.put(R.id.layoutButtons, 5);
        viewIdMap.put(R.id.btnNo, 6);
        viewIdMap.put(R.id.btnYes, 7);
    }

    private long dirtyFlags = -1;

    public CategoriesDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 is the root slot plus the seven ids in viewIdMap, and it has to grow
        // whenever an id is added there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private CategoriesDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[7]
                , (AutoCompleteTextView) bindings[4]
                , (TextInputLayout) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
        );
        this.couponAppliedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is recognised, so every call returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
