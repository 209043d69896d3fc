/*
 * Binds a 16-view date-filter layout that has no binding expressions. The constructor maps the
 * views, passes slots 1 to 15 to PurchaseFilterBinding and keeps the root ConstraintLayout in its
 * own field. It then clears that root's tag and marks bit 0x2 dirty. setVariable accepts only the
 * filterActivity id and stores the activity reference, but no binding reads it, so executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.PurchaseFilterActivity;
import com.zentadex.motivationgym.R;

public class PurchaseFilterBinding2 extends PurchaseFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root is slot 0, so the id-mapped views occupy slots 1 to 15.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.itemView, 3);
        sViewsWithIds.put(R.id.itemLayout, 4);
        sViewsWithIds.put(R.id.icDate, 5);
        sViewsWithIds.put(R.id.start_date_layout, 6);
        sViewsWithIds.put(R.id.icSelectDate, 7);
        sViewsWithIds.put(R.id._textview, 8);
        sViewsWithIds.put(R.id.start_date_textview, 9);
        sViewsWithIds.put(R.id.end_date_layout, 10);
        sViewsWithIds.put(R.id.icSelectFromDate, 11);
        sViewsWithIds.put(R.id.textview, 12);
        sViewsWithIds.put(R.id.end_date_textview, 13);
        sViewsWithIds.put(R.id.checkoutButtonLayout, 14);
        sViewsWithIds.put(R.id.btnApply, 15);
    }
    /**
     * Holds the root view, which is not among the superclass parameters; it is the only view with
     * a binding tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Bits of bindings awaiting evaluation; -1 marks everything dirty.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 16-slot array covering indexes 0 to 15.
     */
    public PurchaseFilterBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PurchaseFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. The views follow the superclass
        // parameter order; for example, the first argument is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The cast must match the root element's class, or construction throws ClassCastException.
        this.mboundView0 =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
            // Bit 0x2 only marks a pending pass, because executeBindings evaluates nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only the field is assigned. No dirty bit is set and no rebind is requested, since no view
     * depends on it.
     */
    @Override
    public void setFilterActivity(@Nullable PurchaseFilterActivity FilterActivity) {
        this.mFilterActivity = FilterActivity;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Only the filterActivity id is accepted; any other id returns false. A value of another type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.filterActivity == variableId) {
            setFilterActivity((PurchaseFilterActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
