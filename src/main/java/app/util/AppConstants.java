/*
 * Holds app-wide state and numeric and label codes as public static fields that any code can read
 * or reassign. None of them is final, so a value changed on one screen is what the next reader
 * sees until the process ends. Model holders either start null (address, promo, reschedule,
 * profile, waitlist) and must be assigned before use, or start as empty instances and lists so
 * readers need no null check. The fields near the end take their values from earlier ones, which
 * works only because static initializers run top to bottom.
 */
package app.util;

import com.zentadex.model.CountryListModel;
import com.zentadex.model.CustomerAddress;
import com.zentadex.model.GiftCardCartModel;
import com.zentadex.model.MembershipDataModel;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.model.memberMembership.MembershipPaymentInfoResult;
import com.zentadex.model.memberMembership.MembershipPaymentSummaryList;
import com.zentadex.model.promocode.SavePromoModel;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.waitlistmodel.WaitListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Every field is a plain static with no synchronization or volatile, so a flag such as isSyncing
 * or isUploading written on one thread has no visibility guarantee on another.
 */
public class AppConstants {

    /**
     * Both ids start as the all-zero UUID and are meant to be replaced at runtime before they are
     * used: DoorProtocol sets them to the door's service and characteristic.
     */
    public static UUID clientId = UUID.fromString("00000000-0000-0000-0000-000000000000");
    public static UUID deviceId = UUID.fromString("00000000-0000-0000-0000-000000000000");

    /**
     * Starts null, like the other model holders in this group, so a reader must check it or run
     * only after some screen has assigned it.
     */
    public static CustomerAddress customerAddress;
    public static SavePromoModel savePromoModel;
    public static RescheduleClassModel rescheduleModel;

    public static ProfileModelResult profileResult;

    /**
     * Null until assigned, unlike selectedSlots further down, which starts as an empty array so
     * its length can be read at once.
     */
    public static int[] selectedPositions;

    /**
     * Created eagerly, so the first read gets an empty model rather than null; replacing the
     * object instead of changing its fields leaves earlier references pointing at the old
     * instance.
     */
    public static MembershipDataModel membershipData = new MembershipDataModel();

    public static MembershipPaymentInfoResult membershipPaymentInfo = new MembershipPaymentInfoResult();

    /**
     * Shared by reference: items added through any holder of this list are seen by all of them,
     * but reassigning the field leaves those holders on the old list.
     */
    public static ArrayList<MembershipPaymentSummaryList> membershipPaymentSummaries = new ArrayList<MembershipPaymentSummaryList>();

    public static String searchText = "";

    public static boolean isRefreshing = false;

    /**
     * Empty until filled, so code that indexes into it must handle size zero.
     */
    public static List<CountryListModel> countries = new ArrayList<>();

    public static boolean showRewardSkip = true;
    public static boolean isGuestCheckout = false;

    public static boolean isAutoRenew = true;

    public static boolean isPriceVisible=false;

    public static boolean isWaitlistOpen=false;
    public static boolean isBookingLocked=false;

    public static boolean isCartUpdated=false;

    public static boolean isFilterChanged = false;
    public static boolean isListReloaded = false;
    public static boolean isDataLoaded = false;
    public static boolean isFirstLoad = true;
    public static boolean isNetworkAvailable = true;


    public static String defaultCountryCode = "GB";
    public static boolean isPromoApplied = false;
    public static String promoCode = "";
    public static int companyPackageId = 1;
    public static int maxCartItems = 200;

    public static String  addedToCartMessage = "Added to cart";

    public static String facebookUrl = "https://www.facebook.com/YourPageName";
    public static String facebookPageName = "YourPageName";



    /**
     * Boxed Boolean: it starts false, but if null is ever assigned, a test such as if
     * (isDefaultCard) throws NullPointerException on unboxing.
     */
    public static Boolean isDefaultCard = false;
    public static int selectedCardIndex = 0;
    public static boolean isCardSaved      = false;
    public static boolean isExpiryShown    = false;
    public static boolean isCvvRequired    = false;
    public static String  cardVisaName       = "Visa";
    public static String  cardMasterCardName = "MasterCard";
    public static String  cardAmexName       = "American Express";
    public static String  cardDiscoverName   = "Discover";
    public static String  cardDinersName     = "Diners Club";
    public static String  cardJcbName        = "JCB";
    public static String  cardUnionPayName   = "UnionPay";


