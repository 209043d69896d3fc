/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each abstract method maps one request
 * line, its headers, path segments, query parameters and converter-serialized body onto a call
 * that yields an RxJava3 Observable of the decoded response model. All paths are relative, so
 * Retrofit resolves them against its base URL, and most begin with {CpID}/{BrID}, so the same two
 * strings are passed into nearly every call. Headers come either as separate Content-Type, Accept
 * and Authorization arguments or as one header map. No method keeps state, and with Retrofit's
 * RxJava3 call adapter a request is sent only when the returned Observable is subscribed.
 */
package app.api;

import com.zentadex.model.AppVersion;
import com.zentadex.model.AuthCardResponseModel;
import com.zentadex.model.CartCompletionModel;
import com.zentadex.model.ChangePasswordModel;
import com.zentadex.model.ClassModel;
import com.zentadex.model.CompaniesModel;
import com.zentadex.model.CompanyCode;
import com.zentadex.model.CustomerExistModel;
import com.zentadex.model.ForgetPassPostModel;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.ImageUploadModel;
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
import com.zentadex.model.buymembershipcustomerdetailModel.BuyMembershipCustomerDetailModel;
import com.zentadex.model.cancelbookingmodel.CancelBookingModel;
import com.zentadex.model.cardModel.AuthenticateCardModel;
import com.zentadex.model.cardModel.CardSaleStatus;
import com.zentadex.model.cardModel.ReleasePayment;
import com.zentadex.model.cardModel.SavedCardsModel;
import com.zentadex.model.cardModel.StripeKeyModel;
import com.zentadex.model.classFilterModel.ClassFilterModel;
import com.zentadex.model.customerForm.CustomerForm;
import com.zentadex.model.customerForm.CustomerFormData;
import com.zentadex.model.customerForm.UnSubmittedFormData;
import com.zentadex.model.customerRewardOptIn.CustomerRewardOptModel;
import com.zentadex.model.dooraccess.DoorAccessAuthenticationModel;
import com.zentadex.model.dooraccess.DoorAccessAuthenticationResponse;
import com.zentadex.model.dooraccess.DoorAccessMemberAttendanceModel;
import com.zentadex.model.downloadpdfmodel.DownloadPdfModel;
import com.zentadex.model.feature.FeatureTopModel;
import com.zentadex.model.feature.FeaturedNewModel;
import com.zentadex.model.getwayschemaandcountriesmodel.GatewaySchemaCountriesModel;
import com.zentadex.model.giftcard.GiftCardDetailResponseModel;
import com.zentadex.model.giftcard.GiftCardListingPostModel;
import com.zentadex.model.giftcard.GiftCardRedeemResponseModel;
import com.zentadex.model.giftcard.GiftCardResponseModel;
import com.zentadex.model.invoice.SaveMemberInvoiceModel;
import com.zentadex.model.memberMembership.BookingDetailResponseModel;
import com.zentadex.model.memberMembership.EnquireModel;
import com.zentadex.model.memberMembership.MemberBookedModel;
import com.zentadex.model.memberMembership.MemberReferralModel;
import com.zentadex.model.memberMembership.MembershipPaymentInfoModel;
import com.zentadex.model.memberMembership.MembershipPaymentModel;
import com.zentadex.model.memberMembership.MembershipTypesModel;
import com.zentadex.model.memberMembership.MembershipViewAllModel;
import com.zentadex.model.memberMembership.SaleHisDetailModel;
import com.zentadex.model.memberMembership.SaleListModel;
import com.zentadex.model.memberMembership.SaveMemberMembership;
import com.zentadex.model.membershipBenefitModel.MembershipBenefitModel;
import com.zentadex.model.membershipcount.MembershipCountResponseModel;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.notification.NotificationNewModel;
import com.zentadex.model.pagebuilder.WebPageResponseModel;
import com.zentadex.model.paymentgateway.AddPaymentPostModel;
import com.zentadex.model.paymentgateway.PaymentGatewayDetailResponseModel;
import com.zentadex.model.paymentgateway.PaymentGatewayResponseModel;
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
import com.zentadex.model.promocode.PromoReschedulePostModel;
import com.zentadex.model.promocode.ValidatePromoResponseModel;
import com.zentadex.model.qrcodemodel.QrCodeModel;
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
import com.zentadex.model.videos.PlaylistByIdPostModel;
import com.zentadex.model.videos.PlaylistByIdResponseModel;
import com.zentadex.model.videos.PlaylistCustomFilterResponseModel;
import com.zentadex.model.videos.PlaylistFundamentalResponseModel;
import com.zentadex.model.videos.PlaylistPostModel;
import com.zentadex.model.videos.PlaylistResponseModel;
import com.zentadex.model.videos.VideoStatsPostModel;
import com.zentadex.model.waitlist.WaitListClassResponse;
import com.zentadex.model.waitlist.WaitListResponse;
import com.zentadex.model.waitlistdetailmodel.WaitListDetailModel;
import com.zentadex.model.waitlistmodel.WaitListModel;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Retrofit Api Service Interface for our Api calls.
 */

public interface ApiService {

    @GET("CustomerAuthentication/AppVersion")
    Observable<AppVersion> getAppVersion(@Query("deviceType") Integer deviceType, @Query("appName") String appName);
    /**
     * companyID is a primitive int, so it is always sent, and 0 goes out as "?companyID=0" rather
     * than being omitted. This call declares no header argument.
     */
    @GET("CustomerAuthentication/GetCompanyCode")
    Observable<CompanyCode> getCompanyCode(@Query("companyID") int companyID);
    /**
     * Every entry of the header map becomes a request header. Retrofit rejects a null map, key or
     * value with IllegalArgumentException. Path values are percent-encoded, so a "/" inside cpID
     * is sent as %2F and stays one segment.
     */
    @GET("{CpID}/{BrID}/Customer/GetPaymentGatewaySchemeAndCountries")
    Observable<GatewaySchemaCountriesModel> getPaymentGatewaySchemeAndCountries(@HeaderMap Map<String, String> parameters, @Path("CpID") String cpID, @Path("BrID") String brID);
    /**
     * The body is serialized by the configured converter, and a null Login makes Retrofit throw
     * IllegalArgumentException. Retrofit parses the Content-Type argument as a media type and
     * applies it to the body, so a malformed value fails the call. No Authorization header is
     * declared.
     */
    @POST("CustomerAuthentication/Login")
    Observable<LoginResponseModel> login(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body Login data);
    /**
     * Has the same shape as login: unprefixed path, Content-Type and Accept headers only, and a
     * required body. The result is the generic GeneralModel rather than a login response.
     */
    @POST("CustomerAuthentication/ForgotPassword")
    Observable<GeneralModel> forgotPassword(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body ForgetPassPostModel forgetPassPostModel);

    /**
     * Sends a converter-serialized body and also appends appTypeID and appSourceTypeID to the URL.
     * Both are primitive ints, so they are always present. In the argument order, the body comes
     * after the path values and before the two query values.
     */
    @POST("{CpID}/{BrID}/Customer/SaveNotificationToken")
    Observable<GeneralModel> saveNotificationToken(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Header("Authorization") String authorization, @Path("CpID") String cpID, @Path("BrID") String brID, @Body SendTokenModel sendTokenModel,
                                                         @Query("appTypeID")int appTypeID,@Query("appSourceTypeID")int appSourceTypeID);
    @POST("{CpID}/{BrID}/Customer/Logout")
    Observable<GeneralModel> logout(@Header("Content-Type") String content_type,
                                            @Header("Accept") String accept,
                                            @Header("Authorization") String authorization,
                                            @Path("CpID") String cpID,
                                            @Path("BrID") String brID);

