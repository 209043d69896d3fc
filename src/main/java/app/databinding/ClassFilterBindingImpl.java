/*
 * Binds the class filter layout, which has one variable, the owning activity, and no observable
 * fields. The public constructor maps the inflated tree into 23 slots by the id table. The private
 * constructor casts the slots into the superclass fields, keeps the root ConstraintLayout, tags
 * the root and schedules a first pass. setVariable routes the activity id to setActivity. The
 * dirty-flag methods share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class ClassFilterBindingImpl extends ClassFilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 22 in the order listed, with slot 0 kept for the root. A view added
        // to the layout needs a new slot here and a larger count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.itemView, 3);
        sViewsWithIds.put(R.id.itemLayout, 4);
        sViewsWithIds.put(R.id.icDate, 5);
        sViewsWithIds.put(R.id.class_category_layout, 6);
        sViewsWithIds.put(R.id.icClass, 7);
        sViewsWithIds.put(R.id.class_category_textview, 8);
        sViewsWithIds.put(R.id.class_instructor_layout, 9);
        sViewsWithIds.put(R.id.icInstructors, 10);
        sViewsWithIds.put(R.id.class_instructor_textview, 11);
        sViewsWithIds.put(R.id.class_level_layout, 12);
        sViewsWithIds.put(R.id.icClassLevel, 13);
        sViewsWithIds.put(R.id.class_level_textview, 14);
        sViewsWithIds.put(R.id.start_date_layout, 15);
        sViewsWithIds.put(R.id.icSelectDate, 16);
        sViewsWithIds.put(R.id.start_date_textview, 17);
        sViewsWithIds.put(R.id.end_date_layout, 18);
        sViewsWithIds.put(R.id.icSelectFromDate, 19);
        sViewsWithIds.put(R.id.end_date_textview, 20);
        sViewsWithIds.put(R.id.checkoutButtonLayout, 21);
        sViewsWithIds.put(R.id.btnApply, 22);
    }
    /**
     * The root view, taken from slot 0, which mapBindings fills from the root passed in rather
     * than from the id table.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ClassFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ClassFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, R.id.btnApply
        // sits at 22 but is the second view argument, cast to AppCompatButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Must be assigned before its tag is cleared on the next line, since the field is final
        // and read there.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Nothing is bound in this layout, so executing bindings only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Pending while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings. executeBindings ignores which
            // bit is set and clears all of them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setActivity(com.zentadex.activity.ClassFilterActivity Activity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mActivity = Activity;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.activity. The value is cast to ClassFilterActivity, so an
        // object of another type throws ClassCastException, while null is passed through.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.ClassFilterActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing changed.
        return false;
    }
}
