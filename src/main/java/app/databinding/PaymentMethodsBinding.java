/*
 * Binds the payment methods list. An empty-state text and image, a recycler view, and an
 * add-payment-method button row with its label are found by id and passed to the parent list
 * binding. A PaymentMethodFragment can be attached as the view model through setVariable or
 * setViewModel, but nothing in the layout reads it, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.PaymentMethodFragment;

import com.zentadex.motivationgym.R;

public class PaymentMethodsBinding extends RecyclerListBinding  {

    /**
     * No includes, so views come only from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.emptyText, 1);
        sViewsWithIds.put(R.id.imgEmpty, 2);
        sViewsWithIds.put(R.id.payment_methods_recycler_view, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
        sViewsWithIds.put(R.id.btnAddPaymentMethod, 5);
        sViewsWithIds.put(R.id.btnText, 6);
    }
    
    public PaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the six mapped ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: button (slot 5), button layout (slot 4), label
        // (slot 6), empty text (slot 1), empty image (slot 2), then the recycler view (slot 3).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void setViewModel(PaymentMethodFragment viewModel) {
        // Only stores the reference; no flag is set and no rebind follows.
        this.mViewModel = viewModel;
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding pending, and executeBindings clears it without testing bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids leave the binding unchanged and return false.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((PaymentMethodFragment) variable);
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
