/*
 * Binds the add-to-cart screen layout to typed view references and holds a ServiceAddCartActivity
 * variable, but writes no expression to the views. The constructor resolves views into a
 * twelve-slot array through mapBindings and hands them to the superclass by slot. It then clears
 * the root's tag, registers the binding on the root and marks everything dirty; the later
 * executeBindings pass only clears that dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.ServiceAddCartActivity;
import com.zentadex.motivationgym.R;

public class AddToCartBinding extends ServiceAddCartBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, which is still
     * nonzero, so hasPendingBindings reports work until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Each entry maps a layout id to its slot in the bindings array; slot 0 is absent because
        // the root frame is located by its tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.topLayout, 4);
        sViewsWithIds.put(R.id.dateInputLayout, 5);
        sViewsWithIds.put(R.id.dateEditText, 6);
        sViewsWithIds.put(R.id.spinnerAppointment, 7);
        sViewsWithIds.put(R.id.textViewPrice, 8);
        sViewsWithIds.put(R.id.labelText, 9);
        sViewsWithIds.put(R.id.expandableListView, 10);
        sViewsWithIds.put(R.id.btnAddToCart, 11);
    }

    public AddToCartBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 gives slots 0 through 11, matching the highest slot used above (11 for
        // btnAddToCart); a new id with a higher slot needs this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddToCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass parameter expects, so a layout that puts a
        // different view type under one of these ids fails here with ClassCastException; the 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (MaterialButton) bindings[11]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[5]
            , (ExpandableListView) bindings[10]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (Spinner) bindings[7]
            , (TextView) bindings[8]
            , (Toolbar) bindings[3]
            , (CardView) bindings[4]
            );
        // The root frame's tag was needed only so mapBindings could place it in slot 0, and it is
        // cleared once the reference is held; setRootTag then stores this binding on the root
        // view.
        this.progressFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setCartActivity(ServiceAddCartActivity cartActivity) {
        // Only stores the reference: no dirty bit is raised and no rebind is requested, and
        // executeBindings reads nothing from this variable.
        this.mCartActivity = cartActivity;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the cartActivity id; any other id returns false and stores nothing, and an
        // object of another type throws ClassCastException on the cast below.
        if (com.zentadex.motivationgym.BR.cartActivity == variableId) {
            setCartActivity((ServiceAddCartActivity) variable);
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