    /**
     * Posts a PromoApplyModel and decodes PromoDetailResponseModel. The path values come before
     * the body in the argument list, which callers must follow because Java arguments are
     * positional even though Retrofit maps them by annotation.
     */
    @POST("{CpID}/{BrID}/PromoCode/ApplyPromo")
    Observable<PromoDetailResponseModel> applyPromo(@Header("Content-Type") String content_type,
                                                            @Header("Accept") String accept,
                                                            @Header("Authorization") String authorization,
                                                            @Path("CpID") String cpID,
                                                            @Path("BrID") String brID,
                                                            @Body PromoApplyModel promoApplyModel);
    /**
     * The body type is PromoReschedulePostModel, not the PromoApplyModel used by applyPromo, even
     * though the parameter name suggests otherwise. The response is ValidatePromoResponseModel.
     */
    @POST("{CpID}/{BrID}/PromoCode/ValidatePromoCode")
    Observable<ValidatePromoResponseModel> validatePromoCode(@Header("Content-Type") String content_type,
                                                            @Header("Accept") String accept,
                                                            @Header("Authorization") String authorization,
                                                            @Path("CpID") String cpID,
                                                            @Path("BrID") String brID,
                                                            @Body PromoReschedulePostModel promoApplyModel);
    @GET("{CpID}/{BrID}/Sale/PayTabsFundamental")
    Observable<PaytabsFundamentalResponse>getPaytabsFundamental(@HeaderMap Map<String, String> parameters,
            @Path("CpID") String cpID,
            @Path("BrID") String brID);
    /**
     * The body argument sits before the path arguments here, unlike applyPromo. Because Retrofit
     * binds parameters by annotation, only the Java call order differs, but callers must pass
     * arguments in this declared order.
     */
    @POST("{CpID}/{BrID}/Customer/Profile/Update")
    Observable<GeneralModel> updateProfile(@Header("Content-Type") String content_type,
                                                            @Header("Accept") String accept,
                                                            @Header("Authorization") String authorization,
                                                            @Body ProfileModelResult profileModel,
                                                            @Path("CpID") String cpID,
                                                            @Path("BrID") String brID);

    /**
     * Shares its path with getPreferences, and the HTTP method alone tells them apart. The body
     * type here is PreferencesResult, while the GET decodes PreferencesModel, so the two
     * directions use different models.
     */
    @POST("{CpID}/{BrID}/Customer/Preferences")
    Observable<GeneralModel> savePreferences(@Header("Content-Type") String content_type,
                                                   @Header("Accept") String accept,
                                                   @Header("Authorization") String authorization,
                                                   @Body PreferencesResult preferencesResult,
                                                   @Path("CpID") String cpID,
                                                   @Path("BrID") String brID);

    /**
     * GET that still takes a Content-Type argument. With no body, Retrofit just adds it as a
     * header. The decoded type is ProfileModel, while updateProfile sends ProfileModelResult to a
     * different path.
     */
    @GET("{CpID}/{BrID}/Customer/Profile")
    Observable<ProfileModel> getProfile(@Header("Content-Type") String content_type,
                                                            @Header("Accept") String accept,
                                                            @Header("Authorization") String authorization,
                                                            @Path("CpID") String cpID,
                                                            @Path("BrID") String brID);
    /**
     * Takes the same header and path arguments as getProfile. It decodes the PreferencesModel that
     * pairs with the POST to the same path.
     */
    @GET("{CpID}/{BrID}/Customer/Preferences")
    Observable<PreferencesModel> getPreferences(@Header("Content-Type") String content_type,
                                            @Header("Accept") String accept,
                                            @Header("Authorization") String authorization,
                                            @Path("CpID") String cpID,
                                            @Path("BrID") String brID);
    @GET("{CpID}/{BrID}/Customer/Verify")
    Observable<CustomerExistModel> verifyCustomerExists(@HeaderMap Map<String, String> parameters,
                                                                @Path("CpID") String cpID,
                                                                @Path("BrID") String brID,
                                                                @Query(value = "email", encoded = true) String email);

    /**
     * Posts ChangePasswordModel with the body placed before the path arguments, as in
     * updateProfile. A null body throws before any request is made.
     */
    @POST("{CpID}/{BrID}/Customer/ChangePassword")
    Observable<GeneralModel> changePassword(@Header("Content-Type") String content_type,
                                                  @Header("Accept") String accept,
                                                  @Header("Authorization") String authorization,
                                                  @Body ChangePasswordModel changePasswordModel,
                                                  @Path("CpID") String cpID,
                                                  @Path("BrID") String brID);
                                                  
    /**
     * The image travels inside ImageUploadModel through the converter, not as a multipart part.
     * The Content-Type argument overrides the media type of the serialized body.
     */
    @POST("{CpID}/{BrID}/Customer/UploadImage")
    Observable<GeneralModel> uploadCustomerImage(@Header("Content-Type") String content_type,
                                                         @Header("Accept") String accept,
                                                         @Header("Authorization") String authorization,
                                                         @Body ImageUploadModel image,
                                                         @Path("CpID") String cpID,
                                                         @Path("BrID") String brID);
    /**
     * POST without a body, so an empty body is sent. The CompaniesModel result is decoded from the
     * response. The only varying inputs are the headers and the two path values.
     */
    @POST("{CpID}/{BrID}/Customer/SwitchCompany")
    Observable<CompaniesModel> switchCompany(@Header("Content-Type") String content_type,
                                                     @Header("Accept") String accept,
                                                     @Header("Authorization") String authorization,
                                                     @Path("CpID") String cpID,
                                                     @Path("BrID") String brID);

    /**
     * Both paging values are primitive ints and always sent. For example, pageNumber 1 and
     * pageSize 20 append "?pageNumber=1&pageSize=20". The server decides how page numbers are
     * counted.
     */
    @GET("{CpID}/{BrID}/CustomerAppNotification/ViewAll")
    Observable<NotificationNewModel> getNotifications(@Header("Content-Type") String content_type,
                                                            @Header("Accept") String accept,
                                                            @Header("Authorization") String authorization,
                                                            @Path("CpID") String cpID,
                                                            @Path("BrID") String brID,
                                                            @Query("pageNumber") int pageNumber,
                                                            @Query("pageSize") int pageSize);
    /**
     * GET with only headers and path values. A null authorization omits the header instead of
     * sending an empty one.
     */
    @GET("{CpID}/{BrID}/CustomerReferral/ViewAll")
    Observable<MemberReferralModel> getReferrals(@Header("Content-Type") String content_type,
                                                              @Header("Accept") String accept,
                                                              @Header("Authorization") String authorization,
                                                              @Path("CpID") String cpID,
                                                              @Path("BrID") String brID);
    /**
     * The three ints are always sent, even as 0. StartDate and EndDate are encoded, so date
     * strings go out unchanged and must already be percent-encoded if they contain spaces, "+" or
     * "&". Query keys are sent exactly as capitalized here.
     */
    @GET("{CpID}/{BrID}/Class/ViewClassInfo")
    Observable<WaitListClassResponse> getClassInfo(@Header("Content-Type") String content_type,
                                                            @Header("Accept") String accept,
                                                            @Header("Authorization") String authorization,
                                                            @Path("CpID") String cpID,
                                                            @Path("BrID") String brID,
                                                           @Query("ClassID") int classID,
                                                           @Query("AppSourceTypeID") int appSourceTypeID,
                                                           @Query("CustomerMembershipID") int customerMembershipID,
                                                           @Query(value = "StartDate", encoded = true) String date,
                                                           @Query(value ="EndDate", encoded = true) String date_to);

    /**
     * GET with only headers and path values, decoding MembershipCountResponseModel.
     */
    @GET("{CpID}/{BrID}/Home/GetMemberCapacity")
    Observable<MembershipCountResponseModel> getMemberCapacity(@Header("Content-Type") String content_type,
                                                                       @Header("Accept") String accept,
                                                                       @Header("Authorization") String authorization,
                                                                       @Path("CpID") String cpID,
                                                                       @Path("BrID") String brID);

