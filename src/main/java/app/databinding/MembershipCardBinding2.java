/*
 * Binds a RelativeLayout-rooted card layout to typed views: a header card, an image card, two
 * images, two text views and a RecyclerView. It declares no data variables. mapBindings returns 8
 * slots; the parent receives slots 1 to 7, and this class keeps slot 0, the root, in its own
 * field. Dirty flags are the sole state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.motivationgym.R;

public class MembershipCardBinding2 extends ServiceGroupsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 7 in listed order; slot 0 is the root's.
        sViewsWithIds.put(R.id.headerCard, 1);
        sViewsWithIds.put(R.id.gym_img, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.branchNameTxt, 4);
        sViewsWithIds.put(R.id.crown_img, 5);
        sViewsWithIds.put(R.id.membershipNameTxt, 6);
        sViewsWithIds.put(R.id.accessRecyclerView, 7);
    }

    // views
    private final RelativeLayout mRootLayout;

    public MembershipCardBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 8 slots: the root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MembershipCardBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // accessRecyclerView, the last mapped id (slot 7), is the first view passed up; arguments
        // follow the parent's parameter order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[7]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (CardView) bindings[2]
                , (CardView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[6]
        );
        this.mDirtyFlags = -1L;
        // The root is not passed to the parent, so it is kept here; a root that is not a
        // RelativeLayout makes this cast throw.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);

        // Replaces the -1 set above with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so field changes never cause a rebind.
        return false;
    }
}
