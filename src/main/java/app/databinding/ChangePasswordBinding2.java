/*
 * Concrete binding for a change-password layout. It fills thirteen slots, the root frame in slot 0
 * and twelve views by id, and passes them to the ChangePasswordBinding constructor. It binds no
 * data: executeBindings only clears the dirty state, and the one accepted variable, activity, is
 * stored without scheduling a rebind. The dirty long is shared by executeBindings,
 * hasPendingBindings and invalidateAll under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.activity.ChangePasswordActivity;
import com.zentadex.motivationgym.R;

public class ChangePasswordBinding2 extends ChangePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are no included layouts, so mapBindings receives null for the includes.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBar, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.item_wrapper_layout, 3);
        VIEW_IDS.put(R.id.top_header, 4);
        VIEW_IDS.put(R.id.img, 5);
        VIEW_IDS.put(R.id.oldPasswordWrapper, 6);
        VIEW_IDS.put(R.id.oldPassword, 7);
        VIEW_IDS.put(R.id.newPasswordWrapper, 8);
        VIEW_IDS.put(R.id.newPassword, 9);
        VIEW_IDS.put(R.id.confirmPasswordWrapper, 10);
        VIEW_IDS.put(R.id.confirmPassword, 11);
        VIEW_IDS.put(R.id.btnChangePassword, 12);
    }

    private long mDirtyFlags = -1L;

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size: slot 0 plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (MaterialButton) bindings[12]
                , (TextInputEditText) bindings[11]
                , (TextInputLayout) bindings[10]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (FrameLayout) bindings[0]
                , (Toolbar) bindings[2]
                , (CardView) bindings[4]
        );
        // Clears the mapping tag on the root frame once its slot is filled.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(ChangePasswordActivity activity) {
        // Stores only; no dirty bit or rebind follows.
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        // No view is written, so a pass only resets the flags to zero.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; executeBindings tests no individual bit, so the
            // value 2 has no further effect here.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted. Other ids return false, and a value that is not a
        // ChangePasswordActivity fails the cast.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ChangePasswordActivity) variable);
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
