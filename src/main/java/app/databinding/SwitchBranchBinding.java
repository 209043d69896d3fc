/*
 * Binds a branch-switching screen's views (a toolbar, a list, and an offline panel with a retry
 * button) to fields in its superclass, keeping the root LinearLayout in a private field. One id
 * table drives a single tree walk into nine slots, which the private constructor casts and
 * forwards. The screen object is the only accepted layout variable and is stored without touching
 * any view; binding work is limited to setting and clearing one flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

@SuppressWarnings("unchecked")
public class SwitchBranchBinding extends app.databinding.SwitchBranchActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 8 come from these ids; slot 0 is reserved for the root, giving the count of 9
        // passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.my_recycler_view, 3);
        viewsWithIds.put(R.id.offlineLayout, 4);
        viewsWithIds.put(R.id.unlock_layout, 5);
        viewsWithIds.put(R.id.unlock_img, 6);
        viewsWithIds.put(R.id.tvOffline, 7);
        viewsWithIds.put(R.id.btnRetry, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SwitchBranchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private SwitchBranchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; for example, slot 8, btnRetry, becomes the
        // AppCompatButton argument, second in line.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slot 0 is the root and stays in this class instead of going to the superclass; its tag
        // is cleared next.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // Set to 2 so hasPendingBindings reports true until executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setActivity(@Nullable com.zentadex.activity.SwitchBranchActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id falls through to false; a non-matching object type throws
        // ClassCastException in the cast.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.SwitchBranchActivity) variable);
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
