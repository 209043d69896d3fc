/*
 * Connects a door-unlock screen to the fields of AbstractAccessControlBinding: a toolbar, a
 * tap-to-unlock section, a connecting section with an animation, a thank-you section with message
 * and continue button, and an unlock button with the door name. ViewDataBinding.mapBindings fills
 * 18 slots, the root ConstraintLayout at 0 and 17 mapped views, and the private constructor casts
 * each for the superclass. An AccessControl object arrives through setVariable or setAccessControl
 * and is only stored. executeBindings writes no view and just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class UnlockSuccessBinding extends AbstractAccessControlBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Values are bindings slots 1 to 17. With slot 0 for the root this gives the 18 passed to
     * mapBindings, and each value must agree with the index cast in the private constructor.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.appBar, 1);
        VIEW_ID_MAP.put(R.id.toolbar, 2);
        VIEW_ID_MAP.put(R.id.relativeBg, 3);
        VIEW_ID_MAP.put(R.id.thank_you_layout, 4);
        VIEW_ID_MAP.put(R.id.unlock_success_img, 5);
        VIEW_ID_MAP.put(R.id.tvThankYou, 6);
        VIEW_ID_MAP.put(R.id.tv_message, 7);
        VIEW_ID_MAP.put(R.id.tv_continue, 8);
        VIEW_ID_MAP.put(R.id.connecting_layout, 9);
        VIEW_ID_MAP.put(R.id.unlock_layout, 10);
        VIEW_ID_MAP.put(R.id.unlock_img, 11);
        VIEW_ID_MAP.put(R.id.tv_tap, 12);
        VIEW_ID_MAP.put(R.id.connecting_img, 13);
        VIEW_ID_MAP.put(R.id.tvConnecting, 14);
        VIEW_ID_MAP.put(R.id.animationView, 15);
        VIEW_ID_MAP.put(R.id.doorNameTv, 16);
        VIEW_ID_MAP.put(R.id.btnUnlock, 17);
    }
    private long dirtyFlags = -1L;

    public UnlockSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_ID_MAP));
    }
    private UnlockSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            );
        // constraintLayout is an inherited field. Its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks work as pending, so hasPendingBindings returns true from
                // construction until the first executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAccessControl(com.zentadex.nfcdooraccess.AccessControl AccessControl) {
        // Stores the object without setting a dirty bit or requesting a rebind, so no view is
        // updated by this call.
        this.accessControl = AccessControl;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Casts to AccessControl, so a different type under that id throws ClassCastException. Any
        // other id yields false and nothing is stored.
        if (com.zentadex.motivationgym.BR.accessControl == variableId) {
            setAccessControl((com.zentadex.nfcdooraccess.AccessControl) variable);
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
