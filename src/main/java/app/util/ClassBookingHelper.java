/*
 * Supplies booking rules for class screens by comparing ClassData objects with the shopping cart
 * stored in AppPreferences. It caps the cart at 20 entries and counts cart entries of item type 1
 * that match a class by ID together with spaces, membership or occurrence date. From those counts
 * it derives how many membership-paid bookings are still allowed, whether adding another would
 * conflict, and which button label and colours to show. The cartItems field is a snapshot taken in
 * the constructor, while methods that go through cartItemsFor read preferences again on every
 * call. After the cart changes, the two can disagree until a new helper is built.
 */
package app.util;

import android.content.Context;
import android.util.Pair;

import com.zentadex.model.ClassData;
import com.zentadex.model.ClassStatusModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

public class ClassBookingHelper {

    private Context context;

    /**
     * Cart as it was at construction; isClassInCart, countOccurrenceBookings, canAddClasses and
     * the loop in hasMembershipConflict read this copy.
     */
    private List<ShoppingCartModel> cartItems;
    public ClassBookingHelper(Context context) {
        this.context = context;
        cartItems = AppPreferences.getInstance(context).getCartItems();
    }

    /**
     * Reads the current cart from preferences on every call and returns a new empty list when
     * preferences give null, so callers can stream it without a null check.
     */
    private List<ShoppingCartModel> cartItemsFor(Context ctx) {
        List<ShoppingCartModel> flat = new ArrayList<>();
        if(AppPreferences.getInstance(ctx).getCartItems() != null)
            flat = AppPreferences.getInstance(ctx).getCartItems();
        return flat;
    }

    /**
     * Counts membership-paid entries across the whole cart, for any class, against the global
     * session limit. Math.toIntExact throws ArithmeticException if the long count exceeds the int
     * range.
     */
    private int countMembershipCartItems() {
        return Math.toIntExact(cartItemsFor(context).stream()
                .filter(item -> this.isMembershipItem(item))
                .count());
    }

    /**
     * True only when the entry's quantity equals the class's free spaces. For example, with 3
     * spaces left, quantity 3 matches and quantity 2 does not.
     */
    private static boolean matchesClassSpaces(ClassData next, ShoppingCartModel shoppingCartModel) {
        return shoppingCartModel.getItemTypeID() == 1 && shoppingCartModel.getItemID() == next.getClassID() &&
                shoppingCartModel.getQty() == next.getSpacesLeftFree();
    }

    /**
     * A membership ID of null or zero or below means the entry is not paid through a membership.
     */
    private static boolean matchesMembershipClass(ClassData next, ShoppingCartModel shoppingCartModel) {
        return shoppingCartModel.getItemTypeID() == 1 && shoppingCartModel.getItemID() == next.getClassID() &&
                shoppingCartModel.getCustomerMembershipID() != null &&
                shoppingCartModel.getCustomerMembershipID() > 0;
    }

    private static boolean matchesClassOccurrence(ClassData next, ShoppingCartModel shoppingCartModel) {
        return shoppingCartModel.getItemTypeID() == 1 && shoppingCartModel.getItemID() == next.getClassID() &&
                shoppingCartModel.getClassOccurrenceDate().equalsIgnoreCase(next.getOccurrenceDate());
    }

    /**
     * Same membership test as matchesMembershipClass, but without tying the entry to a particular
     * class.
     */
    private static boolean isMembershipItem(ShoppingCartModel item) {
        return item.getItemTypeID() == 1 &&
                item.getCustomerMembershipID() != null &&
                item.getCustomerMembershipID() > 0;
    }

    /**
     * The reference has the form "classID - occurrenceDate - startTime", for example "42 - D - T".
     * On the first matching entry, isAddedToCart is still false, so both counters are reset before
     * counting starts.
     */
    private static void applyCartEntry(ClassData next, ShoppingCartModel shoppingCartModel) {
        if(shoppingCartModel.classUniqueReference.equals(next.getClassID() + " - " +next.getOccurrenceDate() + " - " +next.getStartTime())) {
            if(!next.isAddedToCart) {
                next.classCount = 0;
                next.benefitCount = 0;
            }
            next.isAddedToCart = true;
            next.classCount++;
            if(shoppingCartModel.getCustomerMembershipID() != null &&
            shoppingCartModel.getCustomerMembershipID() > 0)
                next.benefitCount++;
        }
    }

