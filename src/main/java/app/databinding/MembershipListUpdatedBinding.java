/*
 * Exposes the membership-list layout's views through MembershipListBindingBase and accepts the
 * ActivityMembershipListUpdated screen as its one variable. The public constructor lets
 * mapBindings fill an 8-slot array before delegating. The private constructor casts the slots into
 * the base class, tags the root and calls invalidateAll. From then on mDirtyFlags is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings; executeBindings never
 * reads the stored activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.ActivityMembershipListUpdated;
import com.zentadex.motivationgym.R;

public class MembershipListUpdatedBinding extends MembershipListBindingBase {

    /**
     * Included layouts
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the FrameLayout root; ids take slots 1 to 7, matching the size 8 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.headerImage, 3);
        sViewsWithIds.put(R.id.textLabel, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.layout_list, 6);
        sViewsWithIds.put(R.id.companies_recycler_view, 7);
    }

    private final FrameLayout mRootLayout;

    /**
     * -1 sets every bit, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public MembershipListUpdatedBinding(DataBindingComponent bindingComponent, View root) {
        //The body of the constructor is moved to the method below.
        //so that the code can be called before calling the base constructor,
        //however no class variables can be accessed since they're not initialized yet
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MembershipListUpdatedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: the RecyclerView from slot 7 comes
        // third, before the header image from slot 3.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.LinearLayout) bindings[6], (android.view.View) bindings[5], (android.widget.TextView) bindings[4]);

        mRootLayout = (android.widget.FrameLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll(); // setDirty, so that executePendingBinding will be called
    }

    @Override
    public void setActivity(ActivityMembershipListUpdated activity) {
        // Stores the screen without marking anything dirty, so no rebind follows.
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            // Only BR.activity is accepted; the cast throws ClassCastException on any other type,
            // and any other id returns false.
            setActivity((ActivityMembershipListUpdated) variable);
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
