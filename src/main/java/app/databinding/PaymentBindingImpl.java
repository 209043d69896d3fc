/*
 * Concrete binding for a layout that holds an app bar, a toolbar and a CardInputWidget under a
 * root LinearLayout. The public constructor has mapBindings fill a four-slot array, and the
 * private one casts the slots into the base class's fields, tags the root and requests a first
 * pass. The binding tracks only the activity variable and evaluates no expressions, so
 * executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.PaymentActivity;
import com.zentadex.motivationgym.R;

public class PaymentBindingImpl extends PaymentActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // views
    private final LinearLayout containerLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        // Together with slot 0 for the root, these three ids give the four slots that the public
        // constructor asks mapBindings for.
        sViewsWithIds.put(R.id.card_input_widget, 3);
    }

    public PaymentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(
                        bindingComponent,
                        view,
                        4,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private PaymentBindingImpl(
            DataBindingComponent bindingComponent, View view,
            Object[] bindings
    ) {
        // The card widget in slot 3 is passed before the toolbar in slot 2, because the arguments
        // follow the base constructor's parameter order.
        super(
                bindingComponent,
                view,
                0,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (com.stripe.android.view.CardInputWidget) bindings[3],
                (androidx.appcompat.widget.Toolbar) bindings[2]
        );

        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);

        setRootTag(view);

        // Sets mDirtyFlags from -1 to 2 and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs and sets the flags to 0.
        invalidateAll();
    }

    @Override
    public void setActivity(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads the flags under the lock that executeBindings and invalidateAll also hold, so it never
     * sees a half-finished update.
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
     * Returns true only for BR.activity. A value that is not a PaymentActivity throws
     * ClassCastException, while null is accepted and clears the stored activity.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((PaymentActivity) variable);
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