    /**
     * Consecutive codes 1 through 5, so any other value matches none of these states.
     */
    public static int stateNew       = 1;
    public static int stateOpen      = 2;
    public static int stateConfirmed = 3;
    public static int stateCancelled = 4;
    public static int stateCompleted = 5;

    /**
     * Tab indexes are not in declaration order: home is 0, classes 2 and memberships 3, with
     * tabVenues further down taking 1.
     */
    public static int tabHome = 0;
    public static int tabMemberships = 3;
    public static int tabClasses = 2;




    /**
     * Ascending is 1 and none is 0, so a zero-initialized int reads as no sort.
     */
    public static int sortAscending = 1;
    public static int sortNone      = 0;




    public static int viewList = 1;
    public static int viewGrid = 2;


    /**
     * Codes 1 to 4 match the codes in WaitListFilter2 (ALL 1, Added 2, Available 3, TimeOut 4).
     * filterLimit 5 has no counterpart there.
     */
    public static int filterAll       = 1;
    public static int filterAdded     = 2;
    public static int filterAvailable = 3;
    public static int filterTimedOut  = 4;
    public static int filterLimit     = 5;




    public static String rewardProgramSkipKey   = "rewardProgramSkip";


    /**
     * Card 1, cash 2 and account 3; compare against these fields rather than the bare numbers.
     */
    public static int paymentMethodCard    = 1;
    public static int paymentMethodCash    = 2;
    public static int paymentMethodAccount = 3;

    public static int bookingStepSelect = 1;
    public static int bookingStepConfirm = 2;
    public static int bookingStepPay = 1;
    public static int bookingStepDone = 2;
    public static int bookingStepReview = 3;

    // ── Reward System tier levels ──────────────────────────
    public static int rewardTierNone   = 0;
    public static int rewardTierSilver = 1;
    public static int rewardTierGold   = 2;
    public static boolean isAdminMode         = false;
    public static boolean isDebugLogging      = false;
    public static boolean isAnalyticsEnabled  = true;
    public static boolean isMapVisible        = false;
    public static boolean isLocationShared    = false;
    public static boolean isBiometricEnabled  = false;
    /**
     * The quoted 'T' and 'Z' are literal characters in the pattern, so no real zone offset is
     * written or read. The formatter's own time zone decides the clock values.
     */
    public static String  dateTimeIsoFormat      = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Same layout as above with SSS added, which gives three-digit milliseconds before the literal
     * Z.
     */
    public static String dateTimeMillisFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static String  dayDateFormat          = "EEE, MMM dd, yyyy";
    public static String  monthDateFormat        = "MMM dd, yyyy";
    public static String  slashDateFormat        = "MM/dd/yyyy";
    public static String  dayMonthDateFormat     = "dd/MM/yyyy";
    /**
     * A single d prints the day without a leading zero (5, not 05), unlike the dd in
     * monthDateFormat.
     */
    public static String  shortDateFormat        = "MMM d, yyyy";
    public static String  isoDateFormat          = "yyyy-MM-dd";
    public static String  timeFormat24           = "HH:mm:ss";
    public static String  shortTimeFormat        = "HH:mm";
    /**
     * hh is the 12-hour clock (01 to 12) and relies on the a marker for AM or PM; HH above runs 00
     * to 23.
     */
    public static String  time12hFormat          = "hh:mm a";

    public static String  blankValue = "";
    /**
     * Boxed like isDefaultCard: assigning null here makes any unboxing read throw.
     */
    public static Boolean hasCompletedOnboarding = false;
    public static Boolean hasAcceptedPrivacy      = false;
    /**
     * One list shared across the app; entries stay until something clears or replaces it.
     */
    public static List<GiftCardCartModel> giftCards = new ArrayList<>();
    public static int pageHome       = 1;
    public static int pageBooking    = 2;
    public static int pageCheckout   = 3;
    public static String  navHome        = "Home";
    public static String  navMemberships = "Memberships";
    public static String  navClasses     = "Classes";
    public static String  navServices    = "Services";
    public static String  navProducts    = "Products";
    public static String  navEvents      = "Events";
    public static String  navPackages    = "Packages";
    public static String  blankLabel = "";
    /**
     * Ratings run 1 to 5 with no zero, so 0 matches no rating.
     */
    public static int     ratingMin  = 1;
    public static int     ratingLow  = 2;
    public static int     ratingMid  = 3;
    public static int     ratingHigh = 4;
    public static int     ratingMax  = 5;
    public static int sortKeyName  = 1;
    public static int sortKeyDate  = 2;
    public static int sortKeyPrice = 3;
    public static int genderMale   = 1;
    public static int genderFemale = 2;
    public static boolean isTrialActive = false;
    public static boolean isReminderOn  = true;
    public static int levelBeginner     = 1;
    public static int levelIntermediate = 2;
    public static int levelAdvanced     = 3;
    public static int    durationShort  = 1;
    public static int    durationMedium = 2;
    public static int    durationLong   = 3;
    public static int visibilityPublic  = 1;
    public static int visibilityMembers = 2;
    public static int visibilityPrivate = 3;
    public static int visibilityHidden  = 4;
    public static int recurrenceDaily   = 1;
    public static int recurrenceWeekly  = 2;
    public static int slotFirst  = 1;
    public static int slotSecond = 2;

