/*
 * Binds a list screen's views to fields held by its superclass. A static id-to-slot table drives a
 * single tree walk at construction, and the private constructor casts each slot to its view type.
 * No layout variables exist, so setVariable refuses every id, and executeBindings only clears the
 * pending flag that the constructor sets through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

@SuppressWarnings("unchecked")
public class ClassListBinding extends app.databinding.ProgressListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is left for the root
        // view, so the table starts at 1, and the highest slot, 9, needs an array of 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_layout, 1);
        viewsWithIds.put(R.id.emptyText, 2);
        viewsWithIds.put(R.id.imgEmpty, 3);
        viewsWithIds.put(R.id.dateLayoutParent, 4);
        viewsWithIds.put(R.id.dateLayout, 5);
        viewsWithIds.put(R.id.dateTextView, 6);
        viewsWithIds.put(R.id.class_recycler_view, 7);
        viewsWithIds.put(R.id.sticky, 8);
        viewsWithIds.put(R.id.progressBar, 9);
    }

    public ClassListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private ClassListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Each cast
        // must match the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 marks a full rebind, and hasPendingBindings stays true until
                // executeBindings resets the word to 0.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is refused, so a caller binding any variable gets false back.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
