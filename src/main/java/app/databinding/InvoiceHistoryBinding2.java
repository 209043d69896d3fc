/*
 * Binds the invoice history screen's layout. The public constructor has mapBindings collect 13
 * view slots using the static id table, and the private constructor casts those slots into the
 * parent's fields. After that the binding tracks only a dirty flag: executeBindings clears it
 * without writing to any view, and the activity variable is simply stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ActivityInvoiceHistory;
import com.zentadex.motivationgym.R;

public class InvoiceHistoryBinding2 extends InvoiceHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives each view id its slot in the array that mapBindings returns. Slot 0 is not listed
     * because it holds the root RelativeLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.datesLayout, 3);
        viewIdMap.put(R.id.branchNameLayout, 4);
        viewIdMap.put(R.id.tvDate, 5);
        viewIdMap.put(R.id.invoiceNumLayout, 6);
        viewIdMap.put(R.id.tvBranchName, 7);
        viewIdMap.put(R.id.dateInputLayout, 8);
        viewIdMap.put(R.id.tvInvoiceStatus,9);
        viewIdMap.put(R.id.invoiceHistoryList,10);
        viewIdMap.put(R.id.emptyText,11);
        viewIdMap.put(R.id.imgEmpty,12);

    }

    private final RelativeLayout rootView;
    private long dirtyFlags;
    public InvoiceHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length, one above the highest mapped index of 12, so slot 0 is left for
        // the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private InvoiceHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1]
                ,(LinearLayout) bindings[4],(LinearLayout) bindings[8]
                ,(CardView) bindings[3],(LinearLayout) bindings[11],(ImageView) bindings[12]
                ,(RecyclerView) bindings[10],(LinearLayout)bindings[6],(Toolbar) bindings[2],(TextView)bindings[7],(TextView)bindings[5]
                ,(TextView)bindings[9]);
        // invalidateAll below overwrites this with 2 straight away, so hasPendingBindings reports
        // true until the first executeBindings runs.
        this.dirtyFlags = -1;
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(ActivityInvoiceHistory activity) {
        // Only the field changes here; no dirty bit is set and no rebind is requested.
        this.activity = activity;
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
        // Returns true only for the activity variable id. Any other id returns false and stores
        // nothing.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityInvoiceHistory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
