/*
 * Each method forwards to one ApiService call, sometimes after choosing between two, and passes
 * the caller's values through unchanged. Some calls get a header map that headers builds fresh for
 * the request. Others get Content-Type, Accept and the Authorization value as separate arguments.
 * Login, password reset, the NoAuth payment and the class filters send no session token. The
 * stored token is read when a method here runs, not when its Observable is subscribed, so a later
 * setToken does not change Observables already built. With the synchronous call adapter, a request
 * runs on whichever thread subscribes, once for each subscription.
 */
package app.api;

import com.zentadex.model.promocode.PromoReschedulePostModel;
import com.zentadex.model.promocode.ValidatePromoResponseModel;
import com.zentadex.model.dooraccess.DoorAccessAuthenticationModel;
import com.zentadex.model.dooraccess.DoorAccessAuthenticationResponse;
import com.zentadex.model.dooraccess.DoorAccessMemberAttendanceModel;
import com.zentadex.model.qrcodemodel.QrCodeModel;
import com.zentadex.model.getwayschemaandcountriesmodel.GatewaySchemaCountriesModel;
import com.zentadex.model.AppVersion;
import com.zentadex.model.customerForm.CustomerFormData;
import com.zentadex.model.CartCompletionModel;
import com.zentadex.model.ClassModel;
import com.zentadex.model.ForgetPassPostModel;
import com.zentadex.model.ChangePasswordModel;
import com.zentadex.model.CompaniesModel;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.LocationInfoModel;
import com.zentadex.model.Login;
import com.zentadex.model.LoginResponseModel;
import com.zentadex.model.MemberInfo;
import com.zentadex.model.MemberShipSearchInfo;
import com.zentadex.model.MembershipTypeDetailResponseModel;
import com.zentadex.model.PreferencesModel;
import com.zentadex.model.PreferencesResult;
import com.zentadex.model.ProfileModel;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.model.PromoApplyModel;
import com.zentadex.model.RestrictedItemResponseModel;
import com.zentadex.model.SendTokenModel;
import com.zentadex.model.AuthCardResponseModel;
import com.zentadex.model.buymembershipcustomerdetailModel.BuyMembershipCustomerDetailModel;
import com.zentadex.model.cancelbookingmodel.CancelBookingModel;
import com.zentadex.model.cardModel.AuthenticateCardModel;
import com.zentadex.model.cardModel.CardSaleStatus;
import com.zentadex.model.cardModel.ReleasePayment;
import com.zentadex.model.cardModel.SavedCardsModel;
import com.zentadex.model.cardModel.StripeKeyModel;
import com.zentadex.model.classFilterModel.ClassFilterModel;
import com.zentadex.model.customerForm.UnSubmittedFormData;
import com.zentadex.model.customerRewardOptIn.CustomerRewardOptModel;
import com.zentadex.model.feature.FeatureTopModel;
import com.zentadex.model.feature.FeaturedNewModel;
import com.zentadex.model.giftcard.GiftCardDetailResponseModel;
import com.zentadex.model.giftcard.GiftCardListingPostModel;
import com.zentadex.model.giftcard.GiftCardRedeemResponseModel;
import com.zentadex.model.giftcard.GiftCardResponseModel;
import com.zentadex.model.invoice.SaveMemberInvoiceModel;
import com.zentadex.model.memberMembership.BookingDetailResponseModel;
import com.zentadex.model.memberMembership.MemberBookedModel;
import com.zentadex.model.memberMembership.MemberReferralModel;
import com.zentadex.model.memberMembership.MembershipPaymentInfoModel;
import com.zentadex.model.memberMembership.MembershipPaymentModel;
import com.zentadex.model.memberMembership.MembershipViewAllModel;
import com.zentadex.model.memberMembership.SaleListModel;
import com.zentadex.model.memberMembership.SaveMemberMembership;
import com.zentadex.model.membershipBenefitModel.MembershipBenefitModel;
import com.zentadex.model.membershipcount.MembershipCountResponseModel;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.notification.NotificationNewModel;
import com.zentadex.model.pagebuilder.WebPageResponseModel;
import com.zentadex.model.paymentgateway.AddPaymentPostModel;
import com.zentadex.model.paymentgateway.PaymentGatewaySaveResponseModel;
import com.zentadex.model.paytabs.PaymentResponse;
import com.zentadex.model.paytabs.PaytabsFundamentalResponse;
import com.zentadex.model.paytabs.PaytabsPaymentModel;
import com.zentadex.model.popup.PopUpResponseModel;
import com.zentadex.model.productdetail.ProductAvailabilityPostModel;
import com.zentadex.model.productdetail.ProductDetailResponseModel;
import com.zentadex.model.productdetail.ProductsAvailabilityResponseModel;
import com.zentadex.model.products.ProductPostModel;
import com.zentadex.model.products.ProductsModel;
import com.zentadex.model.promocode.PromoApplyMembershipModel;
import com.zentadex.model.promocode.PromoDetailResponseModel;
import com.zentadex.model.promocode.PromoMembershipResponseModel;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.rewardProgram.CustomerRewardProgramModel;
import com.zentadex.model.rewardProgram.JoinRewardProgramResponse;
import com.zentadex.model.rewardProgram.RewardProgramModel;
import com.zentadex.model.savemembershipmodel.SaveMembershipModel;
import com.zentadex.model.services.PackageModel;
import com.zentadex.model.services.ServiceCheckIn;
import com.zentadex.model.services.ServicesModel;
import com.zentadex.model.services.serviceSegment.ServiceSegmentFundamentalResponse;
import com.zentadex.model.services.serviceSegment.TimeSlotPostModel;
import com.zentadex.model.services.serviceTimeSlots.ResourcesFreeTimeSlotResponse;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.model.videos.VideoStatsPostModel;
import com.zentadex.model.waitlist.WaitListClassResponse;
import com.zentadex.model.waitlist.WaitListResponse;
import com.zentadex.model.waitlistdetailmodel.WaitListDetailModel;
import com.zentadex.model.waitlistmodel.WaitListModel;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiConfig;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one way to the backend: a singleton over {@link ApiService}, built on the base URL
 * that {@link ApiConfig} holds when the instance is made (resetInstance drops it, so the next
 * getInstance follows a changed server setting). It holds the session token and adds the JSON and
 * Authorization headers itself. Each method takes the branch and company codes in the order its
 * callers pass them and returns the call's Observable; callers choose the schedulers.
 */
