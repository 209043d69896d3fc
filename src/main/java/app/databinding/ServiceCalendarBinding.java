/*
 * Exposes the service calendar screen's views through CalendarBindingBase, accepts a
 * ServiceTimeSlotFragment as its one variable, and nests the binding of an included cart button
 * layout. mapBindings fills a 20-slot array using both the include table and the id table. The
 * private constructor passes the nested binding from slot 2 to the base class along with the
 * views. executeBindings, hasPendingBindings and invalidateAll each act on this binding's
 * mDirtyFlags and then on calendarHeader, so the nested layout is refreshed together with this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

import app.viewmodel2.ServiceTimeSlotFragment;

public class ServiceCalendarBinding extends CalendarBindingBase {

    /**
     * Included layouts
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 1 holds one include of cart_button_layout whose binding
        // goes into slot 2; the id table therefore starts at slot 3.
        sIncludes.setIncludes(1, new String[]{"cart_button_layout"}, new int[]{2}, new int[]{R.layout.cart_button_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.dateLayoutParent, 5);
        sViewsWithIds.put(R.id.calendarView, 6);
        sViewsWithIds.put(R.id.testTxt, 7);
        sViewsWithIds.put(R.id.timeSlotsLayout, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.emptyLayout, 10);
        sViewsWithIds.put(R.id.emptyIcon, 11);
        sViewsWithIds.put(R.id.emptyText, 12);
        sViewsWithIds.put(R.id.slots_recycler_view, 13);
        sViewsWithIds.put(R.id.waitlistLayout, 14);
        sViewsWithIds.put(R.id.waitlistIcon, 15);
        sViewsWithIds.put(R.id.waitlistDivider, 16);
        sViewsWithIds.put(R.id.waitlistJoinText, 17);
        sViewsWithIds.put(R.id.waitlistEndIcon, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    public ServiceCalendarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private ServiceCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the local field count, and slot 2 is cast to SummaryBinding,
        // the included layout's binding.
        super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[3], (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[6], (androidx.cardview.widget.CardView) bindings[5], (android.widget.ImageView) bindings[11], (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[12], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (SummaryBinding) bindings[2], (android.widget.LinearLayout) bindings[19], (androidx.recyclerview.widget.RecyclerView) bindings[13], (com.google.android.material.tabs.TabLayout) bindings[9], (android.widget.TextView) bindings[7], (androidx.cardview.widget.CardView) bindings[8], (androidx.appcompat.widget.Toolbar) bindings[4], (android.view.View) bindings[16], (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[15], (android.widget.TextView) bindings[17], (androidx.cardview.widget.CardView) bindings[14]);

        // Here slot 1 is the RelativeLayout that contains the include, while slot 0, the
        // CoordinatorLayout root, went to the base class; both tags are cleared.
        mRootLayout = (android.widget.RelativeLayout) bindings[1];
        mRootLayout.setTag(null);
        rootLayout.setTag(null);
        // Registers calendarHeader as a child of this binding before the first bind is requested.
        setContainedBinding(calendarHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setScreen(ServiceTimeSlotFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The nested binding's pending work runs after this binding clears its own flags.
        ViewDataBinding.executeBindingsOn(calendarHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (calendarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidating the child too makes the next pass rebind it as well.
        calendarHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.screen == variableId) {
            setScreen((ServiceTimeSlotFragment) variable);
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
