/*
 * Binds the password login layout, with one activity variable and no observable fields. The public
 * constructor maps the tree into 11 slots, slot 0 being the root and slots 1 to 10 the ids in the
 * table. The private constructor casts them into the superclass fields, tags the root and
 * schedules a first pass. setVariable accepts only the activity id, and the dirty-flag methods
 * share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class LoginPasswordBindingImpl extends LoginPasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.headerImage, 3);
        sViewsWithIds.put(R.id.emailOnlyLayout, 4);
        sViewsWithIds.put(R.id.imgWrapper, 5);
        sViewsWithIds.put(R.id.personImage, 6);
        sViewsWithIds.put(R.id.passwordFieldWrapper, 7);
        sViewsWithIds.put(R.id.passwordField, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
        sViewsWithIds.put(R.id.linkForgotPassword, 10);
    }

    public LoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: bindings[9], R.id.btnNext, is third and
        // cast to Button, and bindings[0], the root, is cast to FrameLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the mapping tag on this view, then tags the root with this binding.
        this.frameContainer.setTag(null);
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
            // A nonzero flag makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setActivity(com.zentadex.activity.LoginPasswordActivity Activity) {
        // Only keeps the reference, with no dirty bit set and no rebind requested.
        this.mActivity = Activity;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.activity, casting the value to LoginPasswordActivity. Any other id
        // returns false and leaves the binding unchanged.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.LoginPasswordActivity) variable);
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