    public static int     requestCodeGallery = 46;
    public static int     requestCodeCamera  = 47;
    public static int     requestCodeFile    = 48;

    public static int     resultOk    = 1;
    public static int     resultRetry = 2;
    public static String  lastError   = "";

    public static boolean isSyncing   = false;
    public static boolean isUploading = false;
    public static int pageSizeSmall  = 1;
    public static int pageSizeMedium = 2;
    public static int pageSizeLarge  = 3;
    public static int pageSizeXLarge = 4;
    public static int maxRetries = 15;
    public static boolean isPaused  = false;
    public static boolean isStopped = false;

    /**
     * Null until assigned, like the other model holders above.
     */
    public static WaitListModel waitListModel;

    // Read under these names by the screens and loaders; where a value already stands above under
    // another name, it is the same value here.
    public static int CUSTOMER_TYPE_CLIENT = tabClasses;
    public static int CUSTOMER_TYPE_MEMBER = tabMemberships;
    /**
     * Takes 1, which fills the gap between tabHome 0 and tabClasses 2.
     */
    public static int tabVenues = 1;
    /**
     * Values are copied when the class loads. DISCOUNT_TYPE_PERCENT becomes 1 and
     * DISCOUNT_TYPE_AMOUNT 2 from slotFirst and slotSecond, and a later change to those slots does
     * not carry over.
     */
    public static int DISCOUNT_TYPE_PERCENT = slotFirst;
    public static int DISCOUNT_TYPE_AMOUNT = slotSecond;
    /**
     * PROMO_CODE resolves to 1, PROMO_TYPE_ITEM to 2 and PROMO_TYPE_CART to 3 from the duration
     * codes. Each field named in an initializer must be declared above, because a forward
     * reference by simple name does not compile.
     */
    public static int PROMO_CODE = durationShort;
    public static int PROMO_TYPE_ITEM = durationMedium;
    public static int PROMO_TYPE_CART = durationLong;
    /**
     * Resolves to 2 from levelIntermediate; cartPromoChannel below likewise resolves to 1 from
     * genderMale.
     */
    public static int REQUIREMENT_TYPE_QUANTITY = levelIntermediate;
    public static int cartPromoChannel = genderMale;
    /**
     * Empty rather than null so callers can loop over it or read its length before any selection
     * is made.
     */
    public static int[] selectedSlots = new int[0];
    public static int responseCode = 200;
    public static boolean isSignedIn = false;
    public static boolean isOffline = false;
    public static boolean isPaymentPending = false;
    public static boolean isScreenActive = false;
    public static boolean isMultiplePayment = false;
    public static boolean isSplitPayment = false;
    public static boolean hasUnsavedChanges = false;
    public static boolean confirmBeforeLeaving = false;
    public static String rewardPointsTitle = "Reward Points";
    /**
     * Benefit titles reuse the nav labels: type 2 reads Classes, type 3 Services and type 4
     * Products. No title for type 1 is defined here.
     */
    public static String benefitTitleType2 = navClasses;
    public static String benefitTitleType3 = navServices;
    public static String benefitTitleType4 = navProducts;
    public static String signUpPageLabel = "Sign Up";
    public static String rewardProgramPageLabel = "Reward Program";
    public static String buyMembershipPageLabel = "Buy Membership";
    /**
     * These page labels hold the same strings as the matching nav labels, copied when the class
     * loads.
     */
    public static String servicePageLabel = navServices;
    public static String productsPageLabel = navProducts;
    public static String packagesPageLabel = navPackages;
    public static String giftCardsPageLabel = "Gift Cards";
    public static String payNowPageLabel = "Pay Now";
}