    /**
     * Uses the same pageNumber/pageSize pair as getNotifications. Both are primitive and always
     * appended.
     */
    @GET("{CpID}/{BrID}/CustomerForm/ViewAll")
    Observable<UnSubmittedFormData> getUnsubmittedForms(@Header("Content-Type") String content_type,
                                                            @Header("Accept") String accept,
                                                            @Header("Authorization") String authorization,
                                                            @Path("CpID") String cpID,
                                                            @Path("BrID") String brID,
                                                            @Query("pageNumber") int pageNumber,
                                                            @Query("pageSize") int pageSize);
    /**
     * Both query values are nullable Integers. When both are null, the URL carries no query
     * string. When only serviceID is set to 5, it ends "?ServiceID=5".
     */
    @GET("{CpID}/{BrID}/Service/Fundamental")
    Observable<ServicesModel> getServices(@HeaderMap Map<String, String> parameters,
                                                              @Path("CpID") String cpID,
                                                              @Path("BrID") String brID,
                                                  @Query("customerMembershipID") Integer customerMembershipID,
                                                  @Query("ServiceID") Integer serviceID);
    /**
     * servicePackageID is a primitive int and always sent, so 0 is sent rather than omitted.
     */
    @GET("{CpID}/{BrID}/Service/SegmentFundamental")
    Observable<ServiceSegmentFundamentalResponse> getServiceSegmentFundamental(@Header("Content-Type") String content_type,
                                                           @Header("Accept") String accept,
                                                           @Header("Authorization") String authorization,
                                                           @Path("CpID") String cpID,
                                                           @Path("BrID") String brID, @Query("servicePackageID") int servicePackageID);
    /**
     * A lookup that still uses POST, carrying its criteria in a TimeSlotPostModel body instead of
     * query parameters.
     */
    @POST("{CpID}/{BrID}/Service/ResourcesFreeTimeSlots")
    Observable<ResourcesFreeTimeSlotResponse> getResourcesFreeTimeSlots(@Header("Content-Type") String content_type,
                                                                                @Header("Accept") String accept,
                                                                                @Header("Authorization") String authorization,
                                                                                @Path("CpID") String cpID,
                                                                                @Path("BrID") String brID,
                                                                                @Body TimeSlotPostModel timeslot);
    /**
     * serviceDate is not marked encoded, so Retrofit percent-encodes it and callers pass a plain
     * string. This differs from the encoded date parameters elsewhere in the interface. The
     * boolean goes out as "true" or "false".
     */
    @GET("{CpID}/{BrID}/Service/StaffTimeSlot")
    Observable<PackageModel> getStaffTimeSlots(@HeaderMap Map<String, String> parameters,
                                                       @Path("CpID") String cpID,
                                                       @Path("BrID") String brID,
                                                       @Query("serviceDate") String serviceDate,
                                                       @Query("servicePackageID") int servicePackageID,
                                                       @Query("IsWaitListAllow") boolean isWaitListAllow);
    /**
     * Posts CustomerFormData with the body placed before the path arguments. The response model is
     * whatever the declared return type names.
     */
    @POST("{CpID}/{BrID}/CustomerForm/QueryFormRequest")
    Observable<AppVersion> queryCustomerForm(@Header("Content-Type") String content_type,
                                                     @Header("Accept") String accept,
                                                     @Header("Authorization") String authorization,
                                                     @Body CustomerFormData customerFormData,
                                                     @Path("CpID") String cpID,
                                                     @Path("BrID") String brID);
     /**
      * GET with separate headers and the two path values, decoding MemberInfo.
      */
     @GET("{CpID}/{BrID}/Customer/BasicInfo")
    Observable<MemberInfo> getMemberInfo(@Header("Content-Type") String content_type,
                                                             @Header("Accept") String accept,
                                                             @Header("Authorization") String authorization,
                                                             @Path("CpID") String cpID,
                                                             @Path("BrID") String brID);
     /**
      * GET with only the header map and the two path values. The header map must be non-null with
      * non-null entries.
      */
     @GET("{CpID}/{BrID}/Customer/Fundamental")
    Observable<LocationInfoModel> getLocationInfo(@HeaderMap Map<String, String> parameters,
                                                                     @Path("CpID") String cpID,
                                                                     @Path("BrID") String brID);
    @GET("{CpID}/{BrID}/Membership/Fundamental")
    Observable<MembershipTypesModel> getMembershipTypes(@HeaderMap Map<String, String> parameters,
                                                                @Path("CpID") String cpID,
                                                                @Path("BrID") String brID);

    /**
     * Uses separate header arguments, unlike getMembershipTypes, which takes a header map, though
     * both paths sit under Membership.
     */
    @GET("{CpID}/{BrID}/Membership/MembershipFundamental")
    Observable<MembershipTypeDetailResponseModel> getMembershipFundamental(@Header("Content-Type") String content_type,
                                                                            @Header("Accept") String accept,
                                                                            @Header("Authorization") String authorization,
                                                                            @Path("CpID") String cpID,
                                                                            @Path("BrID") String brID);
    /**
     * rewardProgramID fills a path segment. For example, 7 gives
     * ".../GetRewardProgramHtmlTemplate/7". Being a primitive, it cannot be null, so the segment
     * is always filled.
     */
    @GET("{CpID}/{BrID}/Membership/GetRewardProgramHtmlTemplate/{rewardProgramID}")
    Observable<CustomerRewardOptModel> getRewardProgramTemplate(@Header("Content-Type") String content_type,
                                                                          @Header("Accept") String accept,
                                                                          @Header("Authorization") String authorization,
                                                                          @Path("CpID") String cpID,
                                                                          @Path("BrID") String brID,
                                                                        @Path("rewardProgramID") int rewardProgramID);
    /**
     * GET carrying no query or body, so the request is identified only by the headers and the two
     * path values.
     */
    @GET("{CpID}/{BrID}/Membership/RewardProgramOptIn")
    Observable<JoinRewardProgramResponse> joinRewardProgram(@Header("Content-Type") String content_type,
                                                                          @Header("Accept") String accept,
                                                                          @Header("Authorization") String authorization,
                                                                          @Path("CpID") String cpID,
                                                                          @Path("BrID") String brID);

    /**
     * membershipID is an int and always sent. The startDate value is encoded, so it goes out
     * unchanged. The nullable DurationTypeID, PaymentDayID and promoCode are dropped when null, so
     * with all three null only membershipID and startDate remain. promoCode is percent-encoded by
     * Retrofit.
     */
    @GET("{CpID}/{BrID}/Membership/PaymentPlanSummary")
    Observable<MembershipPaymentInfoModel> getMembershipPaymentPlanSummary(@HeaderMap Map<String, String> parameters,
                                                                                   @Path("CpID") String cpID,
                                                                                    @Path("BrID") String brID,
                                                                                    @Query(value = "membershipID", encoded = true) int membershipID,
                                                                                  @Query(value = "startDate", encoded = true) String date,
                                                                                  @Query("DurationTypeID") Integer DurationTypeID,
                                                                                  @Query("PaymentDayID") Integer PaymentDayID,
                                                                                  @Query("promoCode") String promoCode);

    /**
     * Posts PromoApplyMembershipModel to the Membership path, not the PromoCode path used by
     * applyPromo, and decodes a different response model.
     */
    @POST("{CpID}/{BrID}/Membership/ApplyPromo")
    Observable<PromoMembershipResponseModel> applyMembershipPromo(@Header("Content-Type") String content_type,
                                                                          @Header("Accept") String accept,
                                                                          @Header("Authorization") String authorization,
                                                                          @Path("CpID") String cpID,
                                                                          @Path("BrID") String brID,
                                                                          @Body PromoApplyMembershipModel promoReschedule);

    /**
     * paymentGatewayID is nullable. When it is null, the request has no query string at all.
     */
    @GET("{CpID}/{BrID}/Membership/BuyMembershipCustomerDetail")
    Observable<BuyMembershipCustomerDetailModel> getBuyMembershipCustomerDetail(@HeaderMap Map<String, String> parameters,
                                                                  @Path("CpID") String cpID,
                                                                  @Path("BrID") String brID,
                                                                  @Query("paymentGatewayID") Integer paymentGatewayID);


