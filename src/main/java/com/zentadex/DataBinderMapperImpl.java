/*
 * Maps Android layout resource ids and root-view tags to ViewDataBinding objects for 139 layouts,
 * as a DataBinderMapper subclass. getDataBinder turns a layout id into a private internal id from
 * 1 to 139 through INTERNAL_LAYOUT_ID_LOOKUP, picks one of three create...GroupBinding methods by
 * blocks of 50 ids, and that method checks the root view's tag against one exact string before
 * constructing the layout's binding class. getLayoutId goes the other way, from tag string to
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString names BR variable ids through
 * InnerBrLookup. For a layout to bind, its constant, its table entry, its switch case and its tag
 * key must all agree.
 */
package com.zentadex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountDetailsBinding;
import app.databinding.ActivityCustomerFormWebBinding;
import app.databinding.ActivityEditProfileBindingImpl;
import app.databinding.ActivityEnquireMembershipBinding;
import app.databinding.ActivityMembershipListBinding2;
import app.databinding.AddToCartBinding;
import app.databinding.AddressDetailBinding2;
import app.databinding.AddOnsCartBinding;
import app.databinding.AppointmentBookingBinding;
import app.databinding.AttendanceAlertBinding;
import app.databinding.BankDetailsBinding2;
import app.databinding.BankDetailsBindingImpl;
import app.databinding.BankTransferBinding;
import app.databinding.BillingDetailsBinding;
import app.databinding.BookingDetailBinding2;
import app.databinding.BookingDetailsBinding;
import app.databinding.BookingFilterBinding;
import app.databinding.BookingGroupBinding;
import app.databinding.BottomSheetDescriptionBinding;
import app.databinding.BottomSheetRecyclerBinding;
import app.databinding.BottomSheetConfirmBinding;
import app.databinding.BuyMembershipBindingImpl;
import app.databinding.CancelDialogBindingImpl;
import app.databinding.CancellationBottomSheetBinding;
import app.databinding.CardPaymentBinding;
import app.databinding.CartBinding;
import app.databinding.CartBindingImpl;
import app.databinding.CartHeaderBinding;
import app.databinding.CartListBinding;
import app.databinding.CategoriesDialogBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.CheckoutPersonInfoBindingImpl;
import app.databinding.CheckOutPersonInfoMembershipBindingImpl;
import app.databinding.CheckoutFormBinding2;
import app.databinding.CheckoutMainBinding;
import app.databinding.CheckoutSummaryBindingImpl;
import app.databinding.ClassDetailBindingImpl;
import app.databinding.ClassFilterBindingImpl;
import app.databinding.ClassListBinding;
import app.databinding.ClassListBinding2;
import app.databinding.ClassWaitListDetailBinding;
import app.databinding.CollapsingListBinding;
import app.databinding.CompanyListBinding;
import app.databinding.CurrencyConverterBinding;
import app.databinding.ExpressCheckoutBindingImpl;
import app.databinding.EmptyListBinding;
import app.databinding.EnvironmentPickerBinding;
import app.databinding.FilterBinding;
import app.databinding.FilterBindingImpl;
import app.databinding.FilterTabsBinding;
import app.databinding.ForgetPasswordBindingImpl;
import app.databinding.GiftCardBarCodeBinding;
import app.databinding.GiftCardBinding;
import app.databinding.GiftCardBinding2;
import app.databinding.GiftCardBindingImpl;
import app.databinding.GiftCardCategoriesBinding;
import app.databinding.GiftCardDetailBinding2;
import app.databinding.GiftCardDetailsBinding;
import app.databinding.GyCodeBinding;
import app.databinding.HeaderImageBinding;
import app.databinding.HistoryFilterBindingImpl;
import app.databinding.HomeFragmentBinding;
import app.databinding.IntroductionBinding;
import app.databinding.InvoiceHistoryBinding2;
import app.databinding.LoginCompanySelectBinding;
import app.databinding.LoginEmailBinding2;
import app.databinding.LoginPasswordBindingImpl;
import app.databinding.MainTabsBinding;
import app.databinding.MembershipCardBinding2;
import app.databinding.MembershipCategoriesBinding;
import app.databinding.MembershipDetailBinding2;
import app.databinding.MembershipDetailsBinding;
import app.databinding.MembershipDetailsBinding2;
import app.databinding.MembershipDetailsBindingImpl;
import app.databinding.MembershipListBindingImpl;
import app.databinding.MembershipListUpdatedBinding;
import app.databinding.MembershipSelectBinding;
import app.databinding.MembershipSelectionBinding;
import app.databinding.MembershipSummaryBinding;
import app.databinding.MultiBookingItemViewBinding;
import app.databinding.NotificationDetailsBindingImpl;
import app.databinding.OccupancyBinding;
import app.databinding.PaymentBindingImpl;
import app.databinding.PaymentEndBindingImpl;
import app.databinding.PaymentFormBinding;
import app.databinding.PaymentGatewayBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.PaymentMethodBinding2;
import app.databinding.PaymentMethodsBinding;
import app.databinding.PaymentMethodsBinding2;
import app.databinding.PageTitleBinding;
import app.databinding.PersonalDetailsFormBinding;
import app.databinding.PinDialogBinding;
import app.databinding.PlaylistBinding;
import app.databinding.PreferenceListBinding;
import app.databinding.ProductDetailBindingImpl;
import app.databinding.ProductFilterBinding2;
import app.databinding.ProductListBinding2;
import app.databinding.ProductPriceBinding;
import app.databinding.ProfileActivityBinding2;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProfileFormBinding;
import app.databinding.PromoCodeSheetBinding;
import app.databinding.PurchaseFilterBinding2;
import app.databinding.PurchasesDetailsBindingImpl;
import app.databinding.ReferralEmptyBinding;
import app.databinding.RedeemPointsBinding;
import app.databinding.RedeemSheetBinding;
import app.databinding.RemainingCharacterBinding;
import app.databinding.RescheduleClassDetailBinding2;
import app.databinding.RescheduleServiceDetailBinding2;
import app.databinding.RewardBinding;
import app.databinding.RewardProgramBindingImpl;
import app.databinding.SelectBranchBinding;
import app.databinding.ServiceAddToCartBinding2;
import app.databinding.ServiceBracketsBinding;
import app.databinding.ServiceCalendarBinding;
import app.databinding.ServiceCartBinding;
import app.databinding.ServiceDetailBinding2;
import app.databinding.ServiceDetailBindingImpl;
import app.databinding.ServiceListBinding2;
import app.databinding.SignInBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SimpleTextBindingImpl;
import app.databinding.SwitchAccountBinding2;
import app.databinding.SwitchBranchBinding;
import app.databinding.SwitchMembershipBindingImpl;
import app.databinding.TabsBinding2;
import app.databinding.ToggleItemBinding;
import app.databinding.ToggleItemBinding2;
import app.databinding.UnlockSuccessBinding;
import app.databinding.VideoDetailBinding;
import app.databinding.VideoPagerBinding;
import app.databinding.VideoPlayerBinding2;
import app.databinding.WaitListFilterBinding2;
import app.databinding.WaitListServiceBinding;
import app.databinding.WebViewBinding2;
import app.databinding.ActivityBookingBinding;
import app.databinding.AccountSetupSheetBinding;

