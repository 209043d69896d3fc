package com.zentadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zentadex.motivationgym.R;
import com.zentadex.start.AppStart;
import com.zentadex.start.StartApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.util.AppPreferences;
import app.viewmodel2.ClassScheduleFragment;
import app.viewmodel2.BookingGroupViewModel;
import app.viewmodel2.CardPaymentFragment;
import app.viewmodel2.ClassesFragment;
import app.viewmodel2.DetailViewModel;
import app.viewmodel2.ServiceBookingViews;
import app.viewmodel2.CommerceViews;
import app.viewmodel2.ServiceTimeSlotFragment;
import app.viewmodel2.ServiceWaitlistFragment;
import app.viewmodel2.ServiceViewModel;
import com.stripe.android.Stripe;
import stubs.backend.Places;

/**
 * The booking tabs of home, run from the launcher against the backend stand-in: the classes tab
 * lists the branch's classes and a tap opens the class; the services tab lists the branch's
 * services and a tap opens the service's booking flow; the member books a class, joins the waitlist
 * of a full one, filters it, books the place another member gives up and leaves it, books a service slot and handles their bookings; a member without a
 * membership opens a class, the member pays for an event through the cart, asks for a service
 * waitlist and joins an event's with a card where the branch asks one, and sees every session of a
 * class they may book several of.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BookingJobsTest {

    /** Each test starts as a fresh process: the app's static flags an earlier test's cart left set (home instead of the Waitlist page) are down. */
    @Before
    public void freshProcess() {
        app.util.AppConstants.isBiometricEnabled = false;
        MainActivity.cartAddedPending = false;
    }

    /** Home, browsing the stand-in's North Studio. */
    private static MainActivity home() {
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.setFirstTimeLaunch(false);
        MainActivity home = (MainActivity) AppStart.launch();
        preferences.putString("branch_code", "NORTH");
        return home;
    }

    private static View show(MainActivity home, Fragment page, int listId) {
        home.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        AppStart.settle();
        return page.requireView().findViewById(listId);
    }

    /** The row the list shows at that position, bound as the list would bind it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void theClassesTabListsTheBranchClassesAndATapOpensTheClass() {
        RecyclerView list = (RecyclerView) show(home(), new ClassesFragment(false), R.id.class_recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // each day's classes come under its date header: today's two daily classes, then tomorrow's
        DateTimeFormatter header = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.US);
        assertEquals(LocalDate.now().format(header) + "\n", textOf(row(list, 0)));
        assertEquals(LocalDate.now().plusDays(1).format(header) + "\n", textOf(row(list, 3)));
        row(list, 1).performClick();
        Intent next = AppStart.settle();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theServicesTabListsTheBranchServicesAndATapOpensTheBooking() {
        RecyclerView list = (RecyclerView) show(home(), new ClassScheduleFragment(), R.id.service_recycler_view);
        // the stand-in's North Studio offers one service (personal training)
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent next = AppStart.settle();
        assertEquals(ServiceCartActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The row of the first class of that name the list shows. */
    private static View rowOf(RecyclerView list, String name) {
        return row(list, positionOf(list, name));
    }

    /** The position of the row of that name. */
    private static int positionOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (textOf(row(list, i)).contains(name + "\n")) return i;
        }
        throw new AssertionError(name + " is not listed");
    }

    /** The row of the class of that name on that day, under the day's header. */
    private static View rowOf(RecyclerView list, String name, LocalDate day) {
        String header = day.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.US)) + "\n";
        for (int i = 0, under = -1; i < list.getAdapter().getItemCount(); i++) {
            String text = textOf(row(list, i));
            if (text.equals(header)) under = i;
            else if (under >= 0 && text.contains(name + "\n")) return row(list, i);
        }
        throw new AssertionError(name + " is not listed on " + day);
    }

    private static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(textOf(((android.view.ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The drawer's page, opened from its menu item. */
    private static View drawerPage(MainActivity home, int item, String name) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppStart.settle();
        return home.getSupportFragmentManager().findFragmentByTag(name).requireView();
    }

    /** The first list the view holds. */
    private static RecyclerView listOf(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = listOf(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        return null;
    }

    /** The screen the intent starts, set up as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends android.app.Activity> T open(Intent intent) {
        T screen = (T) AppStart.start(intent);
        AppStart.settle();
        return screen;
    }

    /** The classes tab of the logged-in member's home, a tap on the class's row and the screen it opens. */
    private static <T extends android.app.Activity> T openClass(MainActivity home, String name) {
        RecyclerView list = (RecyclerView) show(home, new ClassesFragment(false), R.id.class_recycler_view);
        rowOf(list, name).performClick();
        return open(AppStart.settle());
    }

    @Test
    public void theMemberBooksAClassTheirMembershipCoversWithNothingToPay() {
        ClassDetailActivity detail = openClass(MemberLogIn.home(), "Morning Yoga");
        // the membership covers yoga: booking it costs nothing, so it is booked at once
        assertTrue(detail.binding.secondaryButton.isShown());
        detail.binding.secondaryButton.performClick();
        ActivityExpressCheckout checkout = (ActivityExpressCheckout) AppStart.follow(detail);
        checkout.binding.submitButton.performClick();
        AppStart.follow(checkout);
        assertNotNull(Places.booking(AppStart.server(), 5001, 301, LocalDate.now()));
    }

    @Test
    public void aClassTheMembershipTakesAWholePercentOffShowsItOnHomeAndOnTheClass() {
        // a workshop, outside what the membership covers, that its benefit takes 25 percent off, as the server sends it
        com.google.gson.JsonArray classes = AppStart.server().store().list("Classes");
        com.google.gson.JsonObject pilates = new com.google.gson.Gson().fromJson("{\"ClassID\":304,\"Name\":\"Pilates Core\",\"BranchID\":1,"
                + "\"ClassCategoryID\":3,\"AssignedToStaffID\":72,\"AssignedToStaffName\":\"Casey Hart\",\"FacilityID\":1,\"FacilityName\":\"Studio 1\","
                + "\"BranchName\":\"North Studio\",\"DaysOfWeek\":[1,2,3,4,5,6,7],\"StartTime\":\"12:00\",\"EndTime\":\"12:45\",\"Duration\":\"45\","
                + "\"AttendeeMax\":10,\"AttendeeMin\":1,\"PricePerSession\":20.0,\"IsFree\":false,"
                + "\"IsMembershipBenefit\":true,\"CustomerMembershipID\":9001,\"DiscountPercentage\":25}", com.google.gson.JsonObject.class);
        classes.add(pilates);
        // and a class of its category that no benefit discounts (the membership makes Morning Yoga and Spin Express free)
        com.google.gson.JsonObject barre = pilates.deepCopy();
        barre.addProperty("ClassID", 305);
        barre.addProperty("Name", "Barre Basics");
        for (String field : new String[] {"IsMembershipBenefit", "CustomerMembershipID", "DiscountPercentage"}) barre.remove(field);
        classes.add(barre);
        try {
            // home's featured classes
            RecyclerView featured = (RecyclerView) MemberLogIn.home().findViewById(R.id.classesSnapRecyclerView);
            View row = rowOf(featured, "Pilates Core");
            assertEquals("25% Off\n", textOf(row.findViewById(R.id.featuredTxt)));
            // one holder bound to Pilates Core and then to Barre Basics, which has no discount, no longer shows the struck-through price
            app.adapter.ClassListAdapter adapter = (app.adapter.ClassListAdapter) featured.getAdapter();
            app.adapter.ClassListAdapter.ClassViewHolder holder = adapter.createViewHolder(featured, adapter.getItemViewType(0));
            adapter.bindViewHolder(holder, positionOf(featured, "Pilates Core"));
            adapter.bindViewHolder(holder, positionOf(featured, "Barre Basics"));
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.widget_title_icon).getVisibility());
            assertTrue(holder.itemView.findViewById(R.id.originalPriceTxt).getVisibility() != View.VISIBLE);
            row.performClick();
            ClassDetailActivity detail = open(AppStart.settle());
            assertEquals("25% Off", detail.binding.durationText.getText().toString());
        } finally {
            classes.remove(pilates);
            classes.remove(barre);
        }
    }

    @Test
    public void aFullClassOffersItsWaitlistInsteadOfABooking() {
        Places.fill(AppStart.server(), 302, LocalDate.now());
        android.app.Activity next = openClass(MemberLogIn.home(), "Spin Express");
        assertTrue(next instanceof ClassWaitListDetailActivity);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")   // a 1080x1920 px phone, so the drawer's Log Out row stays where it is touched
    public void theMemberJoinsTheWaitlistOfAFullClassBooksThePlaceSamGivesUpAndLeavesIt() {
        LocalDate day = LocalDate.now().plusDays(1);
        int samsPlace = Places.book(AppStart.server(), 5002, 302, day, "18:00");
        Places.fill(AppStart.server(), 302, day);
        MainActivity home = MemberLogIn.home();
        ClassesFragment tab = new ClassesFragment(false);
        rowOf((RecyclerView) show(home, tab, R.id.class_recycler_view), "Spin Express", day).performClick();
        ClassWaitListDetailActivity waitlist = open(AppStart.settle());
        home.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();   // its filter action would answer the waitlist page's
        AppStart.tap(waitlist.binding.footerLayout);
        AppStart.follow(waitlist);
        assertEquals(1, Places.waiting(AppStart.server(), 5001, 302));

        // the drawer's waitlist page lists the entry as Added to Waitlist; filtered by another status, or from the next day, it is gone
        View page = drawerPage(home, R.id.nav_waitlist, "Waitlist");
        assertEquals("Added to Waitlist\n", textOf(shownRow(listOf(page), "Spin Express").findViewById(R.id.statusTextView)));
        filterWaitlist(home, "Available to Book", null);
        assertFalse(listed(page).contains("Spin Express\n"));
        filterWaitlist(home, null, day.plusDays(1));
        assertFalse(listed(page).contains("Spin Express\n"));

        // Sam (regular@example.com) gives his place up from his bookings
        home = logInAgain(home, "regular@example.com", "Regular#2024");
        AppStart.tap(bookingRow(listOf(drawerPage(home, R.id.nav_bookings, "Bookings")), samsPlace).findViewById(R.id.cancelBookingLayout));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        AppStart.settle();
        assertEquals("Cancelled", Places.booking(AppStart.server(), samsPlace).get("BookingStatusTypeName").getAsString());

        // the member's entry is Available to Book: Book opens the class, which the membership books at once
        home = logInAgain(home, MemberLogIn.EMAIL, MemberLogIn.PASSWORD);
        AppStart.tap(shownRow(listOf(drawerPage(home, R.id.nav_waitlist, "Waitlist")), "Spin Express").findViewById(R.id.bookingLayout));
        ClassDetailActivity detail = open(AppStart.settle());
        AppStart.tap(detail.binding.secondaryButton);
        // the screen opens the express checkout and, coming from the waitlist, home behind it (the later start comes first)
        assertEquals(MainActivity.class.getName(), AppStart.settle().getComponent().getClassName());
        ActivityExpressCheckout checkout = open(AppStart.settle());
        AppStart.tap(checkout.binding.submitButton);
        AppStart.follow(checkout);
        assertNotNull(Places.booking(AppStart.server(), 5001, 302, day));

        // the page's bin asks, and the member confirms
        AppStart.tap(shownRow(listOf(drawerPage(home, R.id.nav_waitlist, "Waitlist")), "Spin Express").findViewById(R.id.iv_delete_top));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        AppStart.settle();
        assertEquals(0, Places.waiting(AppStart.server(), 5001, 302));
        AppStart.server().store().list("Bookings").remove(Places.booking(AppStart.server(), 5001, 302, day));   // out again, for the tests that list the member's bookings
    }

    /** The names of the entries the Waitlist page lists, one a line. */
    private static String listed(View page) {
        StringBuilder names = new StringBuilder();
        for (com.zentadex.model.waitlist.WaitListResult entry : ((app.adapter.WaitListAdapter) listOf(page).getAdapter()).items)
            names.append(entry.getItemName()).append('\n');
        return names.toString();
    }

    /** The Waitlist page's filter, opened from its menu action, with that status and first day picked and applied; home comes back and the page loads again. */
    private static void filterWaitlist(MainActivity home, String status, LocalDate from) {
        AppStart.tap(home.findViewById(R.id.action_filter));
        Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WaitListFilterActivity filter = Robolectric.buildActivity(WaitListFilterActivity.class, opened).setup().get();
        if (status != null) {
            AppStart.tap(filter.binding.sortLayout);
            AppStart.tap(shownRow(listOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()), status).findViewById(R.id.tv_title));
        }
        if (from != null) {
            AppStart.tap(filter.binding.statusLayout);
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
            AppStart.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        AppStart.tap(filter.binding.applyButton);
        assertTrue(filter.isFinishing());
        // home comes back to the front as the filter closes, through the controller that set it up
        ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(home), "controller")).pause().resume();
        AppStart.settle();
    }

    /** Logs out from home's drawer, opened and scrolled to its end, and that member in through the log-in screen it lands on; their home. */
    private static MainActivity logInAgain(MainActivity home, String email, String password) {
        home.<androidx.drawerlayout.widget.DrawerLayout>findViewById(R.id.drawer_layout).openDrawer(androidx.core.view.GravityCompat.START, false);
        RecyclerView drawer = (RecyclerView) home.<NavigationView>findViewById(R.id.nav_view).getChildAt(0);
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        AppStart.tap(drawer.findViewById(R.id.nav_logout));
        LoginSelectBranch branches = (LoginSelectBranch) MemberLogIn.logIn((LoginEmailActivity) AppStart.follow(home), email, password);
        MemberLogIn.tapFirst(branches.binding.recyclerView);
        return (MainActivity) AppStart.follow(branches);
    }

    @Test
    public void theMemberJoinsAnEventsWaitlistWithACardWhereTheBranchAsksOne() {
        com.google.gson.JsonObject north = AppStart.server().store().list("Branches").get(0).getAsJsonObject().getAsJsonObject("Setting").getAsJsonObject("WidgetWaitlistSetting");
        north.addProperty("IsClassWaitListRequirePaymentMethodOnline", true);
        try {
            RecyclerView events = (RecyclerView) show(MemberLogIn.home(), new ClassesFragment(true), R.id.class_recycler_view);
            rowOf(events, "Handstand Masterclass").performClick();
            ClassWaitListDetailActivity waitlist = open(AppStart.settle());
            AppStart.tap(waitlist.binding.footerLayout);
            assertEquals(ActivityPaymentEnd.class.getName(), withNewCard(open(AppStart.settle())));
            assertEquals("4444", card(Places.waitlist(AppStart.server(), 5001, 402)).get("Last4").getAsString());
        } finally {
            north.addProperty("IsClassWaitListRequirePaymentMethodOnline", false);
        }
    }

    @Test
    public void theMemberSeesEverySessionOfAClassTheyMayBookSeveralOf() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");   // a 1080x1920 px screen
        ClassDetailActivity detail = openClass(MemberLogIn.home(), "Morning Yoga");
        assertEquals("Book multiple", detail.binding.primaryButton.getText().toString());
        AppStart.tap(detail.binding.primaryButton);
        MultiBookingActivity multi = open(AppStart.settle());
        // the class's daily sessions from today, one a row: scrolled to, each row shows its day
        RecyclerView sessions = multi.findViewById(R.id.recyclerView);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.US);
        assertTrue(sessions.getAdapter().getItemCount() >= 7);
        for (int i = 0; i < sessions.getAdapter().getItemCount(); i++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) sessions.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            View session = sessions.getLayoutManager().findViewByPosition(i);
            android.graphics.Rect visible = new android.graphics.Rect();
            assertTrue("session " + i + " is not drawn", session != null && session.getGlobalVisibleRect(visible) && visible.height() == session.getHeight());
            assertTrue(textOf(session), textOf(session).startsWith("Morning Yoga\n" + LocalDate.now().plusDays(i).format(day) + "\n07:00 - 08:00 / 60 Min\nJordan Lee\n"));
        }
        // the member puts the first session in the cart and goes to the cart
        ((androidx.recyclerview.widget.LinearLayoutManager) sessions.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        AppStart.tap(shownRow(sessions, 0).findViewById(R.id.timeText));
        AppStart.tap(multi.findViewById(R.id.btnGoToCart));
        assertTrue(multi.isFinishing());
        assertEquals(1, AppPreferences.getInstance(multi).getShoppingCart().size());
    }

    /** The row of the booking the member's bookings list shows; the page's scroll view brings it into view when it is touched. */
    private static View bookingRow(RecyclerView list, int bookingId) {
        java.util.List<com.zentadex.model.memberMembership.MemberBookedResult> shown = ((app.adapter.MemberBookingAdapter) list.getAdapter()).bookings;
        for (int i = 0; i < shown.size(); i++)
            if (shown.get(i).getBookingId() == bookingId) return shownRow(list, i);
        throw new AssertionError("booking " + bookingId + " is not listed");
    }

    /** The row at that position as the list lays it out on the screen at 1080x1920 px. */
    private static View shownRow(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " is not laid out");
        return holder.itemView;
    }

    private static View shownRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (textOf(shownRow(list, i)).contains(name + "\n")) return shownRow(list, i);
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void theMemberCancelsABookingAndChecksInToAnother() {
        java.time.LocalDateTime soon = java.time.LocalDateTime.now(java.time.ZoneId.of("Europe/London")).plusMinutes(10);
        int later = Places.book(AppStart.server(), 5001, 301, LocalDate.now().plusDays(2), "07:00");
        int now = Places.book(AppStart.server(), 5001, 401, soon.toLocalDate(), soon.toLocalTime().withSecond(0).withNano(0).toString());
        MainActivity home = MemberLogIn.home();
        RecyclerView bookings = listOf(drawerPage(home, R.id.nav_bookings, "Bookings"));

        // the row shows its buttons from bottom_btns_layout, and no dead Cancel and Confirm of the check-in sheet
        View row = bookingRow(bookings, later);
        assertNull(row.findViewById(R.id.btnCancel));
        assertNull(row.findViewById(R.id.btnConfirm));
        assertEquals(row.findViewById(R.id.bottom_btns_layout), row.findViewById(R.id.buttonRecyclerview).getParent());
        // the grid's Cancel reads against its button
        View cancel = shownRow((RecyclerView) row.findViewById(R.id.buttonRecyclerview), "Cancel");
        int fill = ((android.graphics.drawable.GradientDrawable) cancel.findViewById(R.id.buttonLayout).getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((android.widget.TextView) cancel.findViewById(R.id.tv_title)).getCurrentTextColor(), fill) >= 4.5);
        AppStart.tap(row.findViewById(R.id.cancelBookingLayout));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        AppStart.settle();
        assertEquals("Cancelled", Places.booking(AppStart.server(), later).get("BookingStatusTypeName").getAsString());

        AppStart.tap(bookingRow(bookings, now).findViewById(R.id.checkInLayout));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        AppStart.settle();
        assertTrue(Places.booking(AppStart.server(), now).get("CheckedIn").getAsBoolean());
    }

    @Test
    public void theMemberReschedulesABookingToAnotherClassThatDay() {
        LocalDate day = LocalDate.now().plusDays(3);
        int booking = Places.book(AppStart.server(), 5001, 301, day, "07:00");
        MainActivity home = MemberLogIn.home();
        RecyclerView buttons = bookingRow(listOf(drawerPage(home, R.id.nav_bookings, "Bookings")), booking).findViewById(R.id.buttonRecyclerview);
        AppStart.tap(shownRow(buttons, "Reschedule").findViewById(R.id.tv_title));
        RescheduleClassDetailActivity reschedule = open(AppStart.settle());

        // the class picker lists the classes of the booking's day; the member takes the other one
        AppStart.tap(reschedule.findViewById(R.id.tvClasses));
        pick("Spin Express");
        AppStart.tap(reschedule.findViewById(R.id.btnText));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        AppStart.settle();
        assertEquals(302, Places.booking(AppStart.server(), booking).get("ItemID").getAsInt());
        assertEquals(day.toString(), Places.booking(AppStart.server(), booking).get("StartDate").getAsString());
    }

    @Test
    public void aClassBookingsRescheduleLinkOpensTheClassReschedule() {
        int booking = Places.book(AppStart.server(), 5001, 301, LocalDate.now().plusDays(3), "07:00");
        MainActivity home = MemberLogIn.home();
        AppStart.tap(bookingRow(listOf(drawerPage(home, R.id.nav_bookings, "Bookings")), booking).findViewById(R.id.tv_reschedule));
        android.app.Activity reschedule = open(AppStart.settle());
        assertTrue(String.valueOf(reschedule), reschedule instanceof RescheduleClassDetailActivity);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName() + " in " + screen.getSupportFragmentManager().getFragments());
    }

    /** Touches the name of the row of that name in the latest bottom sheet. */
    private static void pick(String name) {
        AppStart.tap(shownRow(listOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()), name).findViewById(R.id.tv_title));
        AppStart.settle();
    }

    /** The service's steps up to its add-ons; at the variant step the member asks for Riley Stone instead of the first staff member offered. */
    private static DetailViewModel addOnsWithRiley(ServiceCartActivity cart) {
        AppStart.tap(ServiceBookingViews.next(shown(cart, ServiceViewModel.class)));
        AppStart.settle();
        BookingGroupViewModel variant = shown(cart, BookingGroupViewModel.class);
        AppStart.tap(shownRow(ServiceBookingViews.resourceGroups(variant), "Staff"));
        pick("Riley Stone");
        AppStart.tap(ServiceBookingViews.next(variant));
        AppStart.settle();
        return shown(cart, DetailViewModel.class);
    }

    @Test
    public void theMemberBooksAServiceSlotWithTheStaffAndAddOnTheyChose() {
        MainActivity home = MemberLogIn.home();
        ServiceCartActivity cart = openService(home);

        // the add-on step: the massage gun finish is added
        DetailViewModel addOns = addOnsWithRiley(cart);
        offersNoExpressCheckout(addOns);
        AppStart.tap(shownRow(ServiceBookingViews.addOns(addOns), "Massage gun finish").findViewById(R.id.addImage));
        AppStart.tap(shownRow(ServiceBookingViews.addOns(addOns), "Body composition scan").findViewById(R.id.addImage));
        AppStart.tap(ServiceBookingViews.next(addOns));
        AppStart.settle();

        // the slots are Riley's (16:00 and 17:00) tomorrow, so neither has passed whatever the hour; the member takes the later one and books it
        ServiceTimeSlotFragment slots = shown(cart, ServiceTimeSlotFragment.class);
        LocalDate day = LocalDate.now().plusDays(1);
        pickDay(slots, day);
        RecyclerView times = ServiceBookingViews.slots(slots);
        assertEquals(2, times.getAdapter().getItemCount());
        AppStart.tap(shownRow(times, 1));
        assertFalse(slots.requireView().findViewById(R.id.testTxt).isShown());   // the slot's debug line stays hidden
        AppStart.tap(ServiceBookingViews.book(slots));
        AppStart.settle();

        payForTheCart(home);
        com.google.gson.JsonObject booking = Places.booking(AppStart.server(), 5001, 5011, day);
        assertNotNull(booking);
        assertEquals(73, booking.get("StaffID").getAsInt());
        assertEquals("17:00", booking.get("StartTime").getAsString());
        assertEquals(50111, booking.getAsJsonArray("AddOnList").get(0).getAsJsonObject().get("ServicePackageAddOnID").getAsInt());
        // the add-ons (£10 and £5) are charged with the slot (£40), in the one payment the app sent
        assertEquals(55.0, booking.get("AmountPaid").getAsDouble(), 0.001);
        for (com.google.gson.JsonElement sale : AppStart.server().store().list("Sales"))
            if (sale.getAsJsonObject().get("SaleID").getAsInt() == booking.get("SaleID").getAsInt())
                assertEquals(1, sale.getAsJsonObject().getAsJsonArray("PaymentModes").size());
    }

    /** Taps that day on the slot step's calendar, turning to its next page when the day is not on this one. */
    private static void pickDay(ServiceTimeSlotFragment slots, LocalDate day) {
        android.view.ViewGroup calendar = slots.requireView().findViewById(R.id.calendarView);
        for (int page = 0; page < 2; page++, AppStart.tap(((android.view.ViewGroup) calendar.getChildAt(0)).getChildAt(2)))
            for (int r = 0, rows = ((android.view.ViewGroup) calendar.getChildAt(1)).getChildCount(); r < rows; r++)
                for (int c = 0; c < 7; c++) {
                    View cell = ((android.view.ViewGroup) ((android.view.ViewGroup) calendar.getChildAt(1)).getChildAt(r)).getChildAt(c);
                    if (cell.isEnabled() && textOf(cell).equals(day.getDayOfMonth() + "\n")) {
                        AppStart.tap(cell);
                        AppStart.settle();
                        return;
                    }
                }
        throw new AssertionError("no " + day + " on the calendar");
    }

    /** Checks the cart out and pays by card, the stand-in and the card library answering paid. */
    private static void payForTheCart(MainActivity home) {
        Stripe.setPaidForTest(true);
        AppStart.server().setPaid(true);
        try {
            CommerceViews.payByCard(shown(checkOutTheCart(home), CardPaymentFragment.class), "4242424242424242", "12/30", "123");
            AppStart.settle();
        } finally {
            Stripe.setPaidForTest(false);
            AppStart.server().setPaid(false);
        }
    }

    @Test
    public void aMemberWithoutAMembershipOpensAClassAtItsFullPrice() {
        ClassDetailActivity detail = openClass(MemberLogIn.home("regular@example.com", "Regular#2024"), "Morning Yoga");
        assertEquals("£12.00", detail.binding.dateText.getText().toString());
        assertTrue(detail.binding.detailLayout.isShown());
    }

    @Test
    public void theMemberPaysForAnEventThroughTheCart() {
        MainActivity home = MemberLogIn.home();
        RecyclerView events = (RecyclerView) show(home, new ClassesFragment(true), R.id.class_recycler_view);
        rowOf(events, "Open Day Workshop").performClick();
        EventDetailActivity event = open(AppStart.settle());
        // a paid event offers no express booking: it goes to the cart
        assertFalse(event.findViewById(R.id.expressCheckoutButton).isShown());
        // the attendee row reads its label and count before any touch; the event gives no benefit, so no benefit row
        assertEquals("People attending\n1\n", textOf(event.findViewById(R.id.peopleAttendingCounter)));
        assertFalse(event.findViewById(R.id.customerMembershipBenefitsCounter).isShown());
        event.findViewById(R.id.btnClassAddCart).performClick();
        AppStart.settle();
        payForTheCart(home);
        com.google.gson.JsonObject booking = Places.booking(AppStart.server(), 5001, 401, LocalDate.of(2027, 1, 10));
        assertNotNull(booking);
        assertEquals(15.0, booking.get("AmountPaid").getAsDouble(), 0.001);
    }

    @Test
    public void aBenefitedEventShowsItsDiscountedPriceWithTax() {
        // an event, outside what the membership covers, that its benefit takes 10 percent off, taxed at 5 percent, as the server sends it
        com.google.gson.JsonArray classes = AppStart.server().store().list("Classes");
        com.google.gson.JsonObject workshop = new com.google.gson.Gson().fromJson("{\"ClassID\":403,\"Name\":\"Mobility Workshop\",\"BranchID\":1,"
                + "\"ClassCategoryID\":3,\"IsEvent\":true,\"AssignedToStaffID\":72,\"AssignedToStaffName\":\"Casey Hart\",\"FacilityID\":1,\"FacilityName\":\"Studio 1\","
                + "\"BranchName\":\"North Studio\",\"Dates\":[\"2027-01-11\"],\"StartTime\":\"10:00\",\"EndTime\":\"11:00\",\"Duration\":\"60\","
                + "\"AttendeeMax\":10,\"AttendeeMin\":1,\"PricePerSession\":20.0,\"MemberPrice\":20.0,\"IsFree\":false,\"TotalTaxPercentage\":5,"
                + "\"IsMembershipBenefit\":true,\"CustomerMembershipID\":9001,\"DiscountPercentage\":10}", com.google.gson.JsonObject.class);
        classes.add(workshop);
        try {
            rowOf((RecyclerView) show(MemberLogIn.home(), new ClassesFragment(true), R.id.class_recycler_view), "Mobility Workshop").performClick();
            EventDetailActivity event = open(AppStart.settle());
            // 20.00 less 10 percent is 18.00, and 5 percent tax on that adds 0.90
            app.databinding.ClassDetailBinding shown = org.robolectric.util.ReflectionHelpers.getField(event, "binding");
            assertEquals("£18.90", shown.dateText.getText().toString());
        } finally {
            classes.remove(workshop);
        }
    }

    @Test
    public void aServicePackageShowsTheChosenStaffMembersSlotsAndAddsTheOneTapped() {
        MainActivity home = MemberLogIn.home();
        com.google.gson.JsonArray packages = null;
        for (com.google.gson.JsonElement service : AppStart.server().store().list("Services"))
            if (service.getAsJsonObject().get("ServiceID").getAsInt() == 501) packages = service.getAsJsonObject().getAsJsonArray("ServicePackageList");
        // Personal Training's 60 minutes, opened as its service page opens it
        ServiceAddToCartActivity book = open(new Intent(home, ServiceAddToCartActivity.class).putExtra("packageID", 5011).putExtra("serviceID", 501)
                .putExtra("serviceName", "Personal Training").putExtra("list", new java.util.ArrayList<>(java.util.Arrays.asList(
                        new com.google.gson.Gson().fromJson(packages, com.zentadex.model.services.ServicePackageList[].class)))));
        // Jordan Lee, the first staff member, has 09:00, 10:00, 11:00 and 14:00; Riley Stone 16:00 and 17:00
        assertEquals(4, book.binding.rvTimeSlots.getAdapter().getItemCount());
        book.binding.rvStaff.scrollToPosition(1);   // the staff row is a swipe across
        AppStart.tap(shownRow(book.binding.rvStaff, 1));
        AppStart.settle();
        assertEquals(2, book.binding.rvTimeSlots.getAdapter().getItemCount());
        AppStart.tap(shownRow(book.binding.rvTimeSlots, 1));
        AppStart.tap(book.binding.btnAddToCart);
        java.util.List<com.zentadex.model.ShoppingCartModel> cart = AppPreferences.getInstance(home).getCartItems();
        assertEquals("17:00", cart.get(cart.size() - 1).getServiceStartTime());
    }

    /** The service's slot step, reached through its steps with what each offers first. */
    private static ServiceTimeSlotFragment slotStep(MainActivity home) {
        ServiceCartActivity cart = openService(home);
        AppStart.tap(ServiceBookingViews.next(shown(cart, ServiceViewModel.class)));
        AppStart.settle();
        AppStart.tap(ServiceBookingViews.next(shown(cart, BookingGroupViewModel.class)));
        AppStart.settle();
        AppStart.tap(ServiceBookingViews.next(shown(cart, DetailViewModel.class)));
        AppStart.settle();
        return shown(cart, ServiceTimeSlotFragment.class);
    }

    /** Home's Services tab and its Personal Training, the booking steps it opens. */
    private static ServiceCartActivity openService(MainActivity home) {
        return openService(home, "Personal Training");
    }

    @Test
    public void theMemberAsksForAServiceWaitlistWithTheStaffTheyChoseAndACard() {
        MainActivity home = MemberLogIn.home();
        ServiceCartActivity cart = openService(home);
        AppStart.tap(ServiceBookingViews.next(addOnsWithRiley(cart)));
        AppStart.settle();
        AppStart.tap(ServiceBookingViews.waitlist(shown(cart, ServiceTimeSlotFragment.class)));
        AppStart.settle();

        // the branch names no time brackets of its own, so the request offers "Anytime"
        View request = shown(cart, ServiceWaitlistFragment.class).requireView();
        AppStart.tap(shownRow(listOf(request), "Anytime"));
        AppStart.tap(request.findViewById(R.id.btnClassAddCart));
        // North asks a payment method for it: the request goes to checkout, which sets the card up and sends it
        assertEquals(ActivityPaymentEnd.class.getName(), withNewCard(open(AppStart.settle())));
        com.google.gson.JsonObject entry = Places.waitlist(AppStart.server(), 5001, 501);
        com.google.gson.JsonObject asked = entry.getAsJsonArray("ItemList").get(0).getAsJsonObject();
        assertEquals(73, asked.get("StaffID").getAsInt());
        assertEquals("Riley Stone", asked.get("StaffName").getAsString());
        assertEquals("4444", card(entry).get("Last4").getAsString());

        // the drawer's waitlist page: the entry's View waitlist lists the request, asked under the member's membership
        View page = drawerPage(home, R.id.nav_waitlist, "Waitlist");
        AppStart.tap(shownRow(listOf(page), "Personal Training").findViewById(R.id.viewWaitListLayout));
        WaitListServiceActivity requests = open(AppStart.settle());
        View listed = shownRow(listOf(requests.getWindow().getDecorView()), 0);
        assertTrue(textOf(listed), textOf(listed).contains("Anytime"));
        assertEquals("Monthly Unlimited", ((android.widget.TextView) listed.findViewById(R.id.tv_membership_name)).getText().toString());
        // the page's type row reads All; Classes & Events, loaded with the page's Apply, leaves the service entry out
        assertEquals("All\n", textOf(page.findViewById(R.id.tvType)));
        AppStart.tap(page.findViewById(R.id.tvType));
        AppStart.tap(shownRow(listOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Classes & Events").findViewById(R.id.tv_title));
        AppStart.tap(page.findViewById(R.id.applyButton));
        AppStart.settle();
        assertFalse(listed(page).contains("Personal Training\n"));
        AppStart.server().store().list("WaitLists").remove(entry);   // out again, for the tests that list the member's waitlist
    }

    /** Home's Services tab and the service of that name, the booking steps it opens. */
    private static ServiceCartActivity openService(MainActivity home, String name) {
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if ("Services".contentEquals(tabs.getTabAt(i).getText())) AppStart.tap(tabs.getTabAt(i).view);
        AppStart.settle();
        // the pager slides to the tab's page as the screen draws
        home.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        AppStart.tap(shownRow(home.findViewById(R.id.service_recycler_view), name));
        return open(AppStart.settle());
    }

    /** The step shows no Express checkout: only the slot step's code shows it. */
    private static void offersNoExpressCheckout(Fragment step) {
        assertFalse(step.getClass().getSimpleName(), step.requireView().findViewById(R.id.expressCheckoutButton).isShown());
    }

    @Test
    public void theMemberAsksForAServiceWaitlistAtSouthWhichAsksNoCard() {
        LoginSelectBranch branches = (LoginSelectBranch) MemberLogIn.logIn(MemberLogIn.openLogin(), MemberLogIn.EMAIL, MemberLogIn.PASSWORD);
        AppStart.tap(shownRow(branches.binding.recyclerView, "South Studio"));
        ServiceCartActivity cart = openService((MainActivity) AppStart.follow(branches), "Sports Massage");
        offersNoExpressCheckout(shown(cart, ServiceViewModel.class));
        AppStart.tap(ServiceBookingViews.next(shown(cart, ServiceViewModel.class)));
        AppStart.settle();
        // Morgan Ellis is the only staff; the massage has no add-ons, so the slot step follows
        offersNoExpressCheckout(shown(cart, BookingGroupViewModel.class));
        AppStart.tap(ServiceBookingViews.next(shown(cart, BookingGroupViewModel.class)));
        AppStart.settle();
        AppStart.tap(ServiceBookingViews.waitlist(shown(cart, ServiceTimeSlotFragment.class)));
        AppStart.settle();

        Fragment request = shown(cart, ServiceWaitlistFragment.class);
        offersNoExpressCheckout(request);
        AppStart.tap(shownRow(listOf(request.requireView()), "Anytime"));
        AppStart.tap(request.requireView().findViewById(R.id.btnClassAddCart));
        // South asks no payment method: the request is sent at once
        Intent end = AppStart.settle();
        assertEquals(ActivityPaymentEnd.class.getName(), end.getComponent().getClassName());
        assertEquals("Added to Waitlist", end.getStringExtra("mainHeading"));
        com.google.gson.JsonObject entry = Places.waitlist(AppStart.server(), 5001, 502);
        AppStart.server().store().list("WaitLists").remove(entry);   // out again, for the tests that list the member's waitlist
        assertEquals(74, entry.getAsJsonArray("ItemList").get(0).getAsJsonObject().get("StaffID").getAsInt());
        assertEquals(0, entry.get("CustomerPaymentGatewayID").getAsInt());
    }

    /** Types a new card into the checkout's card tab and taps pay, the stand-in and the card library answering paid; the screen that follows. */
    private static String withNewCard(ActivityCheckoutMain checkout) {
        Stripe.setPaidForTest(true);
        AppStart.server().setPaid(true);
        try {
            AppStart.tap(CommerceViews.enterCard(shown(checkout, CardPaymentFragment.class), "5555555555554444", "12/30", "123"));
            Intent next = AppStart.settle();
            return next == null ? "no screen" : next.getComponent().getClassName();
        } finally {
            Stripe.setPaidForTest(false);
            AppStart.server().setPaid(false);
        }
    }

    /** The member's saved payment method a waitlist entry holds. */
    private static com.google.gson.JsonObject card(com.google.gson.JsonObject entry) {
        for (com.google.gson.JsonElement g : AppStart.server().store().list("CustomerPaymentGateways"))
            if (g.getAsJsonObject().get("CustomerPaymentGatewayID").getAsInt() == entry.get("CustomerPaymentGatewayID").getAsInt()) return g.getAsJsonObject();
        throw new AssertionError("no payment method on " + entry);
    }

    @Test
    public void aFullPaidEventOffersItsWaitlist() {
        RecyclerView events = (RecyclerView) show(MemberLogIn.home(), new ClassesFragment(true), R.id.class_recycler_view);
        rowOf(events, "Handstand Masterclass").performClick();
        assertTrue(open(AppStart.settle()) instanceof ClassWaitListDetailActivity);
    }

    @Test
    public void theDrawersWaitlistPageOpensAfterAServiceSlotWentToTheCart() {
        MainActivity home = MemberLogIn.home();
        ServiceTimeSlotFragment slots = slotStep(home);
        pickDay(slots, LocalDate.now().plusDays(1));
        AppStart.tap(shownRow(ServiceBookingViews.slots(slots), 0));
        AppStart.tap(ServiceBookingViews.book(slots));
        AppStart.settle();
        // the page's first showing after the cart changed takes the member home
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_waitlist, 0);
        AppStart.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof app.viewmodel2.HomeFragment);
    }

    /** From home's drawer to the cart, then on through the details to the payment screen. */
    private static ActivityCheckoutMain checkOutTheCart(MainActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_cart, 0);
        AppStart.settle();
        app.viewmodel2.ShowCartsFragment cart = shown(home, app.viewmodel2.ShowCartsFragment.class);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        CommerceViews.checkOut(cart).performClick();
        return CommerceJobsTest.details(AppStart.follow(home));
    }
}