    /**
     * Uses a header map instead of separate headers. The body is SaveMemberMembership, and the
     * response is decoded as SaveMembershipModel.
     */
    @POST("{CpID}/{BrID}/Membership/SaveMemberMembership")
    Observable<SaveMembershipModel> saveMemberMembership(@HeaderMap Map<String, String> parameters,
                                                                 @Path("CpID") String cpID,
                                                                 @Path("BrID") String brID,
                                                                 @Body SaveMemberMembership saveMemberMembership);
    /**
     * productId fills the last path segment. For example, 12 yields ".../Product/Detail/12".
     */
    @GET("{CpID}/{BrID}/Product/Detail/{productId}")
    Observable<ProductDetailResponseModel> getProductDetail(@Header("Content-Type") String content_type,
                                                                 @Header("Accept") String accept,
                                                                 @Header("Authorization") String authorization,
                                                                 @Path("CpID") String cpID,
                                                                 @Path("BrID") String brID,
                                                                 @Path("productId") int productId);
    /**
     * A listing fetched by POST, with its criteria in ProductPostModel and headers supplied
     * through the map.
     */
    @POST("{CpID}/{BrID}/Product/Fundamental")
    Observable<ProductsModel> getProducts(@HeaderMap Map<String, String> parameters,
                                                             @Path("CpID") String cpID,
                                                             @Path("BrID") String brID,
                                                  @Body ProductPostModel products);
    /**
     * Posts AddPaymentPostModel with the path arguments before the body, and decodes
     * PaymentGatewaySaveResponseModel.
     */
    @POST("{CpID}/{BrID}/CustomerPaymentGateway/Save")
    Observable<PaymentGatewaySaveResponseModel> savePaymentGateway(@Header("Content-Type") String content_type,
                                                                           @Header("Accept") String accept,
                                                                           @Header("Authorization") String authorization,
                                                                           @Path("CpID") String cpID,
                                                                           @Path("BrID") String brID,
                                                                           @Body AddPaymentPostModel paymentGateway);
    /**
     * DELETE whose last path segment is a String. Retrofit percent-encodes it, so a value
     * containing "/" stays one segment. A null value throws IllegalArgumentException.
     */
    @DELETE("{CpID}/{BrID}/Customer/DeleteStripeCustomer/{gatewayCustomerID}")
    Observable<CartCompletionModel> deleteStripeCustomer(@Header("Content-Type") String content_type,
                                                                  @Header("Accept") String accept,
                                                                  @Header("Authorization") String authorization,
                                                                  @Path("CpID") String cpID,
                                                                  @Path("BrID") String brID,
                                                                  @Path("gatewayCustomerID") String gatewayCustomerID);

    /**
     * Sends the int source id as the x-app-source-type-id header using its string form, so 2
     * becomes "2". No Authorization argument exists on this method.
     */
    @POST("{CpID}/{BrID}/Sale/SaveWalkIn")
    Observable<CartCompletionModel> saveWalkInSale(@Header("x-app-source-type-id") int source_id,
                                                            @Header("Content-Type") String content_type,
                                                           @Header("Accept") String accept,
                                                           @Body SaveMemberInvoiceModel saveInvoice,
                                                           @Path("CpID") String cpID,
                                                           @Path("BrID") String brID);
    /**
     * Same path and headers as saveWalkInSale plus Authorization. Because Retrofit drops a null
     * header value, passing null here sends the same request as saveWalkInSale.
     */
    @POST("{CpID}/{BrID}/Sale/SaveWalkIn")
    Observable<CartCompletionModel> saveWalkInSaleWithSource(@Header("x-app-source-type-id") int source_id,
                                                           @Header("Content-Type") String content_type,
                                                           @Header("Accept") String accept,
                                                                     @Header("Authorization") String authorization,
                                                           @Body SaveMemberInvoiceModel saveInvoice,
                                                           @Path("CpID") String cpID,
                                                           @Path("BrID") String brID);

    /**
     * Takes the same argument layout as saveWalkInSaleWithSource but posts to Sale/Save instead of
     * Sale/SaveWalkIn.
     */
    @POST("{CpID}/{BrID}/Sale/Save")
    Observable<CartCompletionModel> saveSale(@Header("x-app-source-type-id") int source_id,
                                                            @Header("Content-Type") String content_type,
                                                           @Header("Accept") String accept,
                                                            @Header("Authorization") String authorization,
                                                           @Body SaveMemberInvoiceModel saveInvoice,
                                                           @Path("CpID") String cpID,
                                                           @Path("BrID") String brID);

    /**
     * DELETE with three int queries that are always sent and one String query that is dropped when
     * null. For example, null customerPaymentGatewayId leaves only customerID, saleTypeID and
     * paymentGatewayID.
     */
    @DELETE("{CpID}/{BrID}/Sale/Delete?")
    Observable<CartCompletionModel> deleteSale(@Header("Content-Type") String content_type,
                                                           @Header("Accept") String accept,
                                                           @Header("Authorization") String authorization,
                                                           @Path("CpID") String cpID,
                                                           @Path("BrID") String brID,
                                                           @Query("customerID") int customerId,
                                                           @Query("saleTypeID") int saleTypeId,
                                                           @Query("paymentGatewayID") int paymentGatewayId,
                                                           @Query("customerPaymentGatewayID") String customerPaymentGatewayId);
    /**
     * GET with only the header map and path values, decoding StripeKeyModel.
     */
    @GET("{CpID}/{BrID}/Sale/StripeSetting")
    Observable<StripeKeyModel> getStripeSetting(@HeaderMap Map<String, String> parameters,
                                                                  @Path("CpID") String cpID,
                                                                  @Path("BrID") String brID);

    /**
     * Posts CardSaleStatus with the body before the path arguments and decodes
     * CartCompletionModel, the same result type as the sale-saving calls.
     */
    @POST("{CpID}/{BrID}/Sale/UpdateCardSaleStatus")
    Observable<CartCompletionModel> updateCardSaleStatus(@Header("Content-Type") String content_type,
                                                                 @Header("Accept") String accept,
                                                                 @Header("Authorization") String authorization,
                                                           @Body CardSaleStatus cardSaleStatus,
                                                           @Path("CpID") String cpID,
                                                           @Path("BrID") String brID);

    /**
     * All three query values are nullable, so any null one is left out. For example, only
     * sortOrder "asc" set gives "?SortOrder=asc".
     */
    @GET("{CpID}/{BrID}/CustomerPaymentGateway/ViewAll")
    Observable<PaymentGatewayResponseModel> getPaymentGateways(@Header("Content-Type") String content_type,
                                                              @Header("Accept") String accept,
                                                              @Header("Authorization") String authorization,
                                                              @Path("CpID") String cpID,
                                                              @Path("BrID") String brID,
                                                              @Query("CustomerID") Integer customerID,
                                                              @Query("SortIndex") Integer sortIndex,
                                                              @Query("SortOrder") String sortOrder);

    /**
     * Both Integer queries are optional. A null value omits its key instead of sending an empty
     * value.
     */
    @GET("{CpID}/{BrID}/CustomerPaymentGateway/ViewAllLinkAccounts")
    Observable<PaymentGatewayDetailResponseModel> getPaymentGatewayLinkAccounts(@Header("Content-Type") String content_type,
                                                              @Header("Accept") String accept,
                                                              @Header("Authorization") String authorization,
                                                              @Path("CpID") String cpID,
                                                              @Path("BrID") String brID,
                                                              @Query("customerPaymentGatewayID") Integer customerPaymentGatewayID,
                                                              @Query("customerPaymentGatewayLinkID") Integer customerPaymentGatewayLinkID);

