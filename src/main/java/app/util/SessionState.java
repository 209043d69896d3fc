/*
 * Holds the app's in-memory session and widget settings in one lazily created instance. Flags,
 * counters, page and booking limits, text and lists are set by other code and read back through
 * getters. Some fields are public and can be written directly as well as through setters. Several
 * getters turn a null string into an empty one. A group of feature getters near the end return
 * existing fields under other names, so writing one field changes two readings.
 */
package app.util;

import android.content.Context;

import com.zentadex.model.BranchTimings;
import com.zentadex.model.WidgetLabelModel;
import com.zentadex.model.feature.WidgetCheckOutGatewaysObj;
import com.zentadex.model.pagebuilder.PageListModel;
import com.zentadex.model.waitlist.BranchWorkTimeBrackets;

import java.util.List;

public class SessionState {
    /**
     * This static field means every caller of getInstance shares the same values.
     */
    private static SessionState instance;
    private boolean isMultiBooking, isAuthorized, isRegistered, isCompleted, isLoaded;
    private boolean isReady;

    /**
     * Lists are stored by reference as the caller passed them and stay null until set.
     */
    private List<BranchTimings> branchTimings;
    private List<BranchWorkTimeBrackets> workTimeBrackets;
    private List<PageListModel> pages;
    private List<WidgetLabelModel> widgetLabels;

    private WidgetCheckOutGatewaysObj checkoutGateways;
    /**
     * Strings stay null until set. getLastName, getTitle, getSearchText and getSortOrder map null
     * to empty; getFirstName and getSelectedDate do not.
     */
    private String searchText, firstName, lastName, sortOrder, selectedDate;
    private int waitListCount, selectedIndex, itemCount, bookingLimit, waitTime;
    /**
     * These public ints can be assigned directly, bypassing the setters. canUseRewards in
     * PointsCalculator reads maxQuantity, maxBookings and pageSize through the getters.
     */
    public int currentPage, maxQuantity, minQuantity, maxBookings, maxDays, pageSize, totalPages;
    private boolean isWaitListed, isSubscribed, isFreeTrial;
    /**
     * Like the ints above, these public booleans can be set without their setters. Each of them
     * also has a getter and setter pair.
     */
    public boolean isLoggedIn, isPromoApplied, isActive, isOnline, isTrial, isPaid, isGuest;
    public String title;

    public static SessionState getInstance() {
        // The object is created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new SessionState();
        }

        return instance;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the object.
     */
    private SessionState() {
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isFreeTrial() {
        return isFreeTrial;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isMultiBooking() {
        return isMultiBooking;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isLoggedIn() {

        return isLoggedIn;
    }

    /**
     * This flag is also read back as isCancellationAlwaysAllowed.
     */
    private boolean isFirstLaunch;

    // The user is signed in when the stored login flag or the session flag is set
    public boolean isUserSignedIn(Context context) {

        // The stored flag is read anew on each call, defaulting to false when the key is absent.
        return AppPreferences.getInstance(context).getBoolean("logedin", false) || isLoggedIn;
    }

    public boolean isWaitListed() {
        return isWaitListed;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setBranchTimings(List<BranchTimings> branchTimings) {
        this.branchTimings = branchTimings;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.isFirstLaunch = firstLaunch;
    }

    public void setRegistered(boolean registered) {
        this.isRegistered = registered;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public void setLoaded(boolean loaded) {
        this.isLoaded = loaded;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMaxBookings(int maxBookings) {
        this.maxBookings = maxBookings;
    }

    public void setReady(boolean ready) {
        this.isReady = ready;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setPromoApplied(boolean promoApplied) {
        isPromoApplied = promoApplied;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public List<BranchTimings> getBranchTimings() {
        return branchTimings;
    }

    public void setBookingLimit(int bookingLimit) {
        this.bookingLimit = bookingLimit;
    }

    /**
     * getEnquiryContact gives this same value with null turned into an empty string.
     */
    public String getFirstName() {
        return firstName;
    }

    public void setWaitListCount(int waitListCount) {
        this.waitListCount = waitListCount;
    }

    public String getLastName() {
        // getEnquiryButtonText returns this same value.
        return lastName == null ? "" : lastName;
    }

    public void setFreeTrial(boolean freeTrial) {
        isFreeTrial = freeTrial;
    }

    public String getTitle() {
        // getCountryCode returns this same value.
        return title == null ? "" : title;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setPages(List<PageListModel> pages) {
        this.pages = pages;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setMultiBooking(boolean multiBooking) {
        isMultiBooking = multiBooking;
    }

    public int getMaxBookings() {
        return maxBookings;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isPromoApplied() {
        return isPromoApplied;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }

    public List<PageListModel> getPages() {
        return pages;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public String getSearchText() {
        return searchText == null ? "" : searchText;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public boolean isTrial() {
        return isTrial;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setWaitListed(boolean waitListed) {
        isWaitListed = waitListed;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public String getSortOrder() {
        return sortOrder == null ? "" : sortOrder;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public String getSelectedDate() {
        // This returns the stored date as is, which is null until setSelectedDate runs.
        return selectedDate;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public List<BranchWorkTimeBrackets> getWorkTimeBrackets() {
        return workTimeBrackets;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public WidgetCheckOutGatewaysObj getCheckoutGateways() {
        return checkoutGateways;
    }

    public void setWorkTimeBrackets(List<BranchWorkTimeBrackets> workTimeBrackets) {
        this.workTimeBrackets = workTimeBrackets;
    }

    public void setAuthorized(boolean authorized) {
        isAuthorized = authorized;
    }

    public void setCheckoutGateways(WidgetCheckOutGatewaysObj checkoutGateways) {
        this.checkoutGateways = checkoutGateways;
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public void setWidgetLabels(List<WidgetLabelModel> widgetLabels) {
        this.widgetLabels = widgetLabels;
    }

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isReady() {
        return isReady;
    }

    // Read under the names the screens use; WidgetSettingsLoader stores each feature setting
    // under another field name (its comment lists them).
    public String getCountryCode() {
        // Returns the same value as getTitle, so setTitle also sets the country code and null
        // reads as empty.
        return getTitle();
    }

    public boolean isEnquiryEnabled() {
        // Backed by isAuthorized, so setAuthorized switches enquiry on or off.
        return isAuthorized;
    }

    public String getEnquiryContact() {
        return firstName == null ? "" : firstName;
    }

    public String getEnquiryButtonText() {
        return getLastName();
    }

    public boolean isCancellationEnabled() {
        // Backed by isFreeTrial, so setFreeTrial controls cancellation and isFreeTrial reports the
        // same flag.
        return isFreeTrial;
    }

    public boolean isCancellationAlwaysAllowed() {
        // Backed by isFirstLaunch, which is set through setFirstLaunch.
        return isFirstLaunch;
    }

    public boolean isEditingDisabled() {
        // Backed by isLoaded, so setLoaded(true) reports editing as disabled.
        return isLoaded;
    }

    public boolean isPointsEnabled() {
        // Inverted from isTrial. Points are enabled by default, since isTrial starts false, and
        // setTrial(true) turns them off.
        return !isTrial;
    }

    public boolean isSplitPaymentAllowed() {
        // Backed by isGuest, so setGuest also controls split payment.
        return isGuest;
    }

    private int pointsBalance;

    public void setPointsBalance(int pointsBalance) {
        this.pointsBalance = pointsBalance;
    }
}
