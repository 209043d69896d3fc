/*
 * Connects the booking screen layout to the fields of ServiceWaitlistActivityBinding: app bar and
 * toolbar, a service spinner with price, a date field with calendar icon, staff and time-slot
 * lists, notes and an add-to-cart button. The public constructor lets ViewDataBinding.mapBindings
 * collect 23 views, and the private constructor casts each one for the superclass. Slot 0 is the
 * root CoordinatorLayout and slots 1 to 22 come from VIEW_ID_MAP. The only variable it takes is
 * the activity, routed from setVariable to setActivity. executeBindings just clears the dirty
 * flags because no view reads a bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.ServiceWaitlistActivity;
import com.zentadex.motivationgym.R;

public class AppointmentBookingBinding extends ServiceWaitlistActivityBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Keys are layout view ids and values are bindings-array slots. The highest value, 22, plus
     * the root slot gives the 23 passed to mapBindings, and each value must match the index cast
     * in the private constructor.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.appBar, 1);
        VIEW_ID_MAP.put(R.id.toolbar, 2);
        VIEW_ID_MAP.put(R.id.topLayout, 3);
        VIEW_ID_MAP.put(R.id.relativeSpinner, 4);
        VIEW_ID_MAP.put(R.id.txtLabel, 5);
        VIEW_ID_MAP.put(R.id.dropDownArrow, 6);
        VIEW_ID_MAP.put(R.id.linearRound, 7);
        VIEW_ID_MAP.put(R.id.textViewPrice, 8);
        VIEW_ID_MAP.put(R.id.spinnerAppointment, 9);
        VIEW_ID_MAP.put(R.id.dateInputLayout, 10);
        VIEW_ID_MAP.put(R.id.labelSelectDate, 11);
        VIEW_ID_MAP.put(R.id.dateEditText, 12);
        VIEW_ID_MAP.put(R.id.icCalender, 13);
        VIEW_ID_MAP.put(R.id.cardStaff, 14);
        VIEW_ID_MAP.put(R.id.staff_recycler_view, 15);
        VIEW_ID_MAP.put(R.id.timeSlot_recycler_view, 16);
        VIEW_ID_MAP.put(R.id.bottom_layout, 17);
        VIEW_ID_MAP.put(R.id.tv_note_title, 18);
        VIEW_ID_MAP.put(R.id.notes, 19);
        VIEW_ID_MAP.put(R.id.tv_not_available, 20);
        VIEW_ID_MAP.put(R.id.lay_add_to_cart, 21);
        VIEW_ID_MAP.put(R.id.btnAddToCart, 22);
    }
    private long dirtyFlags = -1L;

    public AppointmentBookingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEW_ID_MAP));
    }
    private AppointmentBookingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Spinner) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        // The root in slot 0 goes to the superclass rather than a local field, so rootLayout here
        // is inherited. Its tag is cleared to remove the marker mapBindings relied on, and then
        // setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; hasPendingBindings keeps answering
                // true from here until executeBindings resets it to 0.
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
    public void setActivity(ServiceWaitlistActivity Activity) {
        // Only stores the reference in the inherited field. No dirty bit is set and no rebind is
        // requested, which matches executeBindings reading nothing.
        this.activity = Activity;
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
        // A matching id is cast to ServiceWaitlistActivity, so another object type under that id
        // throws ClassCastException. Any other id returns false, telling the caller the variable
        // was not taken.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ServiceWaitlistActivity) variable);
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
