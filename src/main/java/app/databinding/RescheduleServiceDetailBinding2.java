/*
 * Gives typed access to the views of a service rescheduling screen. These include the toolbar, the
 * service and appointment spinners, date entry, the staff and time slot lists, the price display,
 * the reschedule and express checkout buttons, and a progress bar. mapBindings collects the root
 * frame plus 33 id-mapped views, which the private constructor casts into the superclass's fields.
 * The only variable is the activity, stored by setActivity when setVariable sees the matching id;
 * executeBindings applies nothing and just clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.RescheduleServiceDetailActivity;
import com.zentadex.motivationgym.R;

public class RescheduleServiceDetailBinding2 extends RescheduleServiceDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers run from 1 to 33 in layout id order, and slot 0 stays free for the root
     * FrameLayout that appears further down the cast list.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.main_layout, 1);
        viewIdMap.put(R.id.appBar, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.topLayout, 4);
        viewIdMap.put(R.id.relativeSelectServiceSpinner, 5);
        viewIdMap.put(R.id.txtLabelSelectService, 6);
        viewIdMap.put(R.id.dropDownArrowSelectService, 7);
        viewIdMap.put(R.id.spinnerSelectService, 8);
        viewIdMap.put(R.id.relativeSpinner, 9);
        viewIdMap.put(R.id.txtLabel, 10);
        viewIdMap.put(R.id.dropDownArrow, 11);
        viewIdMap.put(R.id.linearRound, 12);
        viewIdMap.put(R.id.textViewPrice, 13);
        viewIdMap.put(R.id.spinnerAppointment, 14);
        viewIdMap.put(R.id.dateInputLayout, 15);
        viewIdMap.put(R.id.labelSelectDate, 16);
        viewIdMap.put(R.id.dateEditText, 17);
        viewIdMap.put(R.id.icCalender, 18);
        viewIdMap.put(R.id.cardStaff, 19);
        viewIdMap.put(R.id.staff_recycler_view, 20);
        viewIdMap.put(R.id.emptyLayout, 21);
        viewIdMap.put(R.id.emptyTextView, 22);
        viewIdMap.put(R.id.time_slot_recycler_view, 23);
        viewIdMap.put(R.id.btnAddToCartLayout, 24);
        viewIdMap.put(R.id.price_linear_layout, 25);
        viewIdMap.put(R.id.priceLayout, 26);
        viewIdMap.put(R.id.originalPriceTxt, 27);
        viewIdMap.put(R.id.priceTxt, 28);
        viewIdMap.put(R.id.freePaidLayout, 29);
        viewIdMap.put(R.id.featuredTxt, 30);
        viewIdMap.put(R.id.expressCheckoutButton, 31);
        viewIdMap.put(R.id.btnReschedule, 32);
        viewIdMap.put(R.id.progressBar, 33);
    }

    /**
     * Every read and write below holds this object's lock.
     */
    private long dirtyFlags = -1;

    public RescheduleServiceDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 34 is one root slot plus the 33 mapped ids, so this count must be raised together with
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, viewIdMap));
    }

    private RescheduleServiceDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: the second argument is slot 24
        // (btnAddToCartLayout), and the FrameLayout root from slot 0 is the nineteenth. Two
        // MaterialButtons (slots 32 and 31) and two Spinners (slots 14 and 8) share types, so
        // swapping either pair compiles but binds the wrong view.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (LinearLayout) bindings[24]
                , (MaterialButton) bindings[32]
                , (CardView) bindings[19]
                , (EditText) bindings[17]
                , (RelativeLayout) bindings[15]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[7]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[22]
                , (MaterialButton) bindings[31]
                , (TextView) bindings[30]
                , (LinearLayout) bindings[29]
                , (AppCompatImageView) bindings[18]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[27]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[25]
                , (TextView) bindings[28]
                , (ProgressBar) bindings[33]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[9]
                , (Spinner) bindings[14]
                , (Spinner) bindings[8]
                , (RecyclerView) bindings[20]
                , (TextView) bindings[13]
                , (RecyclerView) bindings[23]
                , (Toolbar) bindings[3]
                , (CardView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
        );
        // Clearing the tag left on this view comes before setRootTag, which attaches this binding
        // to the root.
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(RescheduleServiceDetailActivity Activity) {
        // Only assigns the field and marks nothing dirty; because executeBindings reads no
        // variables, the views are unaffected.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero bit keeps hasPendingBindings true until the scheduled pass runs
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An object that is not a RescheduleServiceDetailActivity throws a ClassCastException
        // here, while null passes the cast and clears the stored activity.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((RescheduleServiceDetailActivity) variable);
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