    /**
     * Returns (false, message) when the cart already holds 20 or more entries, or when the
     * selection would push it past 20. Otherwise it returns (true, "").
     */
    public Pair<Boolean, String> canAddClasses(int classesSelected ) {
        Pair<Boolean, String> defaultErrorMessage =
                new Pair<>(true, "");
        if (isCartFull(cartItems))
            return new Pair<>(false,context.getString(R.string.cart_limit_reached));
        if ((cartItems.size() + classesSelected) > 20) {
            // Equals 20 minus the cart size. For example, 17 in the cart with 5 selected gives 22,
            // which is over 20, so leftItems is 3 and the message says "3 classes".
            int leftItems = ((cartItems.size() - 20) * -1);
            String singularPlural = leftItems > 1 ? " classes" : " class";
            return new Pair<>
                    (false,"Due to cart limit only " + leftItems + singularPlural
                    + " can be purchased please remove the classes in order to proceed.");
        }

        return defaultErrorMessage;
    }

    public boolean isClassInCart(ClassData classesModel) {
        return cartItems.stream().anyMatch(item -> matchesClassSpaces(classesModel, item));
    }

    public int countMembershipBookings(ClassData classesModel) {
        return Math.toIntExact(cartItemsFor(context).stream()
                .filter(item -> matchesMembershipClass(classesModel, item))
                .count());

    }

    public int countOccurrenceBookings(ClassData classesModel){ // how many cart entries match this class's occurrence date

        return Math.toIntExact(cartItems.stream()
                .filter(item -> matchesClassOccurrence(classesModel, item))
                .count());
    }

    /**
     * For friends-and-family bookings whose discount or free benefit may not be reused, the
     * benefit is single-use. It returns 1 only if the cart holds no membership booking for this
     * class and none was already booked; in every other case the membership limits decide.
     */
    public int availableBenefits(ClassData classesModel){
        if(classesModel.getClassBookingForFamilyAndFriends()) {
            if(classesModel.getDiscountPercentage() != null && !classesModel.isFree() &&
            !classesModel.getClassBookingDiscountBenefitsForFamilyAndFriends())
                return countMembershipBookings(classesModel) > 0 || classesModel.isBenefitedBooked() ? 0
                    : 1;
            if(classesModel.isFree() && !classesModel.getClassBookingFreeBenefitsForFamilyAndFriends())
                return countMembershipBookings(classesModel) > 0 || classesModel.isBenefitedBooked() ? 0
                        : 1;
        }

        return membershipSpotsLeft(classesModel);
    }

    /**
     * Returns the smaller of the per-class and global allowances, each reduced by membership
     * entries already in the cart. A null remaining count is replaced by 10000. Example: 3
     * remaining with 1 in the cart gives 2; a global 5 with 4 in the cart gives 1; the result is
     * 1. It can go negative when the cart already holds more than remains.
     */
    public int membershipSpotsLeft(ClassData classesModel) {
        boolean canUseMembership = classesModel.isMembershipBenefit()
                && !classesModel.isConsumed()          // skip if marked consumed
                && !classesModel.isBenefitsSuspended();

        if(!canUseMembership)
            return 0;

        int maxSession =(classesModel.getRemainingSession() == null ? 10000 : classesModel.getRemainingSession());

        int subBookingsLeft = maxSession - countMembershipBookings(classesModel);

        // maxSession is reused here for the global limit; the per-class value has already been
        // used on the line above.
        maxSession = classesModel.getGlobalRemainingSession() != null ? classesModel.getGlobalRemainingSession().intValue() : 10000;
        int globalBookingsLeft = maxSession - countMembershipCartItems();

        return Math.min(globalBookingsLeft, subBookingsLeft);
    }

    /**
     * Status 1 and any unlisted code both fall to "Available".
     */
    public String statusLabel(ClassData classesModel) {
        int status = classesModel.getStatus();
        switch (status) {
            case 2: return "Closed";
            case 3: return "Full";
            case 4: return "Booking not yet started";
            default: return "Available";
        }
    }

