package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.PaymentMethodFragment;

import com.zentadex.motivationgym.R;

/**
 * Binds a layout with no bound expressions: the dirty flags only track whether the first full
 * rebind has run.
 */
public class PaymentMethodsBinding extends RecyclerListBinding  {

    private static final ViewDataBinding.i_2 sIncludes = null;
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
    
    public PaymentMethodsBinding(e_2 bindingComponent, View root) {
        // Seven slots: index 0 is the root, 1 to 6 are the views registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentMethodsBinding(e_2 bindingComponent, View root, Object[] bindings) {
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
        // Tags the root with this binding so it can be found again from the view.
        B(root);

        // Marks the binding dirty and requests the initial rebind.
        s();
    }
    @Override
    public void setFragment(PaymentMethodFragment viewModel) {
        // Stores the fragment without setting a dirty bit, so changing it never triggers a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void i() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean q() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void s() {
        synchronized(this) {
            // 0x2 is the only flag this binding uses; it is set once here and cleared in i().
            mDirtyFlags = 0x2L;
        }
        y();
    }

}