    /**
     * Named queries are nullable and left out when null. Every filtersMap entry is appended after
     * them, using the value's string form. A null map, key or value throws
     * IllegalArgumentException. A map key equal to a named key, such as "PageSize", sends that
     * parameter twice.
     */
    @GET("{CpID}/{BrID}/Class/ViewAllClasses")
    Observable<ClassModel> getAllClasses(@HeaderMap Map<String, String> parameters,
                                                 @Path("CpID") String cpID,
                                                 @Path("BrID") String brID,
                                                 @Query("startDate") String stated_date,
                                                 @Query("endDate") String end_date,
                                                 @Query("ShowAsEvent") Boolean showAsEvent,
                                                 @Query("PageNumber") Integer pageNumber,
                                                 @Query("PageSize") Integer pageSize,
                                                 @QueryMap HashMap<String, Integer> filtersMap);
    /**
     * GET with only headers and path values, decoding RestrictedItemResponseModel.
     */
    @GET("{CpID}/{BrID}/Class/GetAllPurchaseTypeRestriction")
    Observable<RestrictedItemResponseModel> getPurchaseTypeRestrictions(@Header("Content-Type") String content_type,
                                                                                            @Header("Accept") String accept,
                                                                                            @Header("Authorization") String authorization,
                                                                                            @Path("CpID") String cpID,
                                                                                            @Path("BrID") String brID);

    /**
     * Shares the RescheduleClassModel body type with saveServiceReschedule. The two differ in path
     * and response model: this one decodes GeneralModel.
     */
    @POST("{CpID}/{BrID}/Class/SaveReschedule")
    Observable<GeneralModel> saveClassReschedule(@HeaderMap Map<String, String> parameters,
                                                         @Path("CpID") String cpID,
                                                         @Path("BrID") String brID,
                                                         @Body RescheduleClassModel rescheduleClassModel);

    /**
     * Same body type and header map as saveClassReschedule, but posts under Service and decodes
     * CartCompletionModel.
     */
    @POST("{CpID}/{BrID}/Service/SaveReschedule")
    Observable<CartCompletionModel> saveServiceReschedule(@HeaderMap Map<String, String> parameters,
                                                         @Path("CpID") String cpID,
                                                         @Path("BrID") String brID,
                                                         @Body RescheduleClassModel rescheduleClassModel);
    /**
     * Posts CancelBookingModel with the body before the path arguments, decoding GeneralModel.
     */
    @POST("{CpID}/{BrID}/Class/SaveNoShowCancellation")
    Observable<GeneralModel> saveNoShowCancellation(@Header("Content-Type") String content_type,
                                                            @Header("Accept") String accept,
                                                            @Header("Authorization") String authorization,
                                                            @Body CancelBookingModel cancelBookingModel,
                                                            @Path("CpID") String cpID,
                                                            @Path("BrID") String brID);
    /**
     * Decodes MembershipListModel, the same type that getMemberBenefitMemberships returns from a
     * different path.
     */
    @GET("{CpID}/{BrID}/Home/GetMemberMemberships")
    Observable<MembershipListModel> getMemberMemberships(@Header("Content-Type") String content_type,
                                                               @Header("Accept") String accept,
                                                               @Header("Authorization") String authorization,
                                                               @Path("CpID") String cpID,
                                                               @Path("BrID") String brID);
    /**
     * Takes the same argument list and result type as getMemberMemberships, differing only in the
     * path under Membership.
     */
    @GET("{CpID}/{BrID}/Membership/GetMemberBenefitsMembership")
    Observable<MembershipListModel> getMemberBenefitMemberships(@Header("Content-Type") String content_type,
                                                                        @Header("Accept") String accept,
                                                                        @Header("Authorization") String authorization,
                                                                        @Path("CpID") String cpID,
                                                                        @Path("BrID") String brID);

    /**
     * Posts EnquireModel with headers supplied by map. The map's null rules apply before the body
     * is serialized.
     */
    @POST("{CpID}/{BrID}/Membership/Enquiry")
    Observable<GeneralModel> submitMembershipEnquiry(@HeaderMap Map<String, String> parameters,
                                                               @Path("CpID") String cpID,
                                                               @Path("BrID") String brID,
                                                               @Body EnquireModel enquireModel);
    /**
     * Posts ProductAvailabilityPostModel with the path arguments before the body, decoding
     * ProductsAvailabilityResponseModel.
     */
    @POST("{CpID}/{BrID}/Product/CheckAvailability")
    Observable<ProductsAvailabilityResponseModel> checkProductAvailability(@Header("Content-Type") String content_type,
                                                                                   @Header("Accept") String accept,
                                                                                   @Header("Authorization") String authorization,
                                                                                 @Path("CpID") String cpID,
                                                                                 @Path("BrID") String brID,
                                                                                   @Body ProductAvailabilityPostModel productAvailabilityPostModel);
    /**
     * Every query is marked encoded. The ints are unaffected, but dateFrom and dateTo go out
     * unchanged and must already be percent-encoded. customerID, itemTypeID and the paging ints
     * are primitive and always sent.
     */
    @GET("{CpID}/{BrID}/Sale/Booking")
    Observable<MemberBookedModel> getMemberBookings(@Header("Content-Type") String content_type,
                                                       @Header("Accept") String accept,
                                                       @Header("Authorization") String authorization,
                                                       @Path("CpID") String cpID,
                                                       @Path("BrID") String brID,
                                                       @Query("customerID") int customerID,
                                                       @Query(value = "dateFrom", encoded = true) String dateFrom,
                                                       @Query(value = "dateTo", encoded = true) String dateTo,
                                                       @Query(value = "itemTypeID", encoded = true) int itemTypeID,
                                                       @Query(value = "pageNumber", encoded = true) int pageNumber,
                                                       @Query(value = "pageSize", encoded = true) int pageSize);
    /**
     * Both ids are primitive ints, so both keys are always sent. An id the caller does not use
     * goes out as 0.
     */
    @GET("{CpID}/{BrID}/Sale/ViewBookingDetail")
    Observable<BookingDetailResponseModel> getBookingDetail(@Header("Content-Type") String content_type,
                                                                    @Header("Accept") String accept,
                                                                    @Header("Authorization") String authorization,
                                                                    @Path("CpID") String cpID,
                                                                    @Path("BrID") String brID,
                                                                    @Query("saleDetailID") int saleDetailID,
                                                                    @Query("customerBookingID") int customerBookingID);

