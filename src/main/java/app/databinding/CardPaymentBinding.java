/*
 * Binds a card-entry layout that has no data variables. The constructor locates sixteen views:
 * fifteen by resource id, plus slot 0, the FrameLayout. It hands them to the superclass and tags
 * the root. The flag word only records whether a pass is pending; executeBindings clears it and
 * writes nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardPaymentBinding extends CardFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps fifteen resource ids to slots 1 to 15 of the bindings array. Slot 0, the FrameLayout,
     * is not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts as -1 (every bit set) until the constructor's invalidateAll sets it to 0x2, the only
     * bit this class assigns.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view must carry the parent id in the layout, or slot 1 stays null.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.parent, 1);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.mainCard, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_choose, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.view_choose, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tv_stripe, 5);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tv_pay_tabs, 6);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.layAddNewCard, 7);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addImg, 8);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cardNumberWrapper, 9);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.nameOnCardEditText, 10);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.card_input_widget, 11);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.confirmCheckBox, 12);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cardLinearLayout, 13);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnLayout, 14);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnsave, 15);
    }

    /**
     * mapBindings returns an array of 16 slots, which the private constructor unpacks by index.
     */
    public CardPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the superclass constructor, not the slot numbers; for example,
     * slot 8 is passed first and slot 4 last. Each cast must match the view type in the layout, or
     * construction throws ClassCastException.
     */
    private CardPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.stripe.android.view.CardInputWidget) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clears the binding marker on progressLayout, then tags the root with this binding.
        // invalidateAll runs last so that a pass is scheduled only after every field is set.
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound from data, so a pass only resets the pending flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the single pending bit and schedules a pass, which only clears it again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No variable id is recognised: the argument is ignored and every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
