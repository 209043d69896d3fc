/*
 * Builds the binding for a payment-method screen with an app bar, a toolbar, two labelled icons
 * for the payment options, a divider and a button row with a next button. A static table gives the
 * nine view ids slots 1 to 9, mapBindings returns a ten-slot array with the root at 0, and the
 * private constructor casts each slot into the superclass's view parameters. One activity variable
 * can be set; binding itself only clears a dirty flag, since no view reads a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.PaymentGatewayActivity;
import com.zentadex.motivationgym.R;

public class PaymentGatewayBinding extends PaymentGatewayBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_stripe, 3);
        sViewsWithIds.put(R.id.iv_stripe, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tv_payTabs, 6);
        sViewsWithIds.put(R.id.iv_payTabs, 7);
        sViewsWithIds.put(R.id.btnLayout, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    public PaymentGatewayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaymentGatewayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass: btnNext is slot 9 but the third view
        // argument, and slot 7 is passed before slot 4.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (MaterialButton) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (Toolbar) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (View) bindings[5]
        );
        // The root must be a ConstraintLayout; as slot 0 it has its tag cleared, and setRootTag
        // ties this binding to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setActivity(PaymentGatewayActivity activity) {
        this.activity = activity;
    }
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L marks the rebind pending; requestRebind then schedules executeBindings, which
            // zeroes the flag so hasPendingBindings turns false.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is recognised; its value is cast, so a wrong type throws, and any other
        // id returns false with nothing stored.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((PaymentGatewayActivity) variable);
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
