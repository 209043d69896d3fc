/*
 * Gives typed access to a calendar screen's views: the app bar and toolbar, a MaterialCalendarView
 * with month label and arrow icons, tabs, an event RecyclerView with empty and count labels, and
 * several cards. A subclass resolves these views and passes them, in parameter order, to the
 * constructor, which stores each in a public final field. The class also carries one variable, a
 * ServiceTimeSlotFragment, whose setter setScreen is left for the subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.viewmodel2.ServiceTimeSlotFragment;

public abstract class CalendarBindingBase extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final MaterialCalendarView calendarView;
    public final CardView calendarCard;
    public final ImageView prevIcon;
    public final LinearLayout headerLayout;
    public final TextView monthLabel;
    public final CoordinatorLayout rootLayout;
    /**
     * Unlike the other fields, this holds a SummaryBinding object rather than a View, so its own
     * views are reached through it.
     */
    public final SummaryBinding calendarHeader;
    public final LinearLayout bottomLayout;
    public final RecyclerView eventList;
    public final TabLayout tabs;
    public final TextView emptyLabel;
    public final CardView summaryCard;
    public final Toolbar toolbar;
    public final View divider;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView countLabel;
    public final CardView footerCard;
    // variables
    protected ServiceTimeSlotFragment screen;

    /**
     * Nineteen arguments follow the three framework ones, and several share a type (three
     * TextViews, three CardViews, three ImageViews, two LinearLayouts), so a subclass that passes
     * two of them in the wrong order still compiles but fills the wrong fields.
     */
    protected CalendarBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , MaterialCalendarView calendarView
        , CardView calendarCard
        , ImageView prevIcon
        , LinearLayout headerLayout
        , TextView monthLabel
        , CoordinatorLayout rootLayout
        , SummaryBinding calendarHeader
        , LinearLayout bottomLayout
        , RecyclerView eventList
        , TabLayout tabs
        , TextView emptyLabel
        , CardView summaryCard
        , Toolbar toolbar
        , View divider
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView countLabel
        , CardView footerCard
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.calendarView = calendarView;
        this.calendarCard = calendarCard;
        this.prevIcon = prevIcon;
        this.headerLayout = headerLayout;
        this.monthLabel = monthLabel;
        this.rootLayout = rootLayout;
        this.calendarHeader = calendarHeader;
        this.bottomLayout = bottomLayout;
        this.eventList = eventList;
        this.tabs = tabs;
        this.emptyLabel = emptyLabel;
        this.summaryCard = summaryCard;
        this.toolbar = toolbar;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.countLabel = countLabel;
        this.footerCard = footerCard;
    }
    /**
     * Abstract, so each subclass decides how the fragment is stored and whether setting it
     * triggers a rebind.
     */
    public abstract void setScreen(ServiceTimeSlotFragment screen);
}
