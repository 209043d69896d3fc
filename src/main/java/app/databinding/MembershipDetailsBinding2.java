/*
 * Binds a RelativeLayout-rooted details layout to typed views: app bar, toolbar, header and status
 * cards, labels, name, dates, totals, price, a cancel icon and a RecyclerView. It takes one
 * variable, an ActivityMembershipsDetails. mapBindings fills 20 slots; the parent receives slots 1
 * to 19, and this class keeps slot 0, the root, in its own field. setVariable accepts only the
 * activity id and stores the activity without marking it dirty. The dirty-flag word is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the object
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ActivityMembershipsDetails;
import com.zentadex.motivationgym.R;

public class MembershipDetailsBinding2 extends ActivityMembershipsDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing order, so emptyText and imgEmpty take 1 and 2 ahead of appBar
        // at 3; ids 1 to 19 fill every slot except the root's.
        sViewsWithIds.put(R.id.emptyText, 1);
        sViewsWithIds.put(R.id.imgEmpty, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.top_header, 5);
        sViewsWithIds.put(R.id.parentCategories, 6);
        sViewsWithIds.put(R.id.imgStatusMembershipCard, 7);
        sViewsWithIds.put(R.id.imgStatusMembership, 8);
        sViewsWithIds.put(R.id.labelsLayout, 9);
        sViewsWithIds.put(R.id.freePaidLayout, 10);
        sViewsWithIds.put(R.id.featuredTxt, 11);
        sViewsWithIds.put(R.id.membershipName, 12);
        sViewsWithIds.put(R.id.imgCalender, 13);
        sViewsWithIds.put(R.id.membershipDates, 14);
        sViewsWithIds.put(R.id.netTotalValue, 15);
        sViewsWithIds.put(R.id.cancel_divider, 16);
        sViewsWithIds.put(R.id.iv_cancel, 17);
        sViewsWithIds.put(R.id.priceTxt, 18);
        sViewsWithIds.put(R.id.mem_details_recycler_view, 19);
    }

    // views
    private final RelativeLayout mRootLayout;

    public MembershipDetailsBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 20 slots: the root at 0 and the nineteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MembershipDetailsBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Nineteen views go up in the parent's parameter order. appBar (slot 3) is first,
        // cancel_divider (slot 16) is second as a plain View, and top_header (slot 5) is last. The
        // root is not among them.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (View) bindings[16]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[10]
                , (AppCompatImageView) bindings[13]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (CardView) bindings[7]
                , (AppCompatImageView) bindings[17]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[19]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[18]
                , (Toolbar) bindings[4]
                , (CardView) bindings[5]
        );
        // -1 marks every bit dirty until invalidateAll narrows it to 0x2.
        this.mDirtyFlags = -1L;
        // The root must be a RelativeLayout or this cast throws; it is kept here because the
        // parent never receives slot 0.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);

        // Runs after every field is assigned, since it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero keeps hasPendingBindings true until executeBindings runs.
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
    public void setActivity(final ActivityMembershipsDetails activity) {
        // Assignment only: the dirty word is not changed and no rebind is requested.
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole rebind; no view is written.
            this.mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.activity matches; a value of another type for it throws ClassCastException.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityMembershipsDetails) variable);
        }
        else {
            // Every other id is refused.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist, so no field change triggers a rebind.
        return false;
    }
}
