/*
 * Builds the concrete binding for a layout of eight views with ids under a root FrameLayout. The
 * public constructor lets ViewDataBinding's mapBindings walk the inflated tree into a nine-slot
 * array. The private constructor then casts the slots into the base class's view fields and marks
 * the binding dirty. The only variable, activity, is stored, but executeBindings never reads it
 * and just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.ActivityForgetPassword;
import com.zentadex.motivationgym.R;

public class ForgetPasswordBindingImpl extends ForgetPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array so mapBindings can place views it finds
     * by id; for example, R.id.btnNext lands in slot 8.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    private final FrameLayout rootLayout3;

    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll replaces it with 2. Any
     * nonzero value means bindings are pending, and 0 means they have been executed.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.headerImage, 3);
        sViewsWithIds.put(R.id.emailOnlyLayout, 4);
        sViewsWithIds.put(R.id.emailLinkLabel, 5);
        sViewsWithIds.put(R.id.emailFieldWrapper, 6);
        sViewsWithIds.put(R.id.emailField, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
    }

    public ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 9 is the array size: slots 1 to 8 come from sViewsWithIds, plus slot 0 for the root.
        this(bindingComponent, view,
                mapBindings(
                        bindingComponent,
                        view,
                        9,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ForgetPasswordBindingImpl(
            DataBindingComponent bindingComponent, View view,
            Object[] bindings
    ) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 8 is
        // passed third. Each cast throws if the view with that id has another type; for example,
        // the view with R.id.appBar must be a CardView.
        super(
                bindingComponent,
                view,
                0,
                (androidx.cardview.widget.CardView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.widget.Button) bindings[8],
                (android.widget.EditText) bindings[7],
                (com.google.android.material.textfield.TextInputLayout) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.RelativeLayout) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );

        this.rootLayout3 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag links the view
        // back to this binding.
        this.rootLayout3.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    /**
     * Only stores the reference; it neither changes mDirtyFlags nor requests a rebind.
     */
    @Override
    public void setActivity(ActivityForgetPassword activity) {
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads the flags under the same lock that executeBindings and invalidateAll use to write
     * them. After construction it returns true, because the flags hold 2, and it returns false
     * once executeBindings has reset them to 0.
     */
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

    /**
     * Returns true only for BR.activity, and false for any other id so callers know the variable
     * does not belong to this layout. A null value passes the cast, while an object of another
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityForgetPassword) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false because a local field count of 0 means no observable fields are registered to
     * report changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