import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when its class is initialized,
 * and no code writes to them afterwards, so one instance can serve any number of calls. The
 * inherited DataBinderMapper methods are the entry points, and the three private group methods are
 * reached only through the single-view getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold and getDataBinder treats any id of 0 or less as an unlisted layout; a constant of 0 would
   * make its layout unbindable. The constants run without gaps from 1 to 139, and their value, not
   * their name, decides which group method handles them.
   */
  private static final int LAYOUT_ACTIVITYACCESSCONTROL = 1;

  private static final int LAYOUT_ACTIVITYADDCART = 2;

  private static final int LAYOUT_ACTIVITYADDPAYMENTMETHOD = 3;

  private static final int LAYOUT_ACTIVITYBANKDETAILS = 4;

  private static final int LAYOUT_ACTIVITYBOOKINGDETAIL = 5;

  private static final int LAYOUT_ACTIVITYBRANCHSELECT = 6;

  /**
   * A separate id from LAYOUT_ACTIVITYBRANCHSELECT (6). The two layouts differ only by the
   * trailing 2 in their names and bind different classes, so swapping 6 and 7 in the static table
   * would send a view to the other layout's case, where its tag check fails and throws.
   */
  private static final int LAYOUT_ACTIVITYBRANCHSELECT2 = 7;

  private static final int LAYOUT_ACTIVITYBUYMEMBERSHIP = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYCHECKOUTMAIN = 10;

  private static final int LAYOUT_ACTIVITYCLASSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYCLASSFILTER = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMERFORMWEB = 13;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 14;

  private static final int LAYOUT_ACTIVITYENQUIREMEMBERSHIP = 15;

  private static final int LAYOUT_ACTIVITYENVIRONMENT = 16;

  private static final int LAYOUT_ACTIVITYEXISTINGCARDS = 17;

  private static final int LAYOUT_ACTIVITYEXPRESSCHECKOUT = 18;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYGIFTCARD = 20;

  private static final int LAYOUT_ACTIVITYGIFTCARDBARCODE = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYMEMDETAILS = 23;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPDETAIL = 24;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPDETAILS = 25;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPPLANSUMMARY = 26;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPSLIST = 27;

  private static final int LAYOUT_ACTIVITYMULTIBOOKING = 28;

  private static final int LAYOUT_ACTIVITYNEWCARDS = 29;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 30;

  private static final int LAYOUT_ACTIVITYPAYEMNTEND = 31;

  private static final int LAYOUT_ACTIVITYPAYMENT = 32;

  private static final int LAYOUT_ACTIVITYPAYMENTGATEWAY = 33;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHOD = 34;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODDETAIL = 35;

  private static final int LAYOUT_ACTIVITYPAYTABSBILLING = 36;

  private static final int LAYOUT_ACTIVITYPREFERENCES = 37;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 38;

  private static final int LAYOUT_ACTIVITYPRODUCTFILTER = 39;

  private static final int LAYOUT_ACTIVITYPROFILE = 40;

  private static final int LAYOUT_ACTIVITYPURCHASEFILTER = 41;

  private static final int LAYOUT_ACTIVITYPURCHASESDETAILS = 42;

  private static final int LAYOUT_ACTIVITYRESCHEDULECLASSDETAIL = 43;

  private static final int LAYOUT_ACTIVITYREWARDPROGRAM = 44;

  private static final int LAYOUT_ACTIVITYSELECTBRANCH = 45;

  private static final int LAYOUT_ACTIVITYSELECTCOMPANIES = 46;

  private static final int LAYOUT_ACTIVITYSELECTCOMPANY = 47;

  private static final int LAYOUT_ACTIVITYSERVICEADDCART = 48;

  private static final int LAYOUT_ACTIVITYSERVICECART = 49;

  /**
   * Id 50 is the last one the first group handles: (50 - 1) / 50 is 0 in integer division, while
   * 51 gives 1. Inserting a new id before this point would shift every later id by one, and each
   * case that crosses a boundary would then have to move to the matching group method.
   */
  private static final int LAYOUT_ACTIVITYSERVICEDESCRIPTION = 50;

  /**
   * First id of the second group: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * createSecondGroupBinding, whose switch opens with this case.
   */
  private static final int LAYOUT_ACTIVITYSERVICEDETAIL = 51;

  private static final int LAYOUT_ACTIVITYSERVICERESCHEDULE = 52;

  private static final int LAYOUT_ACTIVITYSERVICEWAITLIST = 53;

  private static final int LAYOUT_ACTIVITYSERVICEWAITLISTBRACKETS = 54;

  private static final int LAYOUT_ACTIVITYSETTINGS = 55;

  private static final int LAYOUT_ACTIVITYSWITCHACCOUNT = 56;

  private static final int LAYOUT_ACTIVITYSWITCHMEMBERSHIPS = 57;

  private static final int LAYOUT_ACTIVITYWAITLISTFILTER = 58;

  private static final int LAYOUT_ACTIVITYWAITLISTSERVICE = 59;

  private static final int LAYOUT_ACTIVITYWAITLISTCLASSDETAIL = 60;

  private static final int LAYOUT_ACTIVITYWAITLISTDETAIL = 61;

  private static final int LAYOUT_ADDPROMOBOTTOMSHEET = 62;

  private static final int LAYOUT_BILLINGADDRESS = 63;

  private static final int LAYOUT_BOTTOMSHEETCANCELLATION = 64;

  private static final int LAYOUT_BOTTOMSHEETFILTERSLIST = 65;

  private static final int LAYOUT_CALLTOINQUIREBOTTOMSHEETLAYOUT = 66;

  private static final int LAYOUT_CARTBUTTONLAYOUT = 67;

  private static final int LAYOUT_CHECKINBOTTOMSHEET = 68;

  private static final int LAYOUT_CHECKOUTTES = 69;

  private static final int LAYOUT_CHECKOUTBIIILINGDETAILS = 70;

  private static final int LAYOUT_CHECKOUTPERSONFRAGMENT = 71;

  private static final int LAYOUT_CHECKOUTPERSONINFO = 72;

  private static final int LAYOUT_CLASSFRAGMENTSTICKY = 73;

  private static final int LAYOUT_CLASSESFRAGMENT = 74;

  /**
   * Distinct from LAYOUT_ACTIVITYACCESSCONTROL (1): the two access-control layouts fall in
   * different groups, since (1 - 1) / 50 = 0 and (75 - 1) / 50 = 1, and they bind different
   * classes.
   */
  private static final int LAYOUT_FRAGMENTACCESSCONTROL = 75;

  private static final int LAYOUT_FRAGMENTADDCARD = 76;

  private static final int LAYOUT_FRAGMENTADDDIRECTDEBIT = 77;

  private static final int LAYOUT_FRAGMENTCARD = 78;

  private static final int LAYOUT_FRAGMENTDIRECT = 79;

  private static final int LAYOUT_FRAGMENTFEATURED = 80;

  private static final int LAYOUT_FRAGMENTGIFTCARDCART = 81;

  private static final int LAYOUT_FRAGMENTGIFTCARDDETAIL = 82;

  private static final int LAYOUT_FRAGMENTGIFTCARDPAYMENT = 83;

  private static final int LAYOUT_FRAGMENTGIFTCARDPAYMENTBOTTOMSHEET = 84;

  private static final int LAYOUT_FRAGMENTGIFTCARDPREVIEW = 85;

  private static final int LAYOUT_FRAGMENTGIFTCARDSELECTION = 86;

  private static final int LAYOUT_FRAGMENTHOME = 87;

  private static final int LAYOUT_FRAGMENTMEMBERSHIP = 88;

  private static final int LAYOUT_FRAGMENTNAVBOOKINGS = 89;

  private static final int LAYOUT_FRAGMENTNAVFORMS = 90;

  private static final int LAYOUT_FRAGMENTNAVGIFTCARD = 91;

  private static final int LAYOUT_FRAGMENTNAVMEMBERSHIPBENEFITS = 92;

  private static final int LAYOUT_FRAGMENTNAVMEMBERSHIPPAYMENTS = 93;

  private static final int LAYOUT_FRAGMENTNAVMEMBERSHIPS = 94;

  private static final int LAYOUT_FRAGMENTNAVMYVIDEOS = 95;

  private static final int LAYOUT_FRAGMENTNAVPAYMENTMETHOD = 96;

  private static final int LAYOUT_FRAGMENTNAVPLANYOURVISIT = 97;

  private static final int LAYOUT_FRAGMENTNAVQRACCESSCONTROL = 98;

  private static final int LAYOUT_FRAGMENTNAVREFERRALS = 99;

  /**
   * Id 100 still belongs to the second group, because (100 - 1) / 50 = 1; the next constant, 101,
   * is the first to give 2.
   */
  private static final int LAYOUT_FRAGMENTNAVREWARDS = 100;

  /**
   * First id of the third group: (101 - 1) / 50 = 2 routes it to createThirdGroupBinding.
   */
  private static final int LAYOUT_FRAGMENTNAVWAITLIST = 101;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 102;

  private static final int LAYOUT_FRAGMENTPAYTABS = 103;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 104;

  private static final int LAYOUT_FRAGMENTPLAYLISTFILTER = 105;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 106;

  private static final int LAYOUT_FRAGMENTPURCHASES = 107;

  private static final int LAYOUT_FRAGMENTREWARDPAYMENT = 108;

  private static final int LAYOUT_FRAGMENTSERVICEADDON = 109;

  private static final int LAYOUT_FRAGMENTSERVICEDESCRIPTION = 110;

  private static final int LAYOUT_FRAGMENTSERVICETIMESLOT = 111;

  private static final int LAYOUT_FRAGMENTSERVICEVARIANT = 112;

  private static final int LAYOUT_FRAGMENTSERVICEWAITLIST = 113;

  private static final int LAYOUT_FRAGMENTSERVICES = 114;

  private static final int LAYOUT_FRAGMENTSHOWCARTS = 115;

  private static final int LAYOUT_FRAGMENTSWITCHMEMBERSHIPBOTTOMSHEET = 116;

  private static final int LAYOUT_FRAGMENTTABWEBVIEW = 117;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 118;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 119;

  private static final int LAYOUT_FRAGMENTVIDEOSFILTER = 120;

  private static final int LAYOUT_INITIALSCREENACTIVITY = 121;

  private static final int LAYOUT_INTRODUCTIONACTIVITY = 122;

  private static final int LAYOUT_INVOICEHISTORYACTIVITY = 123;

  private static final int LAYOUT_LAYENVIRONMENTAUTHDIALOG = 124;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETENVIRONMENTCHANGE = 125;

  private static final int LAYOUT_LAYOUTNOTES = 126;

  private static final int LAYOUT_LOGINBOTTOMSHEETVIEW = 127;

  private static final int LAYOUT_LOGINGYMCODEACTIVITY = 128;

  private static final int LAYOUT_LOGINPASSWORDACTIVITY = 129;

  private static final int LAYOUT_MULTIBOOKINGITEMVIEW = 130;

  private static final int LAYOUT_PAGEBUILDERBOTTOMSHEET = 131;

  private static final int LAYOUT_PAGEBUILDERITEMVIEW = 132;

  private static final int LAYOUT_PERSONINFO = 133;

  private static final int LAYOUT_PREFERENCESITEMVIEW = 134;

  private static final int LAYOUT_PREFERENCESSINGLEITEMVIEW = 135;

  private static final int LAYOUT_PROMOCODEALERTBOTTOMSHEET = 136;

  private static final int LAYOUT_SELECTMEMEBERSHIPDIALOG = 137;

  private static final int LAYOUT_SERVICEDESCITEM = 138;

  /**
   * Highest id, 139, equal to the initial capacity given to both lookup tables. (139 - 1) / 50 =
   * 2, and the third group has room up to 150; an id of 151 would compute group 3, which
   * getDataBinder's switch does not list, so such a layout would fall through to the null result.
   */
  private static final int LAYOUT_WAITLISTSTATUS = 139;

  /**
   * Maps R.layout resource ids to the internal ids above. SparseIntArray keeps its int keys sorted
   * and finds them by binary search, so a lookup among 139 entries takes about 8 comparisons; the
   * 139 passed here is only the starting capacity, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(139);

  static {
    // Fills the layout table once, when the class is initialized, so it is complete before any
    // getDataBinder call can read it. Each put pairs a layout resource with the constant of the
    // same name; if two puts used the same key, the later one would replace the earlier value, so
    // a layout can only ever carry one internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access_control, LAYOUT_ACTIVITYACCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cart, LAYOUT_ACTIVITYADDCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_payment_method, LAYOUT_ACTIVITYADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_details, LAYOUT_ACTIVITYBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_detail, LAYOUT_ACTIVITYBOOKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branch_select, LAYOUT_ACTIVITYBRANCHSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branch_select2, LAYOUT_ACTIVITYBRANCHSELECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_membership, LAYOUT_ACTIVITYBUYMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout_main, LAYOUT_ACTIVITYCHECKOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_detail, LAYOUT_ACTIVITYCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_filter, LAYOUT_ACTIVITYCLASSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_form_web, LAYOUT_ACTIVITYCUSTOMERFORMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enquire_membership, LAYOUT_ACTIVITYENQUIREMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_environment, LAYOUT_ACTIVITYENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_existing_cards, LAYOUT_ACTIVITYEXISTINGCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_checkout, LAYOUT_ACTIVITYEXPRESSCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card, LAYOUT_ACTIVITYGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card_bar_code, LAYOUT_ACTIVITYGIFTCARDBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mem_details, LAYOUT_ACTIVITYMEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership_detail, LAYOUT_ACTIVITYMEMBERSHIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership_details, LAYOUT_ACTIVITYMEMBERSHIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership_plan_summary, LAYOUT_ACTIVITYMEMBERSHIPPLANSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memberships_list, LAYOUT_ACTIVITYMEMBERSHIPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_booking, LAYOUT_ACTIVITYMULTIBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_cards, LAYOUT_ACTIVITYNEWCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payemnt_end, LAYOUT_ACTIVITYPAYEMNTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_gateway, LAYOUT_ACTIVITYPAYMENTGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_method, LAYOUT_ACTIVITYPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_method_detail, LAYOUT_ACTIVITYPAYMENTMETHODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paytabs_billing, LAYOUT_ACTIVITYPAYTABSBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preferences, LAYOUT_ACTIVITYPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_filter, LAYOUT_ACTIVITYPRODUCTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_filter, LAYOUT_ACTIVITYPURCHASEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchases_details, LAYOUT_ACTIVITYPURCHASESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reschedule_class_detail, LAYOUT_ACTIVITYRESCHEDULECLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_program, LAYOUT_ACTIVITYREWARDPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_branch, LAYOUT_ACTIVITYSELECTBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_companies, LAYOUT_ACTIVITYSELECTCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_company, LAYOUT_ACTIVITYSELECTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_add_cart, LAYOUT_ACTIVITYSERVICEADDCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_cart, LAYOUT_ACTIVITYSERVICECART);
    // Last entry mapped into the first group, internal id 50; the entry on the next line, id 51,
    // already belongs to the second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_description, LAYOUT_ACTIVITYSERVICEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_detail, LAYOUT_ACTIVITYSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_reschedule, LAYOUT_ACTIVITYSERVICERESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_waitlist, LAYOUT_ACTIVITYSERVICEWAITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_waitlist_brackets, LAYOUT_ACTIVITYSERVICEWAITLISTBRACKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_account, LAYOUT_ACTIVITYSWITCHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_memberships, LAYOUT_ACTIVITYSWITCHMEMBERSHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_list_filter, LAYOUT_ACTIVITYWAITLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_list_service, LAYOUT_ACTIVITYWAITLISTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waitlist_class_detail, LAYOUT_ACTIVITYWAITLISTCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waitlist_detail, LAYOUT_ACTIVITYWAITLISTDETAIL);
    // From here the layout names no longer start with activity_, but the ids simply continue in
    // order from 62; nothing in the code depends on a name prefix, only on the constant each
    // layout is paired with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_promo_bottom_sheet, LAYOUT_ADDPROMOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.billing_address, LAYOUT_BILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cancellation, LAYOUT_BOTTOMSHEETCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filters_list, LAYOUT_BOTTOMSHEETFILTERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_to_inquire_bottom_sheet_layout, LAYOUT_CALLTOINQUIREBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_button_layout, LAYOUT_CARTBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_bottom_sheet, LAYOUT_CHECKINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_out_tes, LAYOUT_CHECKOUTTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_biiling_details, LAYOUT_CHECKOUTBIIILINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_person_fragment, LAYOUT_CHECKOUTPERSONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_person_info, LAYOUT_CHECKOUTPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_fragment_sticky, LAYOUT_CLASSFRAGMENTSTICKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classes_fragment, LAYOUT_CLASSESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_control, LAYOUT_FRAGMENTACCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_direct_debit, LAYOUT_FRAGMENTADDDIRECTDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct, LAYOUT_FRAGMENTDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_featured, LAYOUT_FRAGMENTFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_card_cart, LAYOUT_FRAGMENTGIFTCARDCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_card_detail, LAYOUT_FRAGMENTGIFTCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_card_payment, LAYOUT_FRAGMENTGIFTCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_card_payment_bottom_sheet, LAYOUT_FRAGMENTGIFTCARDPAYMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_card_preview, LAYOUT_FRAGMENTGIFTCARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_card_selection, LAYOUT_FRAGMENTGIFTCARDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership, LAYOUT_FRAGMENTMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_bookings, LAYOUT_FRAGMENTNAVBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_forms, LAYOUT_FRAGMENTNAVFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_gift_card, LAYOUT_FRAGMENTNAVGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_membership_benefits, LAYOUT_FRAGMENTNAVMEMBERSHIPBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_membership_payments, LAYOUT_FRAGMENTNAVMEMBERSHIPPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_memberships, LAYOUT_FRAGMENTNAVMEMBERSHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_my_videos, LAYOUT_FRAGMENTNAVMYVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_payment_method, LAYOUT_FRAGMENTNAVPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_plan_your_visit, LAYOUT_FRAGMENTNAVPLANYOURVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_q_r_access_control, LAYOUT_FRAGMENTNAVQRACCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_referrals, LAYOUT_FRAGMENTNAVREFERRALS);
    // Internal id 100, the last routed to createSecondGroupBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_rewards, LAYOUT_FRAGMENTNAVREWARDS);
    // Internal id 101, the first routed to createThirdGroupBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_waitlist, LAYOUT_FRAGMENTNAVWAITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_tabs, LAYOUT_FRAGMENTPAYTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_filter, LAYOUT_FRAGMENTPLAYLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchases, LAYOUT_FRAGMENTPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_payment, LAYOUT_FRAGMENTREWARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_add_on, LAYOUT_FRAGMENTSERVICEADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_description, LAYOUT_FRAGMENTSERVICEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_time_slot, LAYOUT_FRAGMENTSERVICETIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_variant, LAYOUT_FRAGMENTSERVICEVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_waitlist, LAYOUT_FRAGMENTSERVICEWAITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services, LAYOUT_FRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_carts, LAYOUT_FRAGMENTSHOWCARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_switch_membership_bottom_sheet, LAYOUT_FRAGMENTSWITCHMEMBERSHIPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_web_view, LAYOUT_FRAGMENTTABWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos_filter, LAYOUT_FRAGMENTVIDEOSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.initial_screen_activity, LAYOUT_INITIALSCREENACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.introduction_activity, LAYOUT_INTRODUCTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_history_activity, LAYOUT_INVOICEHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lay_environment_auth_dialog, LAYOUT_LAYENVIRONMENTAUTHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_environment_change, LAYOUT_LAYOUTBOTTOMSHEETENVIRONMENTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notes, LAYOUT_LAYOUTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_bottom_sheet_view, LAYOUT_LOGINBOTTOMSHEETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_gym_code_activity, LAYOUT_LOGINGYMCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_password_activity, LAYOUT_LOGINPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_booking_item_view, LAYOUT_MULTIBOOKINGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_builder_bottom_sheet, LAYOUT_PAGEBUILDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_builder_item_view, LAYOUT_PAGEBUILDERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_info, LAYOUT_PERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preferences_item_view, LAYOUT_PREFERENCESITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preferences_single_item_view, LAYOUT_PREFERENCESSINGLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_code_alert_bottom_sheet, LAYOUT_PROMOCODEALERTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_memebership_dialog, LAYOUT_SELECTMEMEBERSHIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_desc_item, LAYOUT_SERVICEDESCITEM);
    // Final entry, internal id 139, handled by the last case of createThirdGroupBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wait_list_status, LAYOUT_WAITLISTSTATUS);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the root tag only when it
   * equals the one string expected for that layout and then constructs that layout's binding class
   * from the given component and view; any other tag throws IllegalArgumentException naming the
   * layout and echoing the received tag. The tag is already known to be non-null here, because
   * getDataBinder checks that before calling.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id, not on the R.layout id, so the cases are small consecutive
    // constants; getDataBinder passes only ids from 1 to 50 to this method.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCESSCONTROL: {
        // The literal sits on the left of equals, so a tag that is not a String, or a String for
        // another layout, just yields false and reaches the throw below. For example, a view
        // tagged "layout/activity_add_cart_0" but reported as activity_access_control is rejected
        // here, because only the next case accepts that string.
        if ("layout/activity_access_control_0".equals(tag)) {
          // The component and view go straight to the constructor; this method keeps no reference
          // to the new binding and returns it at once.
          return new UnlockSuccessBinding(component, view);
        }
        // Every case ends in a throw rather than a break, so a mismatched tag never drops out of
        // the switch into the null return below; a null from this method means only that the id
        // was not one of its cases.
        throw new IllegalArgumentException("The tag for activity_access_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCART: {
        if ("layout/activity_add_cart_0".equals(tag)) {
          return new AddToCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_cart is invalid. Received: " + tag);
      }
      // activity_add_payment_method binds MainTabsBinding. The binding class is not named after
      // its layout in many cases, so when replacing a class, find the case by its tag string
      // rather than by a class name that resembles the layout.
      case  LAYOUT_ACTIVITYADDPAYMENTMETHOD: {
        if ("layout/activity_add_payment_method_0".equals(tag)) {
          return new MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_payment_method is invalid. Received: " + tag);
      }
      // activity_bank_details binds BankDetailsBinding2, while activity_existing_cards (id 17)
      // binds BankDetailsBindingImpl; each case constructs exactly the one class it names, and the
      // two are not swapped anywhere.
      case  LAYOUT_ACTIVITYBANKDETAILS: {
        if ("layout/activity_bank_details_0".equals(tag)) {
          return new BankDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKINGDETAIL: {
        if ("layout/activity_booking_detail_0".equals(tag)) {
          return new BookingDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_detail is invalid. Received: " + tag);
      }
      // Ids 6 and 7 bind LoginCompanySelectBinding and CollapsingListBinding although their layout
      // names differ by one character, so the tag check is what keeps a view inflated from one of
      // them away from the other's binding class.
      case  LAYOUT_ACTIVITYBRANCHSELECT: {
        if ("layout/activity_branch_select_0".equals(tag)) {
          return new LoginCompanySelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_branch_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRANCHSELECT2: {
        if ("layout/activity_branch_select2_0".equals(tag)) {
          return new CollapsingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_branch_select2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYMEMBERSHIP: {
        if ("layout/activity_buy_membership_0".equals(tag)) {
          return new BuyMembershipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_membership is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ChangePasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUTMAIN: {
        if ("layout/activity_checkout_main_0".equals(tag)) {
          return new CheckoutMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSDETAIL: {
        if ("layout/activity_class_detail_0".equals(tag)) {
          return new ClassDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSFILTER: {
        if ("layout/activity_class_filter_0".equals(tag)) {
          return new ClassFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERFORMWEB: {
        if ("layout/activity_customer_form_web_0".equals(tag)) {
          return new ActivityCustomerFormWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_form_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENQUIREMEMBERSHIP: {
        if ("layout/activity_enquire_membership_0".equals(tag)) {
          return new ActivityEnquireMembershipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enquire_membership is invalid. Received: " + tag);
      }
      // activity_environment binds HeaderImageBinding; the environment-related layouts at ids 124
      // and 125 bind PinDialogBinding and EnvironmentPickerBinding in the third group.
      case  LAYOUT_ACTIVITYENVIRONMENT: {
        if ("layout/activity_environment_0".equals(tag)) {
          return new HeaderImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_environment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXISTINGCARDS: {
        if ("layout/activity_existing_cards_0".equals(tag)) {
          return new BankDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_existing_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSCHECKOUT: {
        if ("layout/activity_express_checkout_0".equals(tag)) {
          return new ExpressCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTCARD: {
        if ("layout/activity_gift_card_0".equals(tag)) {
          return new GiftCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTCARDBARCODE: {
        if ("layout/activity_gift_card_bar_code_0".equals(tag)) {
          return new GiftCardBarCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_card_bar_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginEmailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Ids 23, 24 and 25 cover activity_mem_details, activity_membership_detail and
      // activity_membership_details, binding MembershipDetailsBinding2, MembershipDetailBinding2
      // and MembershipDetailsBindingImpl in that order; at run time the exact tag string is the
      // only thing that tells these three apart.
      case  LAYOUT_ACTIVITYMEMDETAILS: {
        if ("layout/activity_mem_details_0".equals(tag)) {
          return new MembershipDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mem_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERSHIPDETAIL: {
        if ("layout/activity_membership_detail_0".equals(tag)) {
          return new MembershipDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_membership_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERSHIPDETAILS: {
        if ("layout/activity_membership_details_0".equals(tag)) {
          return new MembershipDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_membership_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERSHIPPLANSUMMARY: {
        if ("layout/activity_membership_plan_summary_0".equals(tag)) {
          return new MembershipSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_membership_plan_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERSHIPSLIST: {
        if ("layout/activity_memberships_list_0".equals(tag)) {
          return new ActivityMembershipListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memberships_list is invalid. Received: " + tag);
      }
      // activity_multi_booking (28) binds CartListBinding, whereas multi_booking_item_view (130)
      // binds MultiBookingItemViewBinding in the third group.
      case  LAYOUT_ACTIVITYMULTIBOOKING: {
        if ("layout/activity_multi_booking_0".equals(tag)) {
          return new CartListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWCARDS: {
        if ("layout/activity_new_cards_0".equals(tag)) {
          return new PaymentFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
        if ("layout/activity_notification_detail_0".equals(tag)) {
          return new NotificationDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYEMNTEND: {
        if ("layout/activity_payemnt_end_0".equals(tag)) {
          return new PaymentEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payemnt_end is invalid. Received: " + tag);
      }
      // activity_payment (32) and the payment layouts after it (33 to 35) each bind a distinct
      // class. PaymentMethodBinding here and PaymentMethodBinding2 for fragment_card (78) are
      // separate classes despite the shared stem.
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new PaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTGATEWAY: {
        if ("layout/activity_payment_gateway_0".equals(tag)) {
          return new PaymentGatewayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_gateway is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTMETHOD: {
        if ("layout/activity_payment_method_0".equals(tag)) {
          return new PaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
      }
      // activity_payment_method_detail binds PaymentMethodsBinding2, while
      // fragment_nav_payment_method (96, second group) binds PaymentMethodsBinding.
      case  LAYOUT_ACTIVITYPAYMENTMETHODDETAIL: {
        if ("layout/activity_payment_method_detail_0".equals(tag)) {
          return new PaymentMethodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTABSBILLING: {
        if ("layout/activity_paytabs_billing_0".equals(tag)) {
          return new BillingDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paytabs_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREFERENCES: {
        if ("layout/activity_preferences_0".equals(tag)) {
          return new PreferenceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTFILTER: {
        if ("layout/activity_product_filter_0".equals(tag)) {
          return new ProductFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ProfileActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEFILTER: {
        if ("layout/activity_purchase_filter_0".equals(tag)) {
          return new PurchaseFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASESDETAILS: {
        if ("layout/activity_purchases_details_0".equals(tag)) {
          return new PurchasesDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchases_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESCHEDULECLASSDETAIL: {
        if ("layout/activity_reschedule_class_detail_0".equals(tag)) {
          return new RescheduleClassDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reschedule_class_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDPROGRAM: {
        if ("layout/activity_reward_program_0".equals(tag)) {
          return new RewardProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTBRANCH: {
        if ("layout/activity_select_branch_0".equals(tag)) {
          return new SelectBranchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_branch is invalid. Received: " + tag);
      }
      // activity_select_companies (46) and activity_select_company (47) differ only by the plural
      // and bind MembershipListUpdatedBinding and SwitchBranchBinding, each guarded by its own tag
      // string.
      case  LAYOUT_ACTIVITYSELECTCOMPANIES: {
        if ("layout/activity_select_companies_0".equals(tag)) {
          return new MembershipListUpdatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_companies is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCOMPANY: {
        if ("layout/activity_select_company_0".equals(tag)) {
          return new SwitchBranchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_company is invalid. Received: " + tag);
      }
      // activity_service_add_cart binds ServiceAddToCartBinding2, a different class from the
      // AddToCartBinding built for activity_add_cart at id 2.
      case  LAYOUT_ACTIVITYSERVICEADDCART: {
        if ("layout/activity_service_add_cart_0".equals(tag)) {
          return new ServiceAddToCartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_add_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICECART: {
        if ("layout/activity_service_cart_0".equals(tag)) {
          return new ServiceCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_cart is invalid. Received: " + tag);
      }
      // Last case of the first group, id 50. A case added after it in this switch is reached only
      // if its constant is 50 or lower, because getDataBinder routes by the id value, not by where
      // a case sits.
      case  LAYOUT_ACTIVITYSERVICEDESCRIPTION: {
        if ("layout/activity_service_description_0".equals(tag)) {
          return new CartHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_description is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside this switch's cases; getDataBinder never passes such an id,
    // since it sends ids 51 and up elsewhere, but Java still requires a return after the switch.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100 under the same rule as the first group: an exact
   * tag match constructs the layout's binding class, and any other tag throws
   * IllegalArgumentException carrying the received value.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases follow the numeric ids 51 to 100 in order; that order has no effect on which case
    // runs, only the constant values do.
    switch(internalId) {
      case  LAYOUT_ACTIVITYSERVICEDETAIL: {
        if ("layout/activity_service_detail_0".equals(tag)) {
          return new ServiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICERESCHEDULE: {
        if ("layout/activity_service_reschedule_0".equals(tag)) {
          return new RescheduleServiceDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_reschedule is invalid. Received: " + tag);
      }
      // activity_service_waitlist binds AppointmentBookingBinding, while
      // fragment_service_waitlist, id 113 in the third group, binds ActivityBookingBinding; the
      // two layouts share a stem but resolve to different classes in different group methods.
      case  LAYOUT_ACTIVITYSERVICEWAITLIST: {
        if ("layout/activity_service_waitlist_0".equals(tag)) {
          return new AppointmentBookingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_waitlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEWAITLISTBRACKETS: {
        if ("layout/activity_service_waitlist_brackets_0".equals(tag)) {
          return new ServiceBracketsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_waitlist_brackets is invalid. Received: " + tag);
      }
      // The settings layout builds ProfileBindingImpl, while activity_profile (id 40, first group)
      // builds ProfileActivityBinding2; which class is built follows the tag, not the class name.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHACCOUNT: {
        if ("layout/activity_switch_account_0".equals(tag)) {
          return new SwitchAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHMEMBERSHIPS: {
        if ("layout/activity_switch_memberships_0".equals(tag)) {
          return new SwitchMembershipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_memberships is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITLISTFILTER: {
        if ("layout/activity_wait_list_filter_0".equals(tag)) {
          return new WaitListFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_list_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITLISTSERVICE: {
        if ("layout/activity_wait_list_service_0".equals(tag)) {
          return new WaitListServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_list_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITLISTCLASSDETAIL: {
        if ("layout/activity_waitlist_class_detail_0".equals(tag)) {
          return new ClassWaitListDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waitlist_class_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITLISTDETAIL: {
        if ("layout/activity_waitlist_detail_0".equals(tag)) {
          return new BookingDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waitlist_detail is invalid. Received: " + tag);
      }
      // add_promo_bottom_sheet (62) binds PromoCodeSheetBinding, and promo_code_alert_bottom_sheet
      // (136) binds BottomSheetConfirmBinding in the third group.
      case  LAYOUT_ADDPROMOBOTTOMSHEET: {
        if ("layout/add_promo_bottom_sheet_0".equals(tag)) {
          return new PromoCodeSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_promo_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_BILLINGADDRESS: {
        if ("layout/billing_address_0".equals(tag)) {
          return new AddressDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for billing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCANCELLATION: {
        if ("layout/bottom_sheet_cancellation_0".equals(tag)) {
          return new CancellationBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_cancellation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFILTERSLIST: {
        if ("layout/bottom_sheet_filters_list_0".equals(tag)) {
          return new CategoriesDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_filters_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLTOINQUIREBOTTOMSHEETLAYOUT: {
        if ("layout/call_to_inquire_bottom_sheet_layout_0".equals(tag)) {
          return new BottomSheetDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_to_inquire_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTBUTTONLAYOUT: {
        if ("layout/cart_button_layout_0".equals(tag)) {
          return new ProductPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKINBOTTOMSHEET: {
        if ("layout/check_in_bottom_sheet_0".equals(tag)) {
          return new CancelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_in_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTTES: {
        if ("layout/check_out_tes_0".equals(tag)) {
          return new PersonalDetailsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for check_out_tes is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTBIIILINGDETAILS: {
        if ("layout/checkout_biiling_details_0".equals(tag)) {
          return new CheckOutPersonInfoMembershipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_biiling_details is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTPERSONFRAGMENT: {
        if ("layout/checkout_person_fragment_0".equals(tag)) {
          return new CheckoutPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_person_fragment is invalid. Received: " + tag);
      }
      // checkout_person_info (72) binds ProfileFormBinding, and person_info (133, third group)
      // binds CheckoutFormBinding2; similar names can land far apart because ids follow the table
      // order.
      case  LAYOUT_CHECKOUTPERSONINFO: {
        if ("layout/checkout_person_info_0".equals(tag)) {
          return new ProfileFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_person_info is invalid. Received: " + tag);
      }
      // class_fragment_sticky (73) binds ClassListBinding and classes_fragment (74) binds
      // ClassListBinding2; the two tags differ enough that neither check can accept the other's
      // view.
      case  LAYOUT_CLASSFRAGMENTSTICKY: {
        if ("layout/class_fragment_sticky_0".equals(tag)) {
          return new ClassListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for class_fragment_sticky is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSESFRAGMENT: {
        if ("layout/classes_fragment_0".equals(tag)) {
          return new ClassListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for classes_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCESSCONTROL: {
        if ("layout/fragment_access_control_0".equals(tag)) {
          return new MembershipCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_access_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCARD: {
        if ("layout/fragment_add_card_0".equals(tag)) {
          return new CardPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDIRECTDEBIT: {
        if ("layout/fragment_add_direct_debit_0".equals(tag)) {
          return new BankTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_direct_debit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARD: {
        if ("layout/fragment_card_0".equals(tag)) {
          return new PaymentMethodBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIRECT: {
        if ("layout/fragment_direct_0".equals(tag)) {
          return new AccountDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direct is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEATURED: {
        if ("layout/fragment_featured_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_featured is invalid. Received: " + tag);
      }
      // fragment_gift_card_cart builds CartBindingImpl here, while fragment_show_carts (id 115)
      // builds CartBinding in the third group.
      case  LAYOUT_FRAGMENTGIFTCARDCART: {
        if ("layout/fragment_gift_card_cart_0".equals(tag)) {
          return new CartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_card_cart is invalid. Received: " + tag);
      }
      // The gift-card fragments at ids 82 to 86 bind GiftCardBinding, GiftCardBindingImpl,
      // RedeemSheetBinding, GiftCardDetailBinding2 and GiftCardDetailsBinding in order, and
      // activity_gift_card (20) binds GiftCardBinding2 in the first group; each tag maps to one of
      // these classes only.
      case  LAYOUT_FRAGMENTGIFTCARDDETAIL: {
        if ("layout/fragment_gift_card_detail_0".equals(tag)) {
          return new GiftCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_card_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTCARDPAYMENT: {
        if ("layout/fragment_gift_card_payment_0".equals(tag)) {
          return new GiftCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_card_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTCARDPAYMENTBOTTOMSHEET: {
        if ("layout/fragment_gift_card_payment_bottom_sheet_0".equals(tag)) {
          return new RedeemSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_card_payment_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTCARDPREVIEW: {
        if ("layout/fragment_gift_card_preview_0".equals(tag)) {
          return new GiftCardDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_card_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTCARDSELECTION: {
        if ("layout/fragment_gift_card_selection_0".equals(tag)) {
          return new GiftCardDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_card_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new TabsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSHIP: {
        if ("layout/fragment_membership_0".equals(tag)) {
          return new MembershipCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVBOOKINGS: {
        if ("layout/fragment_nav_bookings_0".equals(tag)) {
          return new AttendanceAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_bookings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVFORMS: {
        if ("layout/fragment_nav_forms_0".equals(tag)) {
          return new CurrencyConverterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_forms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVGIFTCARD: {
        if ("layout/fragment_nav_gift_card_0".equals(tag)) {
          return new GiftCardCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVMEMBERSHIPBENEFITS: {
        if ("layout/fragment_nav_membership_benefits_0".equals(tag)) {
          return new MembershipSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_membership_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVMEMBERSHIPPAYMENTS: {
        if ("layout/fragment_nav_membership_payments_0".equals(tag)) {
          return new MembershipDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_membership_payments is invalid. Received: " + tag);
      }
      // fragment_nav_memberships binds MembershipListBindingImpl, separate from the
      // ActivityMembershipListBinding2 built for activity_memberships_list (27).
      case  LAYOUT_FRAGMENTNAVMEMBERSHIPS: {
        if ("layout/fragment_nav_memberships_0".equals(tag)) {
          return new MembershipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_memberships is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVMYVIDEOS: {
        if ("layout/fragment_nav_my_videos_0".equals(tag)) {
          return new PlaylistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_my_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVPAYMENTMETHOD: {
        if ("layout/fragment_nav_payment_method_0".equals(tag)) {
          return new PaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVPLANYOURVISIT: {
        if ("layout/fragment_nav_plan_your_visit_0".equals(tag)) {
          return new OccupancyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_plan_your_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVQRACCESSCONTROL: {
        if ("layout/fragment_nav_q_r_access_control_0".equals(tag)) {
          return new MembershipSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_q_r_access_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVREFERRALS: {
        if ("layout/fragment_nav_referrals_0".equals(tag)) {
          return new ReferralEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_referrals is invalid. Received: " + tag);
      }
      // Last case of the second group, id 100; (100 - 1) / 50 = 1 keeps it here.
      case  LAYOUT_FRAGMENTNAVREWARDS: {
        if ("layout/fragment_nav_rewards_0".equals(tag)) {
          return new RewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_rewards is invalid. Received: " + tag);
      }
    }
    // Unreached for the ids getDataBinder sends, which are exactly 51 to 100; present because Java
    // requires a return after the switch.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 139. Only 39 of the 50 slots this group covers (101
   * to 150) are in use, so up to 11 more layouts can be added here before a fourth group method
   * and a matching case in getDataBinder are needed.
   */
  private final ViewDataBinding createThirdGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder sends ids 101 and above here; each case follows the same tag-or-throw rule as
    // the other two groups.
    switch(internalId) {
      case  LAYOUT_FRAGMENTNAVWAITLIST: {
        if ("layout/fragment_nav_waitlist_0".equals(tag)) {
          return new BookingFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_waitlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      // fragment_pay_tabs binds CheckoutSummaryBindingImpl, while activity_paytabs_billing (36)
      // binds BillingDetailsBinding in the first group.
      case  LAYOUT_FRAGMENTPAYTABS: {
        if ("layout/fragment_pay_tabs_0".equals(tag)) {
          return new CheckoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLIST: {
        if ("layout/fragment_play_list_0".equals(tag)) {
          return new VideoPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
      }
      // fragment_playlist_filter binds FilterBinding, and fragment_videos_filter (120) binds
      // FilterBindingImpl; the two classes are distinct.
      case  LAYOUT_FRAGMENTPLAYLISTFILTER: {
        if ("layout/fragment_playlist_filter_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playlist_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTS: {
        if ("layout/fragment_products_0".equals(tag)) {
          return new ProductListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASES: {
        if ("layout/fragment_purchases_0".equals(tag)) {
          return new HistoryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDPAYMENT: {
        if ("layout/fragment_reward_payment_0".equals(tag)) {
          return new RedeemPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEADDON: {
        if ("layout/fragment_service_add_on_0".equals(tag)) {
          return new AddOnsCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_add_on is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEDESCRIPTION: {
        if ("layout/fragment_service_description_0".equals(tag)) {
          return new ServiceDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICETIMESLOT: {
        if ("layout/fragment_service_time_slot_0".equals(tag)) {
          return new ServiceCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEVARIANT: {
        if ("layout/fragment_service_variant_0".equals(tag)) {
          return new BookingGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEWAITLIST: {
        if ("layout/fragment_service_waitlist_0".equals(tag)) {
          return new ActivityBookingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_waitlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICES: {
        if ("layout/fragment_services_0".equals(tag)) {
          return new ServiceListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWCARTS: {
        if ("layout/fragment_show_carts_0".equals(tag)) {
          return new CartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_carts is invalid. Received: " + tag);
      }
      // fragment_switch_membership_bottom_sheet binds SimpleTextBindingImpl, while
      // service_desc_item (138) binds SimpleTextBinding.
      case  LAYOUT_FRAGMENTSWITCHMEMBERSHIPBOTTOMSHEET: {
        if ("layout/fragment_switch_membership_bottom_sheet_0".equals(tag)) {
          return new SimpleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_switch_membership_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABWEBVIEW: {
        if ("layout/fragment_tab_web_view_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODETAIL: {
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new VideoDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSFILTER: {
        if ("layout/fragment_videos_filter_0".equals(tag)) {
          return new FilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_INITIALSCREENACTIVITY: {
        if ("layout/initial_screen_activity_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for initial_screen_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_INTRODUCTIONACTIVITY: {
        if ("layout/introduction_activity_0".equals(tag)) {
          return new IntroductionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for introduction_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOICEHISTORYACTIVITY: {
        if ("layout/invoice_history_activity_0".equals(tag)) {
          return new InvoiceHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_history_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYENVIRONMENTAUTHDIALOG: {
        if ("layout/lay_environment_auth_dialog_0".equals(tag)) {
          return new PinDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lay_environment_auth_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETENVIRONMENTCHANGE: {
        if ("layout/layout_bottom_sheet_environment_change_0".equals(tag)) {
          return new EnvironmentPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_environment_change is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTES: {
        if ("layout/layout_notes_0".equals(tag)) {
          return new RemainingCharacterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINBOTTOMSHEETVIEW: {
        if ("layout/login_bottom_sheet_view_0".equals(tag)) {
          return new AccountSetupSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_bottom_sheet_view is invalid. Received: " + tag);
      }
      // The login-related layouts resolve to unrelated classes: initial_screen_activity to
      // SignInBinding, login_bottom_sheet_view to AccountSetupSheetBinding,
      // login_gym_code_activity to GyCodeBinding, login_password_activity to
      // LoginPasswordBindingImpl, and activity_login (22, first group) to LoginEmailBinding2.
      case  LAYOUT_LOGINGYMCODEACTIVITY: {
        if ("layout/login_gym_code_activity_0".equals(tag)) {
          return new GyCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_gym_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINPASSWORDACTIVITY: {
        if ("layout/login_password_activity_0".equals(tag)) {
          return new LoginPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_password_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIBOOKINGITEMVIEW: {
        if ("layout/multi_booking_item_view_0".equals(tag)) {
          return new MultiBookingItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_booking_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEBUILDERBOTTOMSHEET: {
        if ("layout/page_builder_bottom_sheet_0".equals(tag)) {
          return new BottomSheetRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_builder_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEBUILDERITEMVIEW: {
        if ("layout/page_builder_item_view_0".equals(tag)) {
          return new PageTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_builder_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONINFO: {
        if ("layout/person_info_0".equals(tag)) {
          return new CheckoutFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info is invalid. Received: " + tag);
      }
      // preferences_item_view (134) and preferences_single_item_view (135) bind ToggleItemBinding
      // and ToggleItemBinding2 respectively.
      case  LAYOUT_PREFERENCESITEMVIEW: {
        if ("layout/preferences_item_view_0".equals(tag)) {
          return new ToggleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preferences_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCESSINGLEITEMVIEW: {
        if ("layout/preferences_single_item_view_0".equals(tag)) {
          return new ToggleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for preferences_single_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOCODEALERTBOTTOMSHEET: {
        if ("layout/promo_code_alert_bottom_sheet_0".equals(tag)) {
          return new BottomSheetConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_code_alert_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTMEMEBERSHIPDIALOG: {
        if ("layout/select_memebership_dialog_0".equals(tag)) {
          return new CompanyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_memebership_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEDESCITEM: {
        if ("layout/service_desc_item_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for service_desc_item is invalid. Received: " + tag);
      }
      // Last case overall, id 139, matching the highest constant and the final table entry.
      case  LAYOUT_WAITLISTSTATUS: {
        if ("layout/wait_list_status_0".equals(tag)) {
          return new FilterTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wait_list_status is invalid. Received: " + tag);
      }
    }
    // Unreached for ids 101 to 139, the only ones getDataBinder sends here; the return satisfies
    // Java's rule that the method end with a value.
    return null;
  }

  /**
   * Returns the mappers to be consulted alongside this one. The list holds exactly one entry, the
   * base adapters mapper from androidx.databinding, and a new list and a new mapper are created on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one,
    // DataBinderMapperImpl, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a root view inflated from layoutId, or null when that layout is not
   * one of the 139 listed. The layout id goes through INTERNAL_LAYOUT_ID_LOOKUP, the internal id
   * selects a group method by (internalId - 1) / 50, and that method checks the view's tag before
   * building the binding. Example: internal id 72 gives 71 / 50 = 1, so createSecondGroupBinding
   * handles it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // One variable holds both ids; after the next line it no longer holds the resource id, so code
    // added below must not treat internalId as a layout id.
    int internalId = layoutId;
    // A layout id missing from the table comes back as 0, the SparseIntArray default.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    // All listed ids are 1 or more, so 0 marks a foreign layout; for those the tag is never read
    // and the method falls through to the null return.
    if (internalId > 0) {
      // The tag is read before the group is chosen, so a missing tag fails the same way for every
      // listed layout.
      Object tag = view.getTag();
      // A null tag throws RuntimeException here rather than IllegalArgumentException from a group
      // method, so callers see one exception type for a missing tag and another for a wrong one.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division by 50 after shifting to zero-based: ids 1 to 50 give 0, 51 to 100 give 1,
      // and 101 to 139 give 2. For id 50, 49 / 50 = 0; for id 51, 50 / 50 = 1. Without the minus
      // one, id 50 would compute 1 and reach a group that has no case for it, returning null.
      switch ((internalId - 1) / 50) {
        // Group 0 holds internal ids 1 to 50.
        case 0: {
          return createFirstGroupBinding(component, view, internalId, tag);
        }
        // Group 1 holds internal ids 51 to 100.
        case 1: {
          return createSecondGroupBinding(component, view, internalId, tag);
        }
        // Group 2 holds internal ids 101 to 139.
        case 2: {
          return createThirdGroupBinding(component, view, internalId, tag);
        }
      }
    }
    // Reached only for an unlisted layout; whatever a group method returns, including null, is
    // returned by its case above and never reaches this line.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");

      }
    }
    return null;
  }

  /**
   * Returns the layout id for a root tag of the form "layout/<layout name>_0", or 0 when the tag
   * names no layout of this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null and lead to 0, so this early return changes no
    // result; it only skips the hash lookup.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup, filling all 139 keys; later calls only
    // read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a null Integer into the int return type
    // would throw NullPointerException; a tag naming no listed layout returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a BR variable id, or null when the id is unknown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and that null passes straight through.
    // The first call here triggers InnerBrLookup's static initializer, so the reflection runs once
    // on the calling thread, and class initialization rules make the filled array visible to later
    // callers on other threads.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose table is built on first use of sKeys, so a process that never asks for BR
   * names never runs the reflection below.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the int values read from the public fields of com.zentadex.motivationgym.BR; values
     * are those fields' names.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>();

    static {
      // getFields returns public fields, inherited ones included, in no guaranteed order; if two
      // fields held the same int value, the one visited later would overwrite the other's name in
      // sKeys.
      for (java.lang.reflect.Field field : com.zentadex.motivationgym.BR.class.getFields()) {
        try {
          // getInt with a null instance reads the value of a static field; field.getName gives the
          // field's declared name as the stored string.
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // IllegalAccessException is checked, so it is wrapped in the unchecked
          // IllegalStateException. Thrown from a static initializer, it surfaces as
          // ExceptionInInitializerError on first use, and every later use of InnerBrLookup then
          // fails with NoClassDefFoundError.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /**
   * Holder for the tag-to-layout map that getLayoutId reads, initialized on its first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 139 makes HashMap size its table to 256 buckets with a resize
     * threshold of 192 at the default load factor of 0.75, so the 139 puts below never trigger a
     * rehash.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(139);

    static {
      // Each key is the exact string the matching switch case accepts in the group methods, and
      // each value is the same R.layout id put into INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId
      // followed by getDataBinder round-trips a valid tag. All keys are distinct strings, so no
      // entry replaces another.
      sKeys.put("layout/activity_access_control_0", R.layout.activity_access_control);
      sKeys.put("layout/activity_add_cart_0", R.layout.activity_add_cart);
      sKeys.put("layout/activity_add_payment_method_0", R.layout.activity_add_payment_method);
      sKeys.put("layout/activity_bank_details_0", R.layout.activity_bank_details);
      sKeys.put("layout/activity_booking_detail_0", R.layout.activity_booking_detail);
      sKeys.put("layout/activity_branch_select_0", R.layout.activity_branch_select);
      sKeys.put("layout/activity_branch_select2_0", R.layout.activity_branch_select2);
      sKeys.put("layout/activity_buy_membership_0", R.layout.activity_buy_membership);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_checkout_main_0", R.layout.activity_checkout_main);
      sKeys.put("layout/activity_class_detail_0", R.layout.activity_class_detail);
      sKeys.put("layout/activity_class_filter_0", R.layout.activity_class_filter);
      sKeys.put("layout/activity_customer_form_web_0", R.layout.activity_customer_form_web);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_enquire_membership_0", R.layout.activity_enquire_membership);
      sKeys.put("layout/activity_environment_0", R.layout.activity_environment);
      sKeys.put("layout/activity_existing_cards_0", R.layout.activity_existing_cards);
      sKeys.put("layout/activity_express_checkout_0", R.layout.activity_express_checkout);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_gift_card_0", R.layout.activity_gift_card);
      sKeys.put("layout/activity_gift_card_bar_code_0", R.layout.activity_gift_card_bar_code);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mem_details_0", R.layout.activity_mem_details);
      sKeys.put("layout/activity_membership_detail_0", R.layout.activity_membership_detail);
      sKeys.put("layout/activity_membership_details_0", R.layout.activity_membership_details);
      sKeys.put("layout/activity_membership_plan_summary_0", R.layout.activity_membership_plan_summary);
      sKeys.put("layout/activity_memberships_list_0", R.layout.activity_memberships_list);
      sKeys.put("layout/activity_multi_booking_0", R.layout.activity_multi_booking);
      sKeys.put("layout/activity_new_cards_0", R.layout.activity_new_cards);
      sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      sKeys.put("layout/activity_payemnt_end_0", R.layout.activity_payemnt_end);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_gateway_0", R.layout.activity_payment_gateway);
      sKeys.put("layout/activity_payment_method_0", R.layout.activity_payment_method);
      sKeys.put("layout/activity_payment_method_detail_0", R.layout.activity_payment_method_detail);
      sKeys.put("layout/activity_paytabs_billing_0", R.layout.activity_paytabs_billing);
      sKeys.put("layout/activity_preferences_0", R.layout.activity_preferences);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_filter_0", R.layout.activity_product_filter);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_purchase_filter_0", R.layout.activity_purchase_filter);
      sKeys.put("layout/activity_purchases_details_0", R.layout.activity_purchases_details);
      sKeys.put("layout/activity_reschedule_class_detail_0", R.layout.activity_reschedule_class_detail);
      sKeys.put("layout/activity_reward_program_0", R.layout.activity_reward_program);
      sKeys.put("layout/activity_select_branch_0", R.layout.activity_select_branch);
      sKeys.put("layout/activity_select_companies_0", R.layout.activity_select_companies);
      sKeys.put("layout/activity_select_company_0", R.layout.activity_select_company);
      sKeys.put("layout/activity_service_add_cart_0", R.layout.activity_service_add_cart);
      sKeys.put("layout/activity_service_cart_0", R.layout.activity_service_cart);
      sKeys.put("layout/activity_service_description_0", R.layout.activity_service_description);
      sKeys.put("layout/activity_service_detail_0", R.layout.activity_service_detail);
      sKeys.put("layout/activity_service_reschedule_0", R.layout.activity_service_reschedule);
      sKeys.put("layout/activity_service_waitlist_0", R.layout.activity_service_waitlist);
      sKeys.put("layout/activity_service_waitlist_brackets_0", R.layout.activity_service_waitlist_brackets);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_switch_account_0", R.layout.activity_switch_account);
      sKeys.put("layout/activity_switch_memberships_0", R.layout.activity_switch_memberships);
      sKeys.put("layout/activity_wait_list_filter_0", R.layout.activity_wait_list_filter);
      sKeys.put("layout/activity_wait_list_service_0", R.layout.activity_wait_list_service);
      sKeys.put("layout/activity_waitlist_class_detail_0", R.layout.activity_waitlist_class_detail);
      sKeys.put("layout/activity_waitlist_detail_0", R.layout.activity_waitlist_detail);
      sKeys.put("layout/add_promo_bottom_sheet_0", R.layout.add_promo_bottom_sheet);
      sKeys.put("layout/billing_address_0", R.layout.billing_address);
      sKeys.put("layout/bottom_sheet_cancellation_0", R.layout.bottom_sheet_cancellation);
      sKeys.put("layout/bottom_sheet_filters_list_0", R.layout.bottom_sheet_filters_list);
      sKeys.put("layout/call_to_inquire_bottom_sheet_layout_0", R.layout.call_to_inquire_bottom_sheet_layout);
      sKeys.put("layout/cart_button_layout_0", R.layout.cart_button_layout);
      sKeys.put("layout/check_in_bottom_sheet_0", R.layout.check_in_bottom_sheet);
      sKeys.put("layout/check_out_tes_0", R.layout.check_out_tes);
      sKeys.put("layout/checkout_biiling_details_0", R.layout.checkout_biiling_details);
      sKeys.put("layout/checkout_person_fragment_0", R.layout.checkout_person_fragment);
      sKeys.put("layout/checkout_person_info_0", R.layout.checkout_person_info);
      sKeys.put("layout/class_fragment_sticky_0", R.layout.class_fragment_sticky);
      sKeys.put("layout/classes_fragment_0", R.layout.classes_fragment);
      sKeys.put("layout/fragment_access_control_0", R.layout.fragment_access_control);
      sKeys.put("layout/fragment_add_card_0", R.layout.fragment_add_card);
      sKeys.put("layout/fragment_add_direct_debit_0", R.layout.fragment_add_direct_debit);
      sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
      sKeys.put("layout/fragment_direct_0", R.layout.fragment_direct);
      sKeys.put("layout/fragment_featured_0", R.layout.fragment_featured);
      sKeys.put("layout/fragment_gift_card_cart_0", R.layout.fragment_gift_card_cart);
      sKeys.put("layout/fragment_gift_card_detail_0", R.layout.fragment_gift_card_detail);
      sKeys.put("layout/fragment_gift_card_payment_0", R.layout.fragment_gift_card_payment);
      sKeys.put("layout/fragment_gift_card_payment_bottom_sheet_0", R.layout.fragment_gift_card_payment_bottom_sheet);
      sKeys.put("layout/fragment_gift_card_preview_0", R.layout.fragment_gift_card_preview);
      sKeys.put("layout/fragment_gift_card_selection_0", R.layout.fragment_gift_card_selection);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_membership_0", R.layout.fragment_membership);
      sKeys.put("layout/fragment_nav_bookings_0", R.layout.fragment_nav_bookings);
      sKeys.put("layout/fragment_nav_forms_0", R.layout.fragment_nav_forms);
      sKeys.put("layout/fragment_nav_gift_card_0", R.layout.fragment_nav_gift_card);
      sKeys.put("layout/fragment_nav_membership_benefits_0", R.layout.fragment_nav_membership_benefits);
      sKeys.put("layout/fragment_nav_membership_payments_0", R.layout.fragment_nav_membership_payments);
      sKeys.put("layout/fragment_nav_memberships_0", R.layout.fragment_nav_memberships);
      sKeys.put("layout/fragment_nav_my_videos_0", R.layout.fragment_nav_my_videos);
      sKeys.put("layout/fragment_nav_payment_method_0", R.layout.fragment_nav_payment_method);
      sKeys.put("layout/fragment_nav_plan_your_visit_0", R.layout.fragment_nav_plan_your_visit);
      sKeys.put("layout/fragment_nav_q_r_access_control_0", R.layout.fragment_nav_q_r_access_control);
      sKeys.put("layout/fragment_nav_referrals_0", R.layout.fragment_nav_referrals);
      sKeys.put("layout/fragment_nav_rewards_0", R.layout.fragment_nav_rewards);
      sKeys.put("layout/fragment_nav_waitlist_0", R.layout.fragment_nav_waitlist);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_pay_tabs_0", R.layout.fragment_pay_tabs);
      sKeys.put("layout/fragment_play_list_0", R.layout.fragment_play_list);
      sKeys.put("layout/fragment_playlist_filter_0", R.layout.fragment_playlist_filter);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_purchases_0", R.layout.fragment_purchases);
      sKeys.put("layout/fragment_reward_payment_0", R.layout.fragment_reward_payment);
      sKeys.put("layout/fragment_service_add_on_0", R.layout.fragment_service_add_on);
      sKeys.put("layout/fragment_service_description_0", R.layout.fragment_service_description);
      sKeys.put("layout/fragment_service_time_slot_0", R.layout.fragment_service_time_slot);
      sKeys.put("layout/fragment_service_variant_0", R.layout.fragment_service_variant);
      sKeys.put("layout/fragment_service_waitlist_0", R.layout.fragment_service_waitlist);
      sKeys.put("layout/fragment_services_0", R.layout.fragment_services);
      sKeys.put("layout/fragment_show_carts_0", R.layout.fragment_show_carts);
      sKeys.put("layout/fragment_switch_membership_bottom_sheet_0", R.layout.fragment_switch_membership_bottom_sheet);
      sKeys.put("layout/fragment_tab_web_view_0", R.layout.fragment_tab_web_view);
      sKeys.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/fragment_videos_filter_0", R.layout.fragment_videos_filter);
      sKeys.put("layout/initial_screen_activity_0", R.layout.initial_screen_activity);
      sKeys.put("layout/introduction_activity_0", R.layout.introduction_activity);
      sKeys.put("layout/invoice_history_activity_0", R.layout.invoice_history_activity);
      sKeys.put("layout/lay_environment_auth_dialog_0", R.layout.lay_environment_auth_dialog);
      sKeys.put("layout/layout_bottom_sheet_environment_change_0", R.layout.layout_bottom_sheet_environment_change);
      sKeys.put("layout/layout_notes_0", R.layout.layout_notes);
      sKeys.put("layout/login_bottom_sheet_view_0", R.layout.login_bottom_sheet_view);
      sKeys.put("layout/login_gym_code_activity_0", R.layout.login_gym_code_activity);
      sKeys.put("layout/login_password_activity_0", R.layout.login_password_activity);
      sKeys.put("layout/multi_booking_item_view_0", R.layout.multi_booking_item_view);
      sKeys.put("layout/page_builder_bottom_sheet_0", R.layout.page_builder_bottom_sheet);
      sKeys.put("layout/page_builder_item_view_0", R.layout.page_builder_item_view);
      sKeys.put("layout/person_info_0", R.layout.person_info);
      sKeys.put("layout/preferences_item_view_0", R.layout.preferences_item_view);
      sKeys.put("layout/preferences_single_item_view_0", R.layout.preferences_single_item_view);
      sKeys.put("layout/promo_code_alert_bottom_sheet_0", R.layout.promo_code_alert_bottom_sheet);
      sKeys.put("layout/select_memebership_dialog_0", R.layout.select_memebership_dialog);
      sKeys.put("layout/service_desc_item_0", R.layout.service_desc_item);
      // Last entry, for the layout with internal id 139; a new layout needs a key here as well as
      // its constant, its table entry and its switch case.
      sKeys.put("layout/wait_list_status_0", R.layout.wait_list_status);
    }
  }
}
