package app.viewmodel2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The bound views of the service booking steps (their bindings are package-private) that the job
 * tests in com.zentadex.activity tap.
 */
public final class ServiceBookingViews {

    private ServiceBookingViews() {
    }

    /** The "next" button of the service's description. */
    public static View next(ServiceViewModel description) {
        return description.binding.includedHeader.achievementLayout;
    }

    /** The resource groups (staff, facility) of the variant step and its "next" button. */
    public static RecyclerView resourceGroups(BookingGroupViewModel variant) {
        return variant.binding.itemList;
    }

    public static View next(BookingGroupViewModel variant) {
        return variant.binding.footerSection.achievementLayout;
    }

    /** The add-ons and the "next" button of the add-on step. */
    public static RecyclerView addOns(DetailViewModel addOns) {
        return addOns.binding.listView;
    }

    public static View next(DetailViewModel addOns) {
        return addOns.binding.contentBinding.achievementLayout;
    }

    /** The free slots of the time slot step and its "book" button. */
    public static RecyclerView slots(ServiceTimeSlotFragment slots) {
        return slots.binding.eventList;
    }

    public static View book(ServiceTimeSlotFragment slots) {
        return slots.binding.calendarHeader.achievementLayout;
    }

    /** The slot step's card that opens the waitlist request. */
    public static View waitlist(ServiceTimeSlotFragment slots) {
        return slots.binding.footerCard;
    }
}