    /**
     * customerID fills a path segment. For example, 15 produces ".../RewardProgramPoints/15".
     */
    @GET("{CpID}/{BrID}/CustomerRewardProgram/RewardProgramPoints/{customerID}")
    Observable<RewardProgramModel> getRewardProgramPoints(@Header("Content-Type") String content_type,
                                                                  @Header("Accept") String accept,
                                                                  @Header("Authorization") String authorization,
                                                                  @Path("CpID") String cpID,
                                                                  @Path("BrID") String brID,
                                                                  @Path("customerID") int customerID);
    /**
     * POST with no body, so an empty body is sent. The only request data are the headers and the
     * three path segments, including customerID.
     */
    @POST("{CpID}/{BrID}/CustomerRewardProgram/FundamentalsForWidgetAndPOS/{customerID}")
    Observable<CustomerRewardProgramModel> getRewardProgramFundamentals(@Header("Content-Type") String content_type,
                                                                  @Header("Accept") String accept,
                                                                  @Header("Authorization") String authorization,
                                                                  @Path("CpID") String cpID,
                                                                  @Path("BrID") String brID,
                                                                  @Path("customerID") int customerID);
    /**
     * saleID fills the last path segment. For example, 300 yields ".../InvoiceDetail/300".
     */
    @GET("{CpID}/{BrID}/Sale/InvoiceDetail/{saleID}")
    Observable<SaleHisDetailModel> getSaleInvoiceDetail(@Header("Content-Type") String content_type,
                                                               @Header("Accept") String accept,
                                                               @Header("Authorization") String authorization,
                                                               @Path("CpID") String cpID,
                                                               @Path("BrID") String brID,
                                                                @Path("saleID") int saleID);
    /**
     * IsForMembership is a nullable Boolean. Null omits the parameter, while true and false are
     * sent as text.
     */
    @GET("{CpID}/{BrID}/Sale/ViewAll/Cards")
    Observable<SavedCardsModel> getSavedCards(@Header("Content-Type") String content_type,
                                                @Header("Accept") String accept,
                                                @Header("Authorization") String authorization,
                                                @Path("CpID") String cpID,
                                                @Path("BrID") String brID,
                                                @Query("IsForMembership") Boolean IsForMembership);
    /**
     * Posts AuthenticateCardModel, the same body type that authorizeGatewayPayment sends. The body
     * comes before the path arguments.
     */
    @POST("{CpID}/{BrID}/Sale/AuthenticateCard")
    Observable<AuthCardResponseModel> authenticateCard(@Header("Content-Type") String content_type,
                                                               @Header("Accept") String accept,
                                                               @Header("Authorization") String authorization,
                                                               @Body AuthenticateCardModel authenticateCartModel,
                                                               @Path("CpID") String cpID,
                                                               @Path("BrID") String brID);
    /**
     * Declares only the Authorization header, so the body's media type comes from the converter
     * rather than from a Content-Type argument.
     */
    @POST("{CpID}/{BrID}/DoorAccess/CustomerOnlineAuthentication")
    Observable<DoorAccessAuthenticationResponse> authenticateDoorAccess(@Header("Authorization") String authorization,
                                                               @Body DoorAccessAuthenticationModel doorAccessAuthenticationModel,
                                                               @Path("CpID") String cpID,
                                                               @Path("BrID") String brID);
    /**
     * Has the same header layout and response type as authenticateDoorAccess, but posts a
     * DoorAccessMemberAttendanceModel to a different path.
     */
    @POST("{CpID}/{BrID}/DoorAccess/MarkAttendance")
    Observable<DoorAccessAuthenticationResponse> markDoorAttendance(@Header("Authorization") String authorization,
                                                                                @Body DoorAccessMemberAttendanceModel doorAccessMemberAttendanceModel,
                                                                                @Path("CpID") String cpID,
                                                                                @Path("BrID") String brID);
    /**
     * Posts ServiceCheckIn with the body before the path arguments, decoding GeneralModel.
     */
    @POST("{CpID}/{BrID}/Customer/UpdateCustomerCheckInStatus")
    Observable<GeneralModel> updateCheckInStatus(@Header("Content-Type") String content_type,
                                                             @Header("Accept") String accept,
                                                             @Header("Authorization") String authorization,
                                                             @Body ServiceCheckIn serviceCheckIn,
                                                             @Path("CpID") String cpID,
                                                             @Path("BrID") String brID);

    /**
     * Both ints fill path segments. For example, saleID 42 and fileFormatTypeID 1 give
     * ".../DownloadSaleDetailPDF/42/1". The response passes through the converter into
     * DownloadPdfModel rather than arriving as a raw byte stream.
     */
    @GET("{CpID}/{BrID}/Sale/DownloadSaleDetailPDF/{saleID}/{fileFormatTypeID}")
    Observable<DownloadPdfModel> downloadSaleDetailPdf(@Header("Content-Type") String content_type,
                                                                                          @Header("Accept") String accept,
                                                                                          @Header("Authorization") String authorization,
                                                                                          @Path("CpID") String cpID,
                                                                                          @Path("BrID") String brID,
                                                                                          @Path("saleID") int saleID,
                                                                                          @Path("fileFormatTypeID") int fileFormatTypeID);

    /**
     * Posts WaitListModel with headers supplied by map, decoding GeneralModel.
     */
    @POST("{CpID}/{BrID}/WaitList/SaveWaitList")
    Observable<GeneralModel> saveWaitList(@HeaderMap Map<String, String> parameters,
                                                           @Path("CpID") String cpID,
                                                           @Path("BrID") String brID,
                                                           @Body WaitListModel waitListModel);
    /**
     * Shares its path with authorizeGatewayPaymentWithHeaders. This variant sends
     * AuthenticateCardModel and decodes CartCompletionModel.
     */
    @POST("{CpID}/{BrID}/CustomerMembershipPayment/AuthorizePaymentBasedOnPaymentGateway")
    Observable<CartCompletionModel> authorizeGatewayPayment(@Header("Content-Type") String contentType,
                                                                    @Header("Accept") String accept,
                                                                    @Header("Authorization") String authorization,
                                                                    @Body AuthenticateCardModel authenticateCard,
                                                                    @Path("CpID") String cpID,
                                                                    @Path("BrID") String brID);
    /**
     * Declares the same three headers as authorizeGatewayPayment on the same path. It differs only
     * by sending PaytabsPaymentModel and decoding PaymentResponse.
     */
    @POST("{CpID}/{BrID}/CustomerMembershipPayment/AuthorizePaymentBasedOnPaymentGateway")
    Observable<PaymentResponse> authorizeGatewayPaymentWithHeaders(@Header("Content-Type") String contentType,
                                                                    @Header("Accept") String accept,
                                                                    @Header("Authorization") String authorization,
                                                                    @Body PaytabsPaymentModel authenticateCard,
                                                                    @Path("CpID") String cpID,
                                                                    @Path("BrID") String brID);
    /**
     * Posts PaytabsPaymentModel to a separate authentication path and decodes the same
     * PaymentResponse as authorizeGatewayPaymentWithHeaders.
     */
    @POST("{CpID}/{BrID}/CustomerMembershipPayment/PayTabsAuthentication")
    Observable<PaymentResponse> authorizePaytabsPayment(@Header("Content-Type") String contentType,
                                                                          @Header("Accept") String accept,
                                                                          @Header("Authorization") String authorization,
                                                                          @Body PaytabsPaymentModel authenticateCard,
                                                                          @Path("CpID") String cpID,
                                                                          @Path("BrID") String brID);

    /**
     * Same path, body and response as authorizePaytabsPayment, but no Authorization argument.
     * Calling authorizePaytabsPayment with a null authorization sends the same request.
     */
    @POST("{CpID}/{BrID}/CustomerMembershipPayment/PayTabsAuthentication")
    Observable<PaymentResponse> authorizePaytabsPaymentNoAuth(@Header("Content-Type") String contentType,
                                                                @Header("Accept") String accept,
                                                                @Body PaytabsPaymentModel authenticateCard,
                                                                @Path("CpID") String cpID,
                                                                @Path("BrID") String brID);


