/*
 * Binds an environment-picker layout to 24 view fields, with no variables, included layouts or
 * binding expressions. The constructor fills a 24-slot array from the view tree, passes each slot
 * to the superclass cast to its widget type, and tags the root. A binding pass does nothing except
 * clear the dirty flag. After the first pass, hasPendingBindings therefore reports false until
 * invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.motivationgym.R;

public class EnvironmentPickerBinding extends InputFormBinding {

    /**
     * Set to null in the static block because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;


    public EnvironmentPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slots 1 to 23 come from sViewsWithIds; mapBindings fills slot 0 with the root view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private EnvironmentPickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means there are no observable local fields. The arguments follow the superclass
        // order, not slot order: slot 23 (R.id.backToEnviromentTv) comes first as a TextView, and
        // the CoordinatorLayout at slot 0 comes near the end.
        super(bindingComponent, view, 0
                    , (TextView) bindings[23]
                    , (RelativeLayout) bindings[1]
                    , (AppCompatButton) bindings[19]
                    , (AppCompatButton) bindings[20]
                    , (TextInputEditText) bindings[22]
                    , (TextView) bindings[16]
                    , (TextInputLayout) bindings[21]
                    , (TextView) bindings[13]
                    , (View) bindings[5]
                    , (TextView) bindings[12]
                    , (TextView) bindings[3]
                    , (ScrollView) bindings[6]
                    , (EditText) bindings[18]
                    , (TextView) bindings[10]
                    , (AppCompatImageView) bindings[4]
                    , (RelativeLayout) bindings[17]
                    , (TextView) bindings[15]
                    , (TextView) bindings[14]
                    , (CoordinatorLayout) bindings[0]
                    , (RelativeLayout) bindings[2]
                    , (TextView) bindings[8]
                    , (TextView) bindings[7]
                    , (TextView) bindings[11]
                    , (TextView) bindings[9]
        );
        // Removes the tag that mapBindings used to locate rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass, and it is what
            // makes hasPendingBindings return false.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 marks the layout dirty; any non-zero value makes
            // hasPendingBindings return true until the next pass.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears this flag.
        requestRebind();
    }





    // Static variable initialization

    static {
        sIncludes = null;
        // Every slot number here must match the cast at the same index in the private constructor;
        // moving an id to another slot would cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_layout, 1);
        sViewsWithIds.put(R.id.pinLayout, 2);
        sViewsWithIds.put(R.id.enterPinTV, 3);
        sViewsWithIds.put(R.id.icClosePin, 4);
        sViewsWithIds.put(R.id.dividerPin, 5);
        sViewsWithIds.put(R.id.environmentParentLayout, 6);
        sViewsWithIds.put(R.id.sandboxTv, 7);
        sViewsWithIds.put(R.id.qaTv, 8);
        sViewsWithIds.put(R.id.stagingTv, 9);
        sViewsWithIds.put(R.id.hotFixTv, 10);
        sViewsWithIds.put(R.id.shadowTv, 11);
        sViewsWithIds.put(R.id.doorAccessTv, 12);
        sViewsWithIds.put(R.id.demoTv, 13);
        sViewsWithIds.put(R.id.ngRokTv, 14);
        sViewsWithIds.put(R.id.liveTv, 15);
        sViewsWithIds.put(R.id.customTv, 16);
        sViewsWithIds.put(R.id.layout_custom_url, 17);
        sViewsWithIds.put(R.id.et_custom_url, 18);
        sViewsWithIds.put(R.id.btnCancel, 19);
        sViewsWithIds.put(R.id.btnEnter, 20);
        sViewsWithIds.put(R.id.customWrapper, 21);
        sViewsWithIds.put(R.id.customEditText, 22);
        sViewsWithIds.put(R.id.backToEnviromentTv, 23);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is rejected with false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here triggers a rebind.
        return false;
    }
}