public class ApiClient {

    /**
     * The Content-Type value, passed either as a map entry from headers or as the first of the
     * separate header arguments.
     */
    private static final String CONTENT_TYPE = "application/json";
    /**
     * The Accept value; it goes out alongside CONTENT_TYPE on every call that sends either, and
     * the two door-access calls send neither.
     */
    private static final String ACCEPT = "application/json";
    // The app source type that the app stamps on the bookings, invoices and waitlists it sends.
    private static final int APP_SOURCE_TYPE_ID = 4;
    // The app type under which the notification token is saved (the member app).
    private static final int APP_TYPE_ID = 1;

    /**
     * Set only by getInstance and cleared only by resetInstance; both are static synchronized, so
     * they lock the same class object.
     */
    private static ApiClient instance;

    /**
     * Built once in the constructor from the base URL read there, so pointing at a new server
     * needs a new ApiClient.
     */
    private final ApiService apiService;
    /**
     * Null on a new instance until a setter runs; any of the three setters replaces it, and an
     * empty string acts like null.
     */
    private String token;

    private ApiClient() {
        // The base URL is read here only once, so later changes to ApiConfig.widgetApiUrlLive do
        // not reach this instance. Retrofit throws IllegalArgumentException for a value that is
        // not a valid HTTP URL or whose path lacks a trailing slash, which propagates out of
        // getInstance with instance still null. Gson with default settings maps JSON bodies to the
        // model classes. createSynchronous makes each Observable execute its request on the
        // subscribing thread, with no scheduler of its own.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.widgetApiUrlLive)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
        // Retrofit checks each ApiService method's annotations when that method is first called,
        // not here, unless eager validation is turned on.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The lock stops two threads that arrive together from each building a Retrofit; the first
     * builds it, and later callers share that instance.
     */
    public static synchronized ApiClient getInstance() {
        // Only a null reference triggers a build: after resetInstance the next caller builds a
        // fresh instance with a null token.
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Same object as getInstance, reached by another name.
     */
    public static ApiClient getService() {
        return getInstance();
    }

    /**
     * Same object as getInstance and getService.
     */
    public static ApiClient getApi() {
        return getInstance();
    }

    /**
     * Only the static reference is dropped. ApiClient objects already held elsewhere keep working
     * with their old base URL and token. The next getInstance builds a new one, and its token
     * stays null until a setter is called again.
     */
    public static synchronized void resetInstance() {
        instance = null;
    }

    /**
     * Stored as given; authorization adds the "Bearer " prefix, so a token "abc" is sent as
     * "Bearer abc", and a value that already carries the prefix would be sent as "Bearer Bearer
     * abc".
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Writes the same field as setToken and setAuthToken.
     */
    public void setAccessToken(String accessToken) {
        setToken(accessToken);
    }

    /**
     * Writes the same field as setToken and setAccessToken.
     */
    public void setAuthToken(String authToken) {
        setToken(authToken);
    }

    /** The Authorization value for a token, or null (no header) when there is none. */
    private static String authorization(String token) {
        // Examples: "abc" gives "Bearer abc"; null and "" give null. A blank " " is not empty, so
        // it gives "Bearer " followed by that space.
        return token == null || token.isEmpty() ? null : "Bearer " + token;
    }

    /**
     * Evaluated when the calling method runs. With no token set, ApiService receives null for the
     * Authorization argument.
     */
    private String authorization() {
        return authorization(token);
    }

    /**
     * A new HashMap on each call, so no request shares or sees another's entries. With token "abc"
     * it holds Content-Type, Accept and Authorization "Bearer abc"; with null or "" it holds only
     * the first two.
     */
    private Map<String, String> headers(String token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", CONTENT_TYPE);
        headers.put("Accept", ACCEPT);
        String authorization = authorization(token);
        // The key is left out rather than mapped to null, so the map never carries a null value.
        if (authorization != null) headers.put("Authorization", authorization);
        return headers;
    }

    /**
     * Uses the stored token; the accessToken overloads of the settings calls go to headers(String)
     * instead.
     */
    private Map<String, String> headers() {
        return headers(token);
    }

    // ---- log in and company settings ----

    public Observable<LoginResponseModel> login(Login login) {
        // Only Content-Type and Accept are sent, since no session exists yet. Nothing here stores
        // the token in the response; a caller has to pass it to setToken before later calls carry
        // Authorization.
        return apiService.login(CONTENT_TYPE, ACCEPT, login);
    }

    public Observable<GeneralModel> forgetPassword(ForgetPassPostModel forgetPassPostModel) {
        // Sent without a token, like login.
        return apiService.forgotPassword(CONTENT_TYPE, ACCEPT, forgetPassPostModel);
    }

    public Observable<SettingsCompanyModel> getCompanySettings(String branchCode, String companyCode) {
        // Takes branchCode first but hands ApiService companyCode first. Both are Strings, so a
        // call site that swaps them still compiles and just sends the wrong codes.
        return apiService.getSettings(headers(), companyCode, branchCode);
    }

    public Observable<SettingsCompanyModel> getCompanySettings(String branchCode, String companyCode, String accessToken) {
        // The given token is used for this request only and the stored one is left as it was.
        // Before any setToken, getCompanySettings(b, c, "abc") carries "Bearer abc" while other
        // calls still carry none.
        return apiService.getSettings(headers(accessToken), companyCode, branchCode);
    }

    public Observable<SettingsCompanyModel> loadCompanySettingsWithToken(String branchCode, String companyCode, String accessToken) {
        // Sends exactly the same request as the three-argument getCompanySettings overload.
        return apiService.getSettings(headers(accessToken), companyCode, branchCode);
    }

    public Observable<FeatureTopModel> getFeaturedTop(String branchCode, String companyCode) {
        // Calls getBranchSetting with the stored-token header map and types the result as
        // FeatureTopModel.
        return apiService.getBranchSetting(headers(), companyCode, branchCode);
    }

    public Observable<MemberInfo> getMemberInfo(String branchCode, String companyCode) {
        // With no token set, the Authorization argument is null.
        return apiService.getMemberInfo(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<GeneralModel> sendToken(String branchCode, String companyCode, SendTokenModel sendTokenModel) {
        // After the body it always appends APP_TYPE_ID (1) and APP_SOURCE_TYPE_ID (4); the caller
        // cannot choose either value.
        return apiService.saveNotificationToken(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, sendTokenModel, APP_TYPE_ID, APP_SOURCE_TYPE_ID);
    }

    public Observable<LocationInfoModel> getLocationInfo(String branchCode, String companyCode) {
        // Uses the stored-token header map, so the Authorization entry is absent when no token is
        // set.
        return apiService.getLocationInfo(headers(), companyCode, branchCode);
    }

    public Observable<PopUpResponseModel> getPopUps(String companyCode, String branchCode, Integer pageId, Integer customerId) {
        // Unlike most methods here, this one takes companyCode first and passes it on in the same
        // order. pageId and customerId are boxed, so either may be null and is passed along
        // unchanged.
        return apiService.getPopUps(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, pageId, customerId);
    }

    public Observable<WebPageResponseModel> getWebPage(String companyCode, String branchCode, Integer widgetPageId) {
        // Also takes companyCode first; a null widgetPageId is forwarded as is.
        return apiService.getWidgetPageContent(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, widgetPageId);
    }

    public Observable<UnSubmittedFormData> getUnSubmittedForms(String branchCode, String companyCode, int pageNumber, int pageSize) {
        // Page number and size go through without range checks; any bounds are left to the server.
        return apiService.getUnsubmittedForms(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, pageNumber, pageSize);
    }

    // ---- profile ----

    public Observable<ProfileModel> getProfile(String branchCode, String companyCode) {
        // Separate header arguments; the Authorization argument is null when no token is set.
        return apiService.getProfile(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<GeneralModel> updateProfile(ProfileModelResult profileModel, String branchCode, String companyCode) {
        // The profile body goes before the company and branch codes in the ApiService call,
        // matching its first place in this method's own parameters.
        return apiService.updateProfile(CONTENT_TYPE, ACCEPT, authorization(), profileModel, companyCode, branchCode);
    }

    // part-shell: ChangePasswordActivity and SwitchAccountActivity
    public Observable<GeneralModel> changePassword(String branchCode, String companyCode, ChangePasswordModel changePasswordModel) {
        // Body first, then companyCode and branchCode. The stored token authorizes the change, and
        // nothing here replaces it afterwards.
        return apiService.changePassword(CONTENT_TYPE, ACCEPT, authorization(), changePasswordModel, companyCode, branchCode);
    }

    public Observable<CompaniesModel> switchCompany(String branchCode, String companyCode) {
        // Sends the current codes with the stored token. This method does not store the returned
        // companies, new codes or any token.
        return apiService.switchCompany(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    // part-prefs: PreferencesActivity
    public Observable<PreferencesModel> getPreferences(String branchCode, String companyCode) {
        // Reads the preferences with the stored token passed as a separate argument.
        return apiService.getPreferences(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<GeneralModel> savePreferences(String branchCode, String companyCode, PreferencesResult preferencesResult) {
        // The result body goes before the swapped company and branch codes.
        return apiService.savePreferences(CONTENT_TYPE, ACCEPT, authorization(), preferencesResult, companyCode, branchCode);
    }

    // part-shell: FeaturedFragment
    public Observable<FeaturedNewModel> getFeaturedItems(String branchCode, String companyCode, Integer customerMembershipId) {
        // customerMembershipId may be null and is forwarded unchanged.
        return apiService.getFeaturedItems(headers(), companyCode, branchCode, customerMembershipId);
    }

    // ---- memberships ----

    public Observable<MembershipListModel> getMembershipList(String branchCode, String companyCode) {
        // Same request as getMembershipListByType.
        return apiService.getMemberMemberships(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<MembershipListModel> getMembershipListByType(String branchCode, String companyCode) {
        // Makes the same getMemberMemberships call as getMembershipList; no type value is sent.
        return apiService.getMemberMemberships(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<MembershipListModel> getMemberships(String branchCode, String companyCode) {
        // Goes to getMemberBenefitMemberships rather than getMemberMemberships, though the result
        // type is the same.
        return apiService.getMemberBenefitMemberships(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<GeneralModel> fetchGeneralInfo(String branchCode, String companyCode, int membershipId) {
        // Sends membershipId to saveDefaultMembership and returns that call's GeneralModel.
        return apiService.saveDefaultMembership(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, membershipId);
    }

    public Observable<MembershipViewAllModel> getMembershipViewAll(String branchCode, String companyCode) {
        // Calls getCustomerMemberships and types the result as MembershipViewAllModel.
        return apiService.getCustomerMemberships(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<MembershipBenefitModel> getMembershipBenefits(String branchCode, String companyCode, Integer customerMembershipId) {
        // The id is sent as a String: String.valueOf on the Integer gives "42" for 42, and the
        // text "null" for a null id.
        return apiService.getCustomerMembershipBenefits(headers(), companyCode, branchCode, String.valueOf(customerMembershipId));
    }

    public Observable<MembershipCountResponseModel> getMembershipCount(String branchCode, String companyCode) {
        // Calls getMemberCapacity and types the result as MembershipCountResponseModel.
        return apiService.getMemberCapacity(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    /**
     * Calls cancelCustomerMembership, passing customerMembershipId, customerId and
     * cancellationReasonTypeId in that order.
     */
    public Observable<GeneralModel> updateMembershipStatus(String branchCode, String companyCode, int customerMembershipId, int customerId, int cancellationReasonTypeId) {
        return apiService.cancelCustomerMembership(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerMembershipId, customerId, cancellationReasonTypeId);
    }

    public Observable<MembershipPaymentModel> getMembershipPayment(String branchCode, String companyCode, int customerMembershipId, int pageNumber, int pageSize) {
        // Same request as getMembershipPaymentByIds.
        return apiService.getMembershipPaymentsByCustomerMembership(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerMembershipId, pageNumber, pageSize);
    }

    public Observable<MembershipPaymentModel> getMembershipPaymentByIds(String branchCode, String companyCode, int customerMembershipId, int pageNumber, int pageSize) {
        // Identical to getMembershipPayment: the same endpoint with the same arguments.
        return apiService.getMembershipPaymentsByCustomerMembership(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerMembershipId, pageNumber, pageSize);
    }

    public Observable<MemberShipSearchInfo> searchMembership(String branchCode, String companyCode, boolean showAsPackage) {
        // showAsPackage is primitive, so a value is always sent.
        return apiService.getMembershipSearchInfo(headers(), companyCode, branchCode, showAsPackage);
    }

    public Observable<MembershipTypeDetailResponseModel> getMembershipTypeDetail(String companyCode, String branchCode) {
        // Takes companyCode first and passes it through in the same order.
        return apiService.getMembershipFundamental(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<MembershipPaymentInfoModel> getMembershipPaymentInfo(String branchCode, String companyCode, int membershipId, String startDate, Integer durationTypeId, Integer paymentDayId, String promoCode) {
        // startDate, the two boxed ids and promoCode may each be null; they are passed through in
        // order with no checks.
        return apiService.getMembershipPaymentPlanSummary(headers(), companyCode, branchCode, membershipId, startDate, durationTypeId, paymentDayId, promoCode);
    }

    public Observable<PromoMembershipResponseModel> applyMembershipPromo(String companyCode, String branchCode, int membershipId, int customerId, String promoCode, String startDate, Integer durationTypeId, Integer paymentDayId) {
        // Takes companyCode first. It packs the six values into PromoApplyMembershipModel in the
        // order membershipId, customerId, promoCode, startDate, durationTypeId, paymentDayId,
        // matching that constructor's parameters.
        return apiService.applyMembershipPromo(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode,
                new PromoApplyMembershipModel(membershipId, customerId, promoCode, startDate, durationTypeId, paymentDayId));
    }

    public Observable<BuyMembershipCustomerDetailModel> getBuyMembershipCustomerDetail(String branchCode, String companyCode, Integer paymentGatewayId) {
        // paymentGatewayId is boxed and may be null.
        return apiService.getBuyMembershipCustomerDetail(headers(), companyCode, branchCode, paymentGatewayId);
    }

    public Observable<SaveMembershipModel> saveMembership(String branchCode, String companyCode, SaveMemberMembership saveMemberMembership) {
        // Uses the stored-token map; the model is sent as the request body.
        return apiService.saveMemberMembership(headers(), companyCode, branchCode, saveMemberMembership);
    }

    public Observable<AuthCardResponseModel> authenticateCard(String branchCode, String companyCode, AuthenticateCardModel authenticateCardModel) {
        // The body goes before the codes; payWithCard sends the same model type to a different
        // endpoint.
        return apiService.authenticateCard(CONTENT_TYPE, ACCEPT, authorization(), authenticateCardModel, companyCode, branchCode);
    }

    public Observable<StripeKeyModel> getStripeKey(String branchCode, String companyCode) {
        // Calls getStripeSetting with the stored-token header map.
        return apiService.getStripeSetting(headers(), companyCode, branchCode);
    }

    public Observable<PaymentGatewaySaveResponseModel> savePaymentGateway(String companyCode, String branchCode, AddPaymentPostModel paymentGateway) {
        // Takes companyCode first.
        return apiService.savePaymentGateway(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, paymentGateway);
    }

    // ---- rewards and referrals ----

    public Observable<RewardProgramModel> getRewardProgram(String branchCode, String companyCode, int customerId) {
        // customerId is primitive, so some id is always sent.
        return apiService.getRewardProgramPoints(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerId);
    }

    public Observable<CustomerRewardProgramModel> getCustomerRewardProgram(String branchCode, String companyCode, int customerId) {
        // Calls getRewardProgramFundamentals with the customer id.
        return apiService.getRewardProgramFundamentals(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerId);
    }

    public Observable<CustomerRewardOptModel> getCustomerRewardOpt(String branchCode, String companyCode, int rewardProgramId) {
        // Calls getRewardProgramTemplate with rewardProgramId.
        return apiService.getRewardProgramTemplate(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, rewardProgramId);
    }

    public Observable<JoinRewardProgramResponse> joinRewardProgram(String branchCode, String companyCode) {
        // Sends no member id; only the codes and the stored token go with the request.
        return apiService.joinRewardProgram(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<MemberReferralModel> getMemberReferral(String branchCode, String companyCode) {
        // Calls getReferrals with the stored token.
        return apiService.getReferrals(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    // ---- gift cards ----

    public Observable<GiftCardResponseModel> getGiftCards(String companyCode, String branchCode, GiftCardListingPostModel giftCardListingPostModel) {
        // Takes companyCode first; paging and filters travel inside the posted model.
        return apiService.getGiftCardListing(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, giftCardListingPostModel);
    }

    public Observable<GiftCardDetailResponseModel> getGiftCardDetail(String companyCode, String branchCode, Integer giftCardId) {
        // giftCardId may be null and is forwarded unchanged.
        return apiService.getGiftCardDetail(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, giftCardId);
    }

    public Observable<GiftCardRedeemResponseModel> redeemGiftCard(String companyCode, String branchCode, String giftCardCode) {
        // Looks up redeem details by the code string through getGiftCardRedeemDetailByCode.
        return apiService.getGiftCardRedeemDetailByCode(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, giftCardCode);
    }

    // ---- notifications and videos ----

    public Observable<NotificationNewModel> getNotifications(String branchCode, String companyCode, int pageNumber, int pageSize) {
        // Page values are forwarded without checks.
        return apiService.getNotifications(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, pageNumber, pageSize);
    }

    public Observable<GeneralModel> postVideoStats(String companyCode, String branchCode, VideoStatsPostModel videoStatsPostModel) {
        // Takes companyCode first and posts the stats model as the body.
        return apiService.saveVideoStats(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, videoStatsPostModel);
    }

    // part: content — the videos of one playlist (OnboardingState)
    public Observable<com.zentadex.model.videos.PlaylistByIdResponseModel> getPlaylistVideos(String companyCode, String branchCode, com.zentadex.model.videos.PlaylistByIdPostModel model) {
        // The model is posted as the body with the stored token.
        return apiService.getPlaylistVideos(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, model);
    }

    // part: videos — the member's playlists (MyVideosFragment)
    public Observable<com.zentadex.model.videos.PlaylistResponseModel> getPlaylists(String companyCode, String branchCode, com.zentadex.model.videos.PlaylistPostModel model) {
        // The model is posted unchanged.
        return apiService.getPlaylists(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, model);
    }

    // part: vfilter — the playlists' custom filters (VideosFilterFragment); a null playlistID asks for all
    public Observable<com.zentadex.model.videos.PlaylistCustomFilterResponseModel> getPlaylistCustomFilter(String companyCode, String branchCode, Integer playlistID) {
        // The Integer is forwarded as is, so null stays null.
        return apiService.getPlaylistCustomFilter(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, playlistID);
    }

    // ---- products ----

    public Observable<ProductsModel> fetchCompanySettings(String branchCode, String companyCode, ProductPostModel productPostModel) {
        // Calls getProducts with the posted ProductPostModel and returns ProductsModel; it sends a
        // different request from getCompanySettings.
        return apiService.getProducts(headers(), companyCode, branchCode, productPostModel);
    }

    // part: screensc (purchase detail screen and its PDF)
    public Observable<com.zentadex.model.memberMembership.SaleHisDetailModel> getSaleInvoiceDetail(String branchCode, String companyCode, int saleId) {
        // saleId is primitive and passed as given.
        return apiService.getSaleInvoiceDetail(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, saleId);
    }

    public Observable<com.zentadex.model.downloadpdfmodel.DownloadPdfModel> downloadSaleDetailPdf(String branchCode, String companyCode, int saleId, int fileFormatTypeId) {
        // fileFormatTypeId is forwarded after saleId.
        return apiService.downloadSaleDetailPdf(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, saleId, fileFormatTypeId);
    }

    // part: screensc (payment methods page)
    public Observable<com.zentadex.model.paymentgateway.PaymentGatewayResponseModel> getPaymentGateways(String branchCode, String companyCode, int customerId) {
        // The last two ApiService parameters are always null, so callers of this method cannot set
        // them.
        return apiService.getPaymentGateways(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerId, null, null);
    }

    public Observable<com.zentadex.model.paymentgateway.PaymentGatewayDetailResponseModel> getPaymentGatewayLinkAccounts(String branchCode, String companyCode, int customerPaymentGatewayId, int linkId) {
        // Passes both ids in order after the codes.
        return apiService.getPaymentGatewayLinkAccounts(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerPaymentGatewayId, linkId);
    }

    // part: screensc (membership enquiry screen)
    public Observable<GeneralModel> submitMembershipEnquiry(String branchCode, String companyCode, com.zentadex.model.memberMembership.EnquireModel enquireModel) {
        // Uses the stored-token header map and posts the enquiry model.
        return apiService.submitMembershipEnquiry(headers(), companyCode, branchCode, enquireModel);
    }

    public Observable<ProductDetailResponseModel> getProductDetail(String branchCode, String companyCode, int productId) {
        // productId goes after the swapped company and branch codes.
        return apiService.getProductDetail(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, productId);
    }

    public Observable<ProductsAvailabilityResponseModel> checkProductAvailability(String branchCode, String companyCode, ProductAvailabilityPostModel productAvailabilityPostModel) {
        // The availability model is the body.
        return apiService.checkProductAvailability(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, productAvailabilityPostModel);
    }

    // ---- classes, services and bookings ----

    public Observable<ClassModel> getClasses(String branchCode, String companyCode, String startDate, String endDate, Boolean showAsEvent, Integer pageNumber, Integer pageSize, HashMap<String, Integer> filtersMap) {
        // filtersMap is handed over unchanged, with no copy made here. The boxed arguments may be
        // null and reach ApiService as null.
        return apiService.getAllClasses(headers(), companyCode, branchCode, startDate, endDate, showAsEvent, pageNumber, pageSize, filtersMap);
    }

    public Observable<ClassFilterModel> getClassFilter(String branchCode, String companyCode, boolean isParentClass, int parentClassId) {
        // Neither branch passes any header: no Content-Type, Accept or token. For example, (true,
        // 12) asks for the parent class fundamentals of 12, while (false, 12) asks for the general
        // class filters and 12 goes unused.
        if (isParentClass) {
            return apiService.getParentClassFundamental(companyCode, branchCode, parentClassId);
        }
        return apiService.getClassFilters(companyCode, branchCode);
    }

    public Observable<ServicesModel> getServices(String branchCode, String companyCode, Integer customerMembershipId, Integer serviceId) {
        // Both ids are boxed and may be null.
        return apiService.getServices(headers(), companyCode, branchCode, customerMembershipId, serviceId);
    }

    public Observable<ServiceSegmentFundamentalResponse> getServiceSegment(String branchCode, String companyCode, int servicePackageId) {
        // servicePackageId is primitive and passed after the codes.
        return apiService.getServiceSegmentFundamental(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, servicePackageId);
    }

    public Observable<ResourcesFreeTimeSlotResponse> getFreeTimeSlots(String branchCode, String companyCode, TimeSlotPostModel timeSlotPostModel) {
        // The time-slot model is posted as the body.
        return apiService.getResourcesFreeTimeSlots(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, timeSlotPostModel);
    }

    public Observable<PackageModel> getPackages(String branchCode, String companyCode, String serviceDate, int servicePackageId, boolean isWaitListAllow) {
        // Calls getStaffTimeSlots with serviceDate, servicePackageId and isWaitListAllow, in that
        // order.
        return apiService.getStaffTimeSlots(headers(), companyCode, branchCode, serviceDate, servicePackageId, isWaitListAllow);
    }

    // part: screens B — the booking detail screen (BookingDetailActivity) reads one booking
    public Observable<BookingDetailResponseModel> getBookingDetail(String branchCode, String companyCode, int saleDetailId, int customerBookingId) {
        // saleDetailId goes before customerBookingId.
        return apiService.getBookingDetail(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, saleDetailId, customerBookingId);
    }

    public Observable<MemberBookedModel> getMemberBooked(String branchCode, String companyCode, int customerId, String dateFrom, String dateTo, int itemTypeId, int pageNumber, int pageSize) {
        // The order is kept: customerId, the date range, itemTypeId, then paging.
        return apiService.getMemberBookings(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerId, dateFrom, dateTo, itemTypeId, pageNumber, pageSize);
    }

    public Observable<GeneralModel> cancelBooking(CancelBookingModel cancelBookingModel, String branchCode, String companyCode) {
        // Calls saveNoShowCancellation; the model comes first in both this method's parameters and
        // the ApiService call.
        return apiService.saveNoShowCancellation(CONTENT_TYPE, ACCEPT, authorization(), cancelBookingModel, companyCode, branchCode);
    }

    public Observable<GeneralModel> checkInService(String branchCode, String companyCode, ServiceCheckIn serviceCheckIn) {
        // Calls updateCheckInStatus, with the body ahead of the codes.
        return apiService.updateCheckInStatus(CONTENT_TYPE, ACCEPT, authorization(), serviceCheckIn, companyCode, branchCode);
    }

    public Observable<GeneralModel> submitReschedule(String branchCode, String companyCode, RescheduleClassModel rescheduleClassModel) {
        // Calls saveClassReschedule and returns GeneralModel, while rescheduleClass sends the same
        // model type to saveServiceReschedule; the choice of method picks the endpoint.
        return apiService.saveClassReschedule(headers(), companyCode, branchCode, rescheduleClassModel);
    }

    public Observable<CartCompletionModel> rescheduleClass(String branchCode, String companyCode, RescheduleClassModel rescheduleClassModel) {
        // Calls saveServiceReschedule with the stored-token map and returns CartCompletionModel.
        return apiService.saveServiceReschedule(headers(), companyCode, branchCode, rescheduleClassModel);
    }

    // ---- waitlists ----

    public Observable<WaitListResponse> getWaitList(String branchCode, String companyCode, Integer customerId, String itemName, String dateFrom, String dateTo, int itemTypeId, int pageNumber, int pageSize, Integer sortIndex, String sortOrder, Integer waitListStatusTypeId, boolean showAsEvent) {
        // All thirteen values are passed in their declared order. The boxed ones may be null;
        // itemTypeId, the paging values and showAsEvent always carry a value.
        return apiService.getWaitList(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerId, itemName, dateFrom, dateTo, itemTypeId, pageNumber, pageSize, sortIndex, sortOrder, waitListStatusTypeId, showAsEvent);
    }

    public Observable<GeneralModel> applyCredit(String branchCode, String companyCode, Integer waitListId) {
        // Calls deleteWaitList with waitListId and returns its GeneralModel.
        return apiService.deleteWaitList(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, waitListId);
    }

    public Observable<GeneralModel> removeFromWaitList(String branchCode, String companyCode, Integer waitListId, Integer waitListDetailId) {
        // Calls deleteWaitListDetail with both ids, waitListId first.
        return apiService.deleteWaitListDetail(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, waitListId, waitListDetailId);
    }

    public Observable<WaitListDetailModel> getWaitListDetail(String branchCode, String companyCode, int waitListDetailId) {
        // Fetches one wait-list detail by its id.
        return apiService.getWaitListDetail(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, waitListDetailId);
    }

    public Observable<WaitListClassResponse> getWaitListClasses(String branchCode, String companyCode, int classId, int customerMembershipId, String startDate, String endDate) {
        // APP_SOURCE_TYPE_ID is slotted between classId and customerMembershipId, so the caller
        // supplies every value except that one.
        return apiService.getClassInfo(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, classId, APP_SOURCE_TYPE_ID, customerMembershipId, startDate, endDate);
    }

    public Observable<GeneralModel> submitWaitList(String branchCode, String companyCode, WaitListModel waitListModel) {
        // Uses the stored-token map and posts the wait-list model.
        return apiService.saveWaitList(headers(), companyCode, branchCode, waitListModel);
    }

    // ---- cart, checkout and payment ----

    public Observable<RestrictedItemResponseModel> getRestrictedItems(String branchCode, String companyCode) {
        // Calls getPurchaseTypeRestrictions with the stored token.
        return apiService.getPurchaseTypeRestrictions(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode);
    }

    public Observable<PromoDetailResponseModel> applyPromo(String companyCode, String branchCode, String promoCode) {
        // Takes companyCode first and wraps the code alone in PromoApplyModel.
        return apiService.applyPromo(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, new PromoApplyModel(promoCode));
    }

    /** An invoice for someone else (isOtherUser) is saved as a walk-in sale. */
    public Observable<CartCompletionModel> saveMemberInvoice(String branchCode, String companyCode, SaveMemberInvoiceModel saveInvoice, boolean isOtherUser) {
        // For true the invoice goes to saveWalkInSaleWithSource, and for false to saveSale. Both
        // pass APP_SOURCE_TYPE_ID first, then the headers, the invoice and the codes.
        if (isOtherUser) {
            return apiService.saveWalkInSaleWithSource(APP_SOURCE_TYPE_ID, CONTENT_TYPE, ACCEPT, authorization(), saveInvoice, companyCode, branchCode);
        }
        return apiService.saveSale(APP_SOURCE_TYPE_ID, CONTENT_TYPE, ACCEPT, authorization(), saveInvoice, companyCode, branchCode);
    }

    public Observable<CartCompletionModel> completeCart(String branchCode, String companyCode, int customerId, int saleTypeId, int paymentGatewayId, String customerPaymentGatewayId) {
        // Calls deleteSale; customerPaymentGatewayId is a String while paymentGatewayId is an int.
        return apiService.deleteSale(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerId, saleTypeId, paymentGatewayId, customerPaymentGatewayId);
    }

    public Observable<CartCompletionModel> payCart(String branchCode, String companyCode, String gatewayCustomerId) {
        // Calls deleteStripeCustomer with gatewayCustomerId, the only caller-supplied value
        // besides the codes.
        return apiService.deleteStripeCustomer(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, gatewayCustomerId);
    }

    public Observable<CartCompletionModel> payWithCard(String branchCode, String companyCode, AuthenticateCardModel authenticateCardModel) {
        // Calls authorizeGatewayPayment; the result is CartCompletionModel, whereas
        // authenticateCard returns AuthCardResponseModel for the same body type.
        return apiService.authorizeGatewayPayment(CONTENT_TYPE, ACCEPT, authorization(), authenticateCardModel, companyCode, branchCode);
    }

    public Observable<PaymentResponse> payWithPaytabs(String branchCode, String companyCode, PaytabsPaymentModel paytabsPaymentModel) {
        // Sends the stored token; payWithPaytabsNoAuth sends the same model without one.
        return apiService.authorizePaytabsPayment(CONTENT_TYPE, ACCEPT, authorization(), paytabsPaymentModel, companyCode, branchCode);
    }

    public Observable<PaymentResponse> payWithPaytabsNoAuth(String branchCode, String companyCode, PaytabsPaymentModel paytabsPaymentModel) {
        // No Authorization argument is passed even when a token is set.
        return apiService.authorizePaytabsPaymentNoAuth(CONTENT_TYPE, ACCEPT, paytabsPaymentModel, companyCode, branchCode);
    }

    public Observable<PaytabsFundamentalResponse> getPaytabsFundamental(String branchCode, String companyCode) {
        // Uses the stored-token header map.
        return apiService.getPaytabsFundamental(headers(), companyCode, branchCode);
    }

    public Observable<CartCompletionModel> completeReleasePayment(String branchCode, String companyCode, ReleasePayment releasePayment) {
        // The release model goes before the codes.
        return apiService.releasePaymentBasedOnGateway(CONTENT_TYPE, ACCEPT, authorization(), releasePayment, companyCode, branchCode);
    }

    public Observable<CartCompletionModel> updateCardSaleStatus(String branchCode, String companyCode, CardSaleStatus cardSaleStatus) {
        // The card sale status model goes before the codes.
        return apiService.updateCardSaleStatus(CONTENT_TYPE, ACCEPT, authorization(), cardSaleStatus, companyCode, branchCode);
    }

    public Observable<SavedCardsModel> getSavedCards(String branchCode, String companyCode, Boolean isForMembership) {
        // isForMembership may be null and is forwarded as is.
        return apiService.getSavedCards(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, isForMembership);
    }

    public Observable<SaleListModel> getSaleList(String branchCode, String companyCode, int pageNumber, int pageSize, String dateFrom, String dateTo) {
        // Reorders its inputs: it takes paging before the dates but passes dateFrom and dateTo
        // before pageNumber and pageSize.
        return apiService.getSaleInvoices(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, dateFrom, dateTo, pageNumber, pageSize);
    }

    // part: data (members the data layer's repositories call: door access, membership QR code,
    // gateway countries and the customer form query)
    public Observable<DoorAccessAuthenticationResponse> authenticateDoorAccess(String branchCode, String companyCode, DoorAccessAuthenticationModel model) {
        // Only the Authorization value is passed, with no Content-Type or Accept; it is null when
        // no token is set.
        return apiService.authenticateDoorAccess(authorization(), model, companyCode, branchCode);
    }

    public Observable<DoorAccessAuthenticationResponse> markDoorAttendance(String branchCode, String companyCode, DoorAccessMemberAttendanceModel model) {
        // Sends the attendance model with the Authorization value as its only header.
        return apiService.markDoorAttendance(authorization(), model, companyCode, branchCode);
    }

    public Observable<QrCodeModel> getMembershipQrCode(String branchCode, String companyCode, Integer customerMembershipId) {
        // customerMembershipId is boxed and may be null.
        return apiService.getMembershipQrCode(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, customerMembershipId);
    }

    public Observable<GatewaySchemaCountriesModel> getPaymentGatewaySchemeAndCountries(String branchCode, String companyCode) {
        // Uses the stored-token header map.
        return apiService.getPaymentGatewaySchemeAndCountries(headers(), companyCode, branchCode);
    }

    public Observable<AppVersion> queryCustomerForm(String branchCode, String companyCode, CustomerFormData customerFormData) {
        // Posts the customer form data and types the response as AppVersion.
        return apiService.queryCustomerForm(CONTENT_TYPE, ACCEPT, authorization(), customerFormData, companyCode, branchCode);
    }
    public Observable<ValidatePromoResponseModel> validatePromo(String branchCode, String companyCode, PromoReschedulePostModel promoReschedulePostModel) {
        // The body goes after the codes, unlike the other promo calls, which build their model
        // here.
        return apiService.validatePromoCode(CONTENT_TYPE, ACCEPT, authorization(), companyCode, branchCode, promoReschedulePostModel);
    }
    // end part: data
}