    /**
     * Posts ReleasePayment with the body before the path arguments, decoding CartCompletionModel.
     */
    @POST("{CpID}/{BrID}/CustomerMembershipPayment/ReleasePaymentBasedOnPaymentGateway")
    Observable<CartCompletionModel> releasePaymentBasedOnGateway(@Header("Content-Type") String contentType,
                                                                         @Header("Accept") String accept,
                                                                         @Header("Authorization") String authorization,
                                                               @Body ReleasePayment releasePayment,
                                                               @Path("CpID") String cpID,
                                                               @Path("BrID") String brID);
    /**
     * Nullable customerID, sortIndex, sortOrder and waitListStatusTypeID are dropped when null,
     * while the ints and ShowAsEvent are always sent. The itemName and date values are encoded, so
     * text such as "Yoga Class" must be passed as "Yoga%20Class".
     */
    @GET("{CpID}/{BrID}/WaitList/ViewAll")
    Observable<WaitListResponse> getWaitList(@Header("Content-Type") String contentType,
                                                                   @Header("Accept") String accept,
                                                                   @Header("Authorization") String authorization,
                                                                   @Path("CpID") String cpID,
                                                                   @Path("BrID") String brID,
                                                                   @Query("customerID") Integer customerID,
                                                                   @Query(value = "itemName", encoded = true) String waitListItemName,
                                                                   @Query(value = "dateFrom", encoded = true) String dateFrom,
                                                                   @Query(value = "dateTo", encoded = true) String dateTo,
                                                                   @Query(value = "ItemTypeID", encoded = true) int itemTypeID,
                                                                   @Query(value = "PageNumber", encoded = true) int pageNumber,
                                                                   @Query(value = "PageSize", encoded = true) int pageSize,
                                                                   @Query(value = "SortIndex", encoded = true) Integer sortIndex,
                                                                   @Query(value = "SortOrder", encoded = true) String sortOrder,
                                                                   @Query(value = "WaitListStatusTypeID", encoded = true) Integer waitListStatusTypeID,
                                                                   @Query("ShowAsEvent") boolean ShowAsEvent);
    /**
     * waitListID is nullable. When it is null, the DELETE goes out with no query at all.
     */
    @DELETE("{CpID}/{BrID}/WaitList/Delete")
    Observable<GeneralModel> deleteWaitList(@Header("Content-Type") String content_type,
                                                             @Header("Accept") String accept,
                                                             @Header("Authorization") String authorization,
                                                             @Path("CpID") String cpID,
                                                             @Path("BrID") String brID,
                                                             @Query("waitListID") Integer waitListID);
    /**
     * Same DELETE path as deleteWaitList plus waitListDetailID. With a null detail id, the request
     * is identical to deleteWaitList.
     */
    @DELETE("{CpID}/{BrID}/WaitList/Delete")
    Observable<GeneralModel> deleteWaitListDetail(@Header("Content-Type") String content_type,
                                                    @Header("Accept") String accept,
                                                    @Header("Authorization") String authorization,
                                                    @Path("CpID") String cpID,
                                                    @Path("BrID") String brID,
                                                    @Query("waitListID") Integer waitListID,
                                                    @Query("waitListDetailID") Integer waitListDetailID);
    /**
     * waitListDetailID fills the last path segment. For example, 9 yields ".../WaitListDetail/9".
     */
    @GET("{CpID}/{BrID}/WaitList/WaitListDetail/{waitListDetailID}")
    Observable<WaitListDetailModel> getWaitListDetail(@Header("Content-Type") String contentType,
                                                          @Header("Accept") String accept,
                                                          @Header("Authorization") String authorization,
                                                          @Path("CpID") String cpID,
                                                          @Path("BrID") String brID,
                                                              @Path("waitListDetailID") int waitListDetailID);
    /**
     * ShowAsPackage is a primitive boolean, so it is always sent as "true" or "false".
     */
    @GET("{CpID}/{BrID}/Membership/SearchFundamental")
    Observable<MemberShipSearchInfo> getMembershipSearchInfo(@HeaderMap Map<String, String> parameters,
                                                                     @Path("CpID") String cpID,
                                                                     @Path("BrID") String brID,
                                                                     @Query("ShowAsPackage") boolean ShowAsPackage);
    /**
     * Shares its path with getMembershipPaymentsPage and adds customerMembershipID. All three ints
     * are always sent.
     */
    @GET("{CpID}/{BrID}/CustomerMembershipPayment/ViewAll")
    Observable<MembershipPaymentModel> getMembershipPaymentsByCustomerMembership(@Header("Content-Type") String contentType,
                                                                          @Header("Accept") String accept,
                                                                          @Header("Authorization") String authorization,
                                                                          @Path("CpID") String cpID,
                                                                          @Path("BrID") String brID,
                                                                          @Query("customerMembershipID") int customerMembershipID,
                                                                          @Query("pageNumber") int pageNumber,
                                                                          @Query("pageSize") int pageSize);
    /**
     * Same path as getMembershipPaymentsByCustomerMembership without the customerMembershipID
     * query, so only the paging pair is sent.
     */
    @GET("{CpID}/{BrID}/CustomerMembershipPayment/ViewAll")
    Observable<MembershipPaymentModel> getMembershipPaymentsPage(@Header("Content-Type") String contentType,
                                                                                        @Header("Accept") String accept,
                                                                                        @Header("Authorization") String authorization,
                                                                                        @Path("CpID") String cpID,
                                                                                        @Path("BrID") String brID,
                                                                                        @Query("pageNumber") int pageNumber,
                                                                                        @Query("pageSize") int pageSize);
    /**
     * Declares no header arguments. This method itself supplies only the two path segments.
     */
    @GET("{CpID}/{BrID}/Class/Fundamental")
    Observable<ClassFilterModel> getClassFilters(@Path("CpID") String cpID,
                                                           @Path("BrID") String brID);
    /**
     * GET that sends three primitive ints as queries, so each is always present. For example, a
     * reason type of 0 is sent as 0.
     */
    @GET("{CpID}/{BrID}/CustomerMembership/Cancel")
    Observable<GeneralModel> cancelCustomerMembership(@Header("Content-Type") String contentType,
                                                              @Header("Accept") String accept,
                                                              @Header("Authorization") String authorization,
                                                              @Path("CpID") String cpID,
                                                              @Path("BrID") String brID,
                                                              @Query("CustomerMembershipID") int customerMembershipID,
                                                              @Query("CustomerID") int customerID,
                                                              @Query("MembershipCancellationReasonTypeID") int membershipCancellationReasonTypeID);
    /**
     * Declares no header arguments. ParentClassID is nullable and left out when null.
     */
    @GET("{CpID}/{BrID}/Class/ParentClassFundamental")
    Observable<ClassFilterModel> getParentClassFundamental(@Path("CpID") String cpID,
                                                         @Path("BrID") String brID,
                                                                    @Query("ParentClassID") Integer parentClassID);
    /**
     * The argument named apiKey is still sent as the Authorization header. pageID and customerID
     * are nullable and omitted when null.
     */
    @GET("{CpID}/{BrID}/WidgetPopUps/GetAllPopUps")
    Observable<PopUpResponseModel> getPopUps(@Header("Content-Type") String contentType,
                                                    @Header("Accept") String accept,
                                                     @Header("Authorization") String apiKey,
                                                    @Path("CpID") String cpID,
                                                     @Path("BrID") String brID,
                                                     @Query("pageID") Integer pageID,
                                                     @Query("customerID") Integer customerID);
    /**
     * GET with headers and path values only, the token again passed as apiKey into Authorization.
     */
    @GET("{CpID}/{BrID}/CustomerMembership/ViewAll")
    Observable<MembershipViewAllModel> getCustomerMemberships(@Header("Content-Type") String contentType,
                                                     @Header("Accept") String accept,
                                                      @Header("Authorization") String apiKey,
                                                     @Path("CpID") String cpID,
                                                      @Path("BrID") String brID);
    /**
     * playlistID is nullable. When it is null, the GET carries no query string.
     */
    @GET("{CpID}/{BrID}/CustomerVideo/GetPlayListCustomFilter")
    Observable<PlaylistCustomFilterResponseModel> getPlaylistCustomFilter(@Header("Content-Type") String contentType,
                                                                                  @Header("Accept") String accept,
                                                                                  @Header("Authorization") String apiKey,
                                                                                   @Path("CpID") String cpID,
                                                                                   @Path("BrID") String brID,
                                                                                   @Query("playlistID") Integer playlistID);

