/*
 * Binds the memberships list layout without data: a static table assigns five view ids to slots 1
 * to 5 of the array mapBindings fills, the private constructor casts those slots in order for
 * ListBinding, and the dirty flag only tracks whether a rebind is pending, since no variable or
 * observed field exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

/**
 * Binding of the memberships list screen: image, list and progress inside two containers.
 */
public class MembershipListBindingImpl extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are slot indexes in the array mapBindings returns and must match the casts below; a
     * new view needs an entry here, a larger count and one more cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.listRecycler, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    // slot 0: the root, found by its layout tag
    private final View mboundView0;
    /**
     * Set to -1 so it reads as pending until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public MembershipListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 6 is the root at slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MembershipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
        // No layout variables exist, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
