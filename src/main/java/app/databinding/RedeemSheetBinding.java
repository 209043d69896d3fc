/*
 * Binds a redeem bottom sheet layout of 26 slots: a title, a close icon, status, name, code, date
 * and balance rows, a restricted notice and two buttons, all handed to the parent class. The class
 * accepts no variables: setVariable rejects every id, and executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class RedeemSheetBinding extends OrderSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id gets a slot from 1 to 25. Slot 0 is reserved for the root LinearLayout, which is why
     * mapBindings is asked for 26 entries.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleBottomSheet,1);
        viewIdMap.put(R.id.closeImg,2);
        viewIdMap.put(R.id.nonRedeemableLayout,3);
        viewIdMap.put(R.id.tv_cannot_redeem,4);
        viewIdMap.put(R.id.statusPlaceHolder,5);
        viewIdMap.put(R.id.tvStatus,6);
        viewIdMap.put(R.id.suspendedPlaceHolder,7);
        viewIdMap.put(R.id.tvSuspended,8);
        viewIdMap.put(R.id.namePlaceHolder,9);
        viewIdMap.put(R.id.tvName,10);
        viewIdMap.put(R.id.CodePlaceHolder,11);
        viewIdMap.put(R.id.tvCode,12);
        viewIdMap.put(R.id.activationDatePlaceHolder,13);
        viewIdMap.put(R.id.tvActivationDate,14);
        viewIdMap.put(R.id.ExpiryDatePlaceHolder,15);
        viewIdMap.put(R.id.tvExpiryDate,16);
        viewIdMap.put(R.id.balanceDivider,17);
        viewIdMap.put(R.id.balanceLayout,18);
        viewIdMap.put(R.id.BalancePlaceHolder,19);
        viewIdMap.put(R.id.tvBalance,20);
        viewIdMap.put(R.id.restrictedLayout,21);
        viewIdMap.put(R.id.tvRestrictedString,22);
        viewIdMap.put(R.id.layoutButtons,23);
        viewIdMap.put(R.id.btnCancel,24);
        viewIdMap.put(R.id.btnReturnToCart,25);



    }
    private final LinearLayout rootView;
    private long dirtyFlags;

    public RedeemSheetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings stores each view at its slot index, so 26 must stay one above the highest
        // mapped index. Mapping a new id to 26 means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewIdMap));
    }

    private RedeemSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, which differs from slot
        // order. Slot 19 (BalancePlaceHolder) comes first and slot 8 (tvSuspended) comes last. If
        // a cast type does not match the actual view, construction fails with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[19],(TextView) bindings[11],(TextView) bindings[15],(TextView) bindings[13],(View) bindings[17]
        ,(LinearLayout) bindings[18],(AppCompatButton) bindings[24],(AppCompatButton) bindings[25]
                ,(ImageView) bindings[2],(LinearLayout) bindings[23],(TextView) bindings[9],(LinearLayout) bindings[3]
        ,(LinearLayout) bindings[21],(TextView) bindings[5],(TextView) bindings[7],(TextView) bindings[1]
                ,(TextView) bindings[14],(TextView) bindings[20],(TextView) bindings[4],(TextView) bindings[12]
                ,(TextView) bindings[16],(TextView) bindings[10],(TextView) bindings[22]
                ,(TextView) bindings[6],(TextView) bindings[8]);
        // invalidateAll below replaces this with 2, so hasPendingBindings is true until the first
        // executeBindings.
        this.dirtyFlags = -1;
        this.rootView= (LinearLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This binding stores no variables, so the result is false for every id passed in.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can request a rebind.
        return false;
    }
}