    /**
     * Checks run in a fixed order: an existing booking on an open class (status 1) first, then the
     * status switch. The "Book Again" case, with bookingFree above zero, has to come before the
     * "Booked" case, or a friends-and-family class with free bookings left would show as booked.
     */
    public ClassStatusModel buildClassStatus(ClassData classesModel, int bookingFree) {

        String btnText = "Booked";
        int bgRes = R.color.app_green;
        boolean enabled = false;
        boolean dark = true;

        // getAlreadyBooked and isBooked are separate flags; an already-booked class whose isBooked
        // is true skips both returns here and falls through to the switch.
        if (classesModel.getAlreadyBooked() && classesModel.getStatus() == 1) {
            if (bookingFree > 0 && classesModel.getClassBookingForFamilyAndFriends())
                return new ClassStatusModel("Book Again",
                        R.color.darkModeTextColor, R.color.colorPrimary, true, false);

            if (!classesModel.isBooked())
                return new ClassStatusModel("Booked",
                        R.color.app_green, R.color.green_background, false, true);
        }

        // Status Cases
        switch (classesModel.getStatus()) {
            case 2:
                return new ClassStatusModel("Closed",
                        R.color.mediumRed, R.color.red_background, false, true);

            case 3:
                return new ClassStatusModel("Full",
                        R.color.status_full_text_color, R.color.yellow_background, false, true);

            case 1:
            {
                // "Add To Cart" stays enabled while the class isn't marked booked, or while
                // friends-and-family bookings are still free.
                if(!classesModel.isBooked() || (bookingFree != 0 && classesModel.getClassBookingForFamilyAndFriends())) {
                    return new ClassStatusModel("Add To Cart",
                            R.color.darkModeTextColor,R.color.colorPrimary,true, false);
                }

                return new ClassStatusModel("Added to cart",
                        R.color.darkModeTextColor, R.color.app_green, false, true);
            }
        }

        // Reached for status 4 and unknown codes. The locals above are never reassigned, so this
        // always builds a disabled "Booked" model on green.
        return new ClassStatusModel(btnText, R.color.darkModeTextColor, bgRes, enabled, dark);
    }

    /**
     * These are the codes that statusLabel maps to something other than "Available".
     */
    public boolean isUnavailableStatus(int status) {
        return status == 3 || status == 2 || status == 4;
    }

    /**
     * The 20-entry cap shared with canAddClasses; a full cart is one with 20 or more entries.
     */
    public boolean isCartFull(List<ShoppingCartModel> cartModels) {
        return cartModels.size() >= 20;
    }

    /**
     * Requires an allowed payment method and either the "logedin" or the "is_other" preference
     * flag.
     */
    public boolean canUseMembership() {
        return isPaymentMethodAllowed() &&
                (AppPreferences.getInstance(context).getBoolean("logedin", false) ||
                        AppPreferences.getInstance(context).getBoolean("is_other", false));
    }

    /**
     * Members need showMethodIfZero and clients need showClientMethodIfZero. A missing
     * customer_type_id reads as -1.
     */
    public boolean isPaymentMethodAllowed() {
        return (AppPreferences.getInstance(context).getInt("customer_type_id", -1) == AppConstants.CUSTOMER_TYPE_MEMBER &&
                AppPreferences.getInstance(context).getBoolean("showMethodIfZero", false)) ||
                (AppPreferences.getInstance(context).getInt("customer_type_id", -1) == AppConstants.CUSTOMER_TYPE_CLIENT &&
                        AppPreferences.getInstance(context).getBoolean("showClientMethodIfZero", false));

    }

    /**
     * The early return keeps counts from piling up across repeated calls. Example: two matching
     * entries, one with a membership, give classCount 2 and benefitCount 1.
     */
    public void applyCartToClass(ClassData next) {
        if (next.isAddedToCart) return;

        cartItemsFor(context).stream()
                .forEach(item -> applyCartEntry(next, item));
    }

    /**
     * A class with no membership ID never conflicts. Otherwise it conflicts when the per-class or
     * global membership allowance is used up, treating null limits as 10000.
     */
    public boolean hasMembershipConflict(ClassData classesModel) {
        if (classesModel.getCustomerMembershipID() == null) return false;

        boolean isProductConflict = false;
        if (cartItems != null) {
            int membershipCount = countMembershipCartItems();
            // The global count here comes from a fresh preferences read, while the loop below
            // walks the constructor snapshot.
            isProductConflict =
                    countMembershipBookings(classesModel) >=
                            (classesModel.getRemainingSession() == null ? 10000 : classesModel.getRemainingSession())
                            || membershipCount >=
                            (classesModel.getGlobalRemainingSession() != null ? classesModel.getGlobalRemainingSession() : 10000)
            ;

            // Applies the same single-use friends-and-family condition as availableBenefits.
            if(classesModel.getClassBookingForFamilyAndFriends() &&
                    ((classesModel.getDiscountPercentage() != null && !classesModel.isFree() &&
                    !classesModel.getClassBookingDiscountBenefitsForFamilyAndFriends()) ||
                    (classesModel.isFree() && !classesModel.getClassBookingFreeBenefitsForFamilyAndFriends()))){
                if(classesModel.isBenefitedBooked())
                    isProductConflict = true;
                // This loop treats any non-null membership ID as membership-paid, including zero,
                // and matches on the occurrence date as well as the class ID.
                for (ShoppingCartModel item : cartItems)
                    if(item.getItemTypeID() == 1 && classesModel.getClassID() == item.getItemID() &&
                    item.getCustomerMembershipID() != null &&
                    classesModel.getOccurrenceDate().equalsIgnoreCase(item.getClassOccurrenceDate())){
                        isProductConflict = true;
                        break;
                    }
            }
        }
        return isProductConflict;
    }
}