    /**
     * GET with headers and path values only, decoding PlaylistFundamentalResponseModel.
     */
    @GET("{CpID}/{BrID}/CustomerVideo/SearchFundamental")
    Observable<PlaylistFundamentalResponseModel> getPlaylistSearchFundamental(@Header("Content-Type") String contentType,
                                                                                  @Header("Accept") String accept,
                                                                                  @Header("Authorization") String apiKey,
                                                                                  @Path("CpID") String cpID,
                                                                                  @Path("BrID") String brID);
    /**
     * A listing fetched by POST, with criteria in PlaylistPostModel and the path arguments before
     * the body.
     */
    @POST("{CpID}/{BrID}/CustomerVideo/ViewAll")
    Observable<PlaylistResponseModel> getPlaylists(@Header("Content-Type") String contentType,
                                                                                      @Header("Accept") String accept,
                                                                                      @Header("Authorization") String apiKey,
                                                                                      @Path("CpID") String cpID,
                                                                                      @Path("BrID") String brID,
                                                                                      @Body PlaylistPostModel playlistPostModel);
    /**
     * Posts PlaylistByIdPostModel to select the playlist, rather than taking the id as a path or
     * query value.
     */
    @POST("{CpID}/{BrID}/CustomerVideo/ViewPlayListVideos")
    Observable<PlaylistByIdResponseModel> getPlaylistVideos(@Header("Content-Type") String contentType,
                                                                    @Header("Accept") String accept,
                                                                    @Header("Authorization") String apiKey,
                                                                    @Path("CpID") String cpID,
                                                                    @Path("BrID") String brID,
                                                                    @Body PlaylistByIdPostModel playlistByIdPostModel);
    /**
     * Posts VideoStatsPostModel and decodes GeneralModel. The headers and the path arguments come
     * before the body.
     */
    @POST("{CpID}/{BrID}/CustomerVideo/SaveVideoStats")
    Observable<GeneralModel> saveVideoStats(@Header("Content-Type") String contentType,
                                                    @Header("Accept") String accept,
                                                    @Header("Authorization") String apiKey,
                                                    @Path("CpID") String cpID,
                                                    @Path("BrID") String brID,
                                                    @Body VideoStatsPostModel videoStatsPostModel);

    /**
     * GET with only the header map and path values, decoding FeatureTopModel.
     */
    @GET("{CpID}/{BrID}/Home/BranchSetting")
    Observable<FeatureTopModel> getBranchSetting(@HeaderMap Map<String, String> parameters,
                                                         @Path("CpID") String cpID,
                                                         @Path("BrID") String brID);
    /**
     * Same shape as getBranchSetting under Home, decoding SettingsCompanyModel.
     */
    @GET("{CpID}/{BrID}/Home/Setting")
    Observable<SettingsCompanyModel> getSettings(@HeaderMap Map<String, String> parameters,
                                                         @Path("CpID") String cpID,
                                                         @Path("BrID") String brID);
    /**
     * customerMembershipID is nullable. With null, only the header map and path values shape the
     * request.
     */
    @GET("{CpID}/{BrID}/Home/Featured")
    Observable<FeaturedNewModel> getFeaturedItems(@HeaderMap Map<String, String> parameters,
                                                          @Path("CpID") String cpID,
                                                          @Path("BrID") String brID,
                                                          @Query("customerMembershipID") Integer customerMembershipID);
    /**
     * The query key is sent exactly as written in the annotation. A null widgetPageID leaves it
     * out.
     */
    @GET("{CpID}/{BrID}/Home/GetWidgetCustomPageContent")
    Observable<WebPageResponseModel> getWidgetPageContent(@Header("Content-Type") String contentType,
                                                                  @Header("Accept") String accept,
                                                                  @Header("Authorization") String apiKey,
                                                                  @Path("CpID") String cpID,
                                                                  @Path("BrID") String brID,
                                                                  @Query("ZentadexWidgetPageID") Integer widgetPageID);
    /**
     * POST with no body, so an empty body is sent. membershipID fills the final path segment, for
     * example 4 gives ".../SaveDefaultMembership/4".
     */
    @POST("{CpID}/{BrID}/Home/SaveDefaultMembership/{MembershipID}")
    Observable<GeneralModel> saveDefaultMembership(@Header("Content-Type") String contentType,
                                                           @Header("Accept") String accept,
                                                           @Header("Authorization") String authorization,
                                                           @Path("CpID") String cpID,
                                                           @Path("BrID") String brID,
                                                           @Path("MembershipID") int membershipID);

    /**
     * GET with headers and path values only, decoding CustomerForm.
     */
    @GET("{CpID}/{BrID}/CustomerForm/Fundamental")
    Observable<CustomerForm> getCustomerFormFundamental(@Header("Content-Type") String contentType,
                                                       @Header("Accept") String accept,
                                                       @Header("Authorization") String authorization,
                                                       @Path("CpID") String cpID,
                                                       @Path("BrID") String brID);
    /**
     * dateFrom and dateTo are not marked encoded, so Retrofit percent-encodes them and drops them
     * when null. This differs from getMemberBookings, where dates go out unchanged. The paging
     * ints are always sent.
     */
    @GET("{CpID}/{BrID}/Sale/Invoice")
    Observable<SaleListModel> getSaleInvoices(@Header("Content-Type") String contentType,
                                                     @Header("Accept") String accept,
                                                     @Header("Authorization") String authorization,
                                                     @Path("CpID") String cpID,
                                                     @Path("BrID") String brID,
                                                      @Query("dateFrom") String dateFrom,
                                                      @Query("dateTo") String dateTo,
                                                      @Query("pageNumber") int pageNumber,
                                                      @Query("pageSize") int pageSize);
    /**
     * customerMembershipID is nullable. When it is null, the request carries no query.
     */
    @GET("{CpID}/{BrID}/CustomerMembership/GetMembeQrCode")
    Observable<QrCodeModel> getMembershipQrCode(@Header("Content-Type") String contentType,
                                                        @Header("Accept") String accept,
                                                        @Header("Authorization") String authorization,
                                                        @Path("CpID") String cpID,
                                                        @Path("BrID") String brID,
                                                        @Query("CustomerMembershipID") Integer customerMembershipID);
    /**
     * GiftCardID is nullable and omitted when null. The key is sent with the capitalization shown.
     */
    @GET("{CpID}/{BrID}/SaleGiftCard/GetPOSGiftCardDetail")
    Observable<GiftCardDetailResponseModel> getGiftCardDetail(@Header("Content-Type") String contentType,
                                                         @Header("Accept") String accept,
                                                         @Header("Authorization") String authorization,
                                                         @Path("CpID") String cpID,
                                                         @Path("BrID") String brID,
                                                         @Query("GiftCardID") Integer GiftCardID);
    /**
     * GiftCardCode is percent-encoded by Retrofit, so callers pass the plain code. A null code
     * drops the parameter.
     */
    @GET("{CpID}/{BrID}/SaleGiftCard/GetPOSGiftCardRedeemDetailByGiftCardCode")
    Observable<GiftCardRedeemResponseModel> getGiftCardRedeemDetailByCode(@Header("Content-Type") String contentType,
                                                                            @Header("Accept") String accept,
                                                                            @Header("Authorization") String authorization,
                                                                            @Path("CpID") String cpID,
                                                                            @Path("BrID") String brID,
                                                                            @Query("GiftCardCode") String GiftCardCode);
    /**
     * A listing fetched by POST, with criteria in GiftCardListingPostModel and the path arguments
     * before the body.
     */
    @POST("{CpID}/{BrID}/SaleGiftCard/GetAllPOSGiftCardListing")
    Observable<GiftCardResponseModel> getGiftCardListing(@Header("Content-Type") String contentType,
                                                                 @Header("Accept") String accept,
                                                                 @Header("Authorization") String authorization,
                                                                 @Path("CpID") String cpID,
                                                                 @Path("BrID") String brID,
                                                                 @Body GiftCardListingPostModel giftCardListingPostModel);

    /**
     * customerMembershipID is a String path segment here, while most other calls take an int.
     * Retrofit percent-encodes it, so "12" gives ".../GetCustomerBenefits/12", and null throws
     * IllegalArgumentException.
     */
    @GET("{CpID}/{BrID}/CustomerMembership/GetCustomerBenefits/{customerMembershipID}")
    Observable<MembershipBenefitModel> getCustomerMembershipBenefits(@HeaderMap Map<String, String> parameters,
                                                                 @Path("CpID") String cpID,
                                                                 @Path("BrID") String brID,
                                                                 @Path("customerMembershipID") String customerMembershipID);


}
