/*
 * Holds one branch's feature and settings data as Gson reads it from JSON. Each annotated field is
 * filled from the key named in its @SerializedName, and nested objects such as the banner,
 * permissions, social media, Stripe integration and widget settings are filled through their own
 * classes in the same way. Callers read values through the getters, and some setters let code
 * overwrite fields after parsing. Most getters return the stored value unchanged, but four
 * substitute defaults: a zero date filter, a missing or empty ISO code, and missing page-detail or
 * widget-label lists.
 */
package com.zentadex.model.feature;

import com.zentadex.model.BranchTimings;
import com.zentadex.model.WidgetLabelModel;
import com.zentadex.model.nfc.BranchDoorsModel;
import com.zentadex.model.pagebuilder.PageListModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Primitive fields keep 0 or false when their key is absent from the JSON, while the Integer,
 * Boolean, String, array, list and object fields stay null, so callers of those getters must allow
 * for null.
 */
public class FeaturedResult
{

    /**
     * The four class check-in ints form two amount-and-type pairs: StartsBefore and EndsAfter each
     * hold a number, and the matching DurationTypeId field is kept beside it; nothing here
     * converts or checks them, and the getters return both raw.
     */
    @Expose
    @SerializedName("ClassCustomerCheckInEndsAfter")
    private int classCustomerCheckInEndsAfter;
    @Expose
    @SerializedName("ClassCustomerCheckInEndsAfterDurationTypeId")
    private int classCustomerCheckInEndsAfterDurationTypeId;
    @Expose
    @SerializedName("ClassCustomerCheckInStartsBefore")
    private int classCustomerCheckInStartsBefore;
    @Expose
    @SerializedName("ClassCustomerCheckInStartsBeforeDurationTypeId")
    private int classCustomerCheckInStartsBeforeDurationTypeId;
    @Expose
    @SerializedName("IsClassCustomerCheckIn")
    private boolean isClassCustomerCheckIn;
    @Expose
    @SerializedName("IsServiceCustomerCheckIn")
    private boolean isServiceCustomerCheckIn;
    /**
     * Same amount-and-type pairing as the class check-in fields, held separately for services so
     * the two sets can differ.
     */
    @Expose
    @SerializedName("ServiceCustomerCheckInEndsAfter")
    private int serviceCustomerCheckInEndsAfter;
    @Expose
    @SerializedName("ServiceCustomerCheckInEndsAfterDurationTypeId")
    private int serviceCustomerCheckInEndsAfterDurationTypeId;
    @Expose
    @SerializedName("ServiceCustomerCheckInStartsBefore")
    private int serviceCustomerCheckInStartsBefore;
    @Expose
    @SerializedName("ServiceCustomerCheckInStartsBeforeDurationTypeId")
    private int serviceCustomerCheckInStartsBeforeDurationTypeId;
    @Expose
    @SerializedName("Banner")
    private BannerModel banner;
    /**
     * Boxed, so a missing BranchID reads as null rather than 0, and unboxing getBranchID() without
     * a check throws NullPointerException.
     */
    @Expose
    @SerializedName("BranchID")
    private Integer branchID;
    @Expose
    @SerializedName("BranchTimeFormat12Hours")
    private boolean branchTimeFormat12Hours;
    @Expose
    @SerializedName("BranchWorkTimeList")
    private List<BranchTimings> branchWorkTimeList;
    /**
     * Raw value only; read it through getDateFilterForClasses, which turns the 0 left by an absent
     * key into 1.
     */
    @Expose
    @SerializedName("DateFilterForClasses")
    private int dateFilterForClasses;
    @Expose
    @SerializedName("DateFormatID")
    private Integer dateFormatID;
    @Expose
    @SerializedName("DefaultRewardProgramID")
    private int defaultRewardProgramID;
    @Expose
    @SerializedName("GatewayIntegrationStripe")
    private GatewayIntegrationStripe gatewayIntegrationStripe;
    /**
     * Raw code as sent; getiSOCode substitutes "GB" when this is null or empty.
     */
    @Expose
    @SerializedName("ISOCode")
    private String iSOCode;
    @Expose
    @SerializedName("IsClassAlertEnabled")
    private boolean isClassAlertEnabled;
    @Expose
    @SerializedName("IsCustomerProfileLock")
    private boolean isCustomerProfileLock;
    @Expose
    @SerializedName("IsGuestCheckoutEnabled")
    private boolean isGuestCheckoutEnabled;
    @Expose
    @SerializedName("IsSplitPaymentsEnabledOnWidgetAndApps")
    private boolean isSplitPaymentsEnabledOnWidgetAndApps;
    @Expose
    @SerializedName("IsServiceAlertEnabled")
    private boolean isServiceAlertEnabled;
    @Expose
    @SerializedName("IsCallToInquireDisplayMessage")
    private boolean isCallToInquireDisplayMessage;
    @Expose
    @SerializedName("IsMobileNumberRequired")
    private boolean isMobileNumberRequired;

    /**
     * These widget and app payment flags are read-only apart from those with setters below, and
     * each reads false when its key is missing.
     */
    @Expose
    @SerializedName("IsGiftCardPaymentOnWidgetAndApp")
    private boolean isGiftCardPaymentOnWidgetAndApp;
    @Expose
    @SerializedName("IsRedeemPromoCodeOnWidget")
    private boolean isRedeemPromoCodeOnWidget;
    @Expose
    @SerializedName("IsRewardProgramOnWidgetAndApp")
    private boolean isRewardProgramOnWidgetAndApp;
    @Expose
    @SerializedName("IsRewardProgramPaymentOnWidgetAndApp")
    private boolean isRewardProgramPaymentOnWidgetAndApp;
    @Expose
    @SerializedName("IsCancelAnyTimeEnabledForWidgetAndApp")
    private boolean isCancelAnyTimeEnabledForWidgetAndApp;
    @Expose
    @SerializedName("IsMembershipCancellationPolicyEnabled")
    private boolean isMembershipCancellationPolicyEnabled;
    @Expose
    @SerializedName("IsCancelOutsideTheContractEnabledWidgetAndApp")
    private boolean isCancelOutsideTheContractEnabledWidgetAndApp;
    /**
     * The capitalised field name matters only inside this class; Gson uses the key above and other
     * code uses isHomeAddressNotRequired and setHomeAddressNotRequired.
     */
    @Expose
    @SerializedName("IsHomeAddressNotRequired")
    private boolean IsHomeAddressNotRequired;
    @Expose
    @SerializedName("MemberBLEAccess")
    private boolean memberBLEAccess;
    @Expose
    @SerializedName("MemberNFCAccess")
    private boolean memberNFCAccess;
    @Expose
    @SerializedName("MemberQRCodeAccess")
    private boolean memberQRCodeAccess;
    /**
     * Capacity and visit-duration values are raw read-only ints, 0 when their keys are absent.
     */
    @Expose
    @SerializedName("MemberTotalCapacity")
    private int memberTotalCapacity;
    @Expose
    @SerializedName("MemberVisitDuration")
    private int memberVisitDuration;
    @Expose
    @SerializedName("MemberVisitDurationType")
    private int memberVisitDurationType;
    /**
     * Read through getPageDetailList, which never hands out null.
     */
    @Expose
    @SerializedName("PageDetailList")
    private List<PageListModel> pageDetailList;
    /**
     * The field name differs from its JSON key WidgetCheckOutGatewayIDs, so search the payload for
     * that key; a missing key leaves the array null and the getter passes that null on.
     */
    @Expose
    @SerializedName("WidgetCheckOutGatewayIDs")
    private int[] paymentGatewayArray;
    @Expose
    @SerializedName("PaymentProcessingDays")
    private Integer paymentProcessingDays;
    @Expose
    @SerializedName("PaytabsClientKey")
    private String paytabsClientKey;
    @Expose
    @SerializedName("Permission")
    private FeaturePermission permission;
    @Expose
    @SerializedName("PrivacyPolicyURL")
    private String privacyPolicyURL;
    @Expose
    @SerializedName("RewardProgramEnrollmentTypeID")
    private int rewardProgramEnrollmentTypeID;
    @Expose
    @SerializedName("ServiceAdvanceBookingDuration")
    private int serviceAdvanceBookingDuration;
    @Expose
    @SerializedName("ShowMemberCapacity")
    private boolean showMemberCapacity;
    @Expose
    @SerializedName("SocialMedia")
    private FeatureSocialMedia socialMedia;
    @Expose
    @SerializedName("StaffGenderPreference")
    private boolean staffGenderPreference;
    @Expose
    @SerializedName("TermsOfServiceURL")
    private String termsOfServiceURL;
    @Expose
    @SerializedName("VideoPlayerLID")
    private String videoPlayerLID;
    /**
     * Filled from the key RewardProgramCancellationAndRefund, so the field name itself never
     * appears in the payload.
     */
    @Expose
    @SerializedName("RewardProgramCancellationAndRefund")
    private boolean revokeRewardPointsOnCancellationAndRefund;
    @Expose
    @SerializedName("ClassShowFreeSpacesOnWidgetAndApp")
    private boolean classShowFreeSpacesOnWidgetAndApp;
    /**
     * Boxed Boolean with a capitalised name: it is null when the key is missing, and its accessor
     * returns that null as it is.
     */
    @Expose
    @SerializedName("MembershipItemsShowPriceOnlineForWidgetAndApp")
    private Boolean MembershipItemsShowPriceOnlineForWidgetAndApp;
    @Expose
    @SerializedName("WidgetBuyMembershipPaymentGatewayID")
    private Integer widgetBuyMembershipPaymentGatewayID;
    @Expose
    @SerializedName("CallToInquireDisplayMessage")
    private String callToInquireDisplayMessage;

    @Expose
    @SerializedName("CallToInquire")
    private String callToInquire;
    /**
     * Nested setting objects are built by Gson through their own annotated classes and stay null
     * when their key is missing; getWidgetRescheduleSetting has no setter.
     */
    @Expose
    @SerializedName("WidgetCheckOutGatewaysObj")
    private WidgetCheckOutGatewaysObj widgetCheckOutGatewaysObj;
    @Expose
    @SerializedName("WidgetRescheduleSetting")
    private WidgetRescheduleSetting widgetRescheduleSetting;
    @Expose
    @SerializedName("WidgetPartPaymentSetting")
    private WidgetPartPaymentSetting widgetPartPaymentSetting;
    @Expose
    @SerializedName("WidgetWaitlistSetting")
    private WidgetWaitlistSetting widgetWaitlistSetting;
    /**
     * Unlike every other key in this class this one starts with a lowercase letter, and Gson
     * matches names case-sensitively, so a payload sending WidgetLabelList would leave the field
     * null.
     */
    @Expose
    @SerializedName("widgetLabelList")
    private List<WidgetLabelModel> widgetLabelList;
    private ArrayList<BranchDoorsModel> branchDoorsList;

    public BannerModel getBanner()
    {
        return banner;
    }

    public void setBanner(BannerModel banner)
    {
        this.banner = banner;
    }

    /**
     * Returns the stored list itself, possibly null, so a caller's edits change this object.
     */
    public ArrayList<BranchDoorsModel> getBranchDoorsList() {
        return branchDoorsList;
    }

    public void setBranchDoorsList(ArrayList<BranchDoorsModel> branchDoorsList) {
        this.branchDoorsList = branchDoorsList;
    }

    public Integer getBranchID()
    {
        return branchID;
    }

    public void setBranchID(Integer branchID)
    {
        this.branchID = branchID;
    }

    public boolean isBranchTimeFormat12Hours() {
        return branchTimeFormat12Hours;
    }

    public void setBranchTimeFormat12Hours(boolean branchTimeFormat12Hours) {
        this.branchTimeFormat12Hours = branchTimeFormat12Hours;
    }

    /**
     * No setter exists, so this list comes only from parsing and may be null.
     */
    public List<BranchTimings> getBranchWorkTimeList()
    {
        return branchWorkTimeList;
    }

    /**
     * A zero, which is also what an absent key leaves, becomes 1, and any other value passes
     * through, negatives included: 0 returns 1, 7 returns 7.
     */
    public int getDateFilterForClasses()
    {
        return dateFilterForClasses == 0 ? 1 : dateFilterForClasses;
    }

    public Integer getDateFormatID()
    {
        return dateFormatID;
    }

    public void setDateFormatID(Integer dateFormatID)
    {
        this.dateFormatID = dateFormatID;
    }

    public int getDefaultRewardProgramID() {
        return defaultRewardProgramID;
    }

    public void setDefaultRewardProgramID(int defaultRewardProgramID) {
        this.defaultRewardProgramID = defaultRewardProgramID;
    }

    public GatewayIntegrationStripe getGatewayIntegrationStripe() {
        return gatewayIntegrationStripe;
    }

    public void setGatewayIntegrationStripe(GatewayIntegrationStripe gatewayIntegrationStripe) {
        this.gatewayIntegrationStripe = gatewayIntegrationStripe;
    }

    public boolean isClassAlertEnabled() {
        return isClassAlertEnabled;
    }

    public void setClassAlertEnabled(boolean classAlertEnabled) {
        isClassAlertEnabled = classAlertEnabled;
    }

    public boolean isServiceAlertEnabled() {
        return isServiceAlertEnabled;
    }

    public void setServiceAlertEnabled(boolean serviceAlertEnabled) {
        isServiceAlertEnabled = serviceAlertEnabled;
    }
    public boolean isMembershipCancellationPolicyEnabled() {
        return isMembershipCancellationPolicyEnabled;
    }

    public boolean isGuestCheckoutEnabled() {
        return isGuestCheckoutEnabled;
    }

    public void setGuestCheckoutEnabled(boolean guestCheckoutEnabled) {
        isGuestCheckoutEnabled = guestCheckoutEnabled;
    }

    public boolean isRevokeRewardPointsOnCancellationAndRefund() {
        return revokeRewardPointsOnCancellationAndRefund;
    }


    /**
     * Falls back to "GB" when the code is null or empty; a string of spaces is not empty and is
     * returned unchanged, and the fallback is never stored back into the field.
     */
    public String getiSOCode()
    {
        return (iSOCode != null && !iSOCode.isEmpty()) ? iSOCode : "GB";
    }

    public boolean isHomeAddressNotRequired() {
        return IsHomeAddressNotRequired;
    }
    public void setHomeAddressNotRequired(boolean homeAddressNotRequired) {
        IsHomeAddressNotRequired = homeAddressNotRequired;
    }
    /**
     * Read-only: no setter exists, so only parsed JSON sets this flag.
     */
    public boolean isCustomerProfileLock()
    {
        return isCustomerProfileLock;
    }

    public boolean isMemberBLEAccess()
    {
        return memberBLEAccess;
    }

    public void setMemberBLEAccess(boolean memberBLEAccess) {
        this.memberBLEAccess = memberBLEAccess;
    }

    public boolean isMemberNFCAccess()
    {
        return memberNFCAccess;
    }

    public void setMemberNFCAccess(boolean memberNFCAccess) {
        this.memberNFCAccess = memberNFCAccess;
    }

    public boolean isMemberQRCodeAccess()
    {
        return memberQRCodeAccess;
    }

    public void setMemberQRCodeAccess(boolean memberQRCodeAccess) {
        this.memberQRCodeAccess = memberQRCodeAccess;
    }
    public int getMemberTotalCapacity()
    {
        return memberTotalCapacity;
    }

    public int getMemberVisitDuration()
    {
        return memberVisitDuration;
    }

    public int getMemberVisitDurationType()
    {
        return memberVisitDurationType;
    }

    /**
     * A null field yields a fresh ArrayList on every call, so items added to it are lost and two
     * calls return different instances; once the field is set, the same stored list comes back
     * each time.
     */
    public List<PageListModel> getPageDetailList()
    {
        return pageDetailList == null ? new ArrayList<>() : pageDetailList;
    }

    /**
     * Returns the stored array, not a copy, so writes by the caller change this object.
     */
    public int[] getPaymentGatewayArray()
    {
        return paymentGatewayArray;
    }

    public void setPaymentGatewayArray(int[] paymentGatewayArray) {
        this.paymentGatewayArray = paymentGatewayArray;
    }

    /**
     * Null when PaymentProcessingDays is absent, so check before unboxing.
     */
    public Integer getPaymentProcessingDays()
    {
        return paymentProcessingDays;
    }

    public void setPaymentProcessingDays(Integer paymentProcessingDays) {
        this.paymentProcessingDays = paymentProcessingDays;
    }

    public String getPaytabsClientKey()
    {
        return paytabsClientKey;
    }

    public void setPaytabsClientKey(String paytabsClientKey) {
        this.paytabsClientKey = paytabsClientKey;
    }

    public FeaturePermission getPermission() {
        return permission;
    }

    public void setPermission(FeaturePermission permission) {
        this.permission = permission;
    }

    public String getPrivacyPolicyURL()
    {
        return privacyPolicyURL;
    }

    public void setPrivacyPolicyURL(String privacyPolicyURL) {
        this.privacyPolicyURL = privacyPolicyURL;
    }

    public void setRewardProgramOnWidgetAndApp(boolean rewardProgramOnWidgetAndApp) {
        isRewardProgramOnWidgetAndApp = rewardProgramOnWidgetAndApp;
    }

    public boolean isRewardProgramPaymentOnWidgetAndApp() {
        return isRewardProgramPaymentOnWidgetAndApp;
    }

    /**
     * The cancellation flags have no setters and reflect only what was parsed.
     */
    public boolean isCancelAnyTimeEnabledForWidgetAndApp()
    {
        return isCancelAnyTimeEnabledForWidgetAndApp;
    }

    public boolean isCancelOutsideTheContractEnabledWidgetAndApp()
    {
        return isCancelOutsideTheContractEnabledWidgetAndApp;
    }

    public int getRewardProgramEnrollmentTypeID() {
        return rewardProgramEnrollmentTypeID;
    }

    public void setRewardProgramEnrollmentTypeID(int rewardProgramEnrollmentTypeID) {
        this.rewardProgramEnrollmentTypeID = rewardProgramEnrollmentTypeID;
    }

    public int getServiceAdvanceBookingDuration()
    {
        return serviceAdvanceBookingDuration;
    }

    public boolean isShowMemberCapacity()
    {
        return showMemberCapacity;
    }

    public FeatureSocialMedia getSocialMedia()
    {
        return socialMedia;
    }

    public void setSocialMedia(FeatureSocialMedia socialMedia) {
        this.socialMedia = socialMedia;
    }

    public boolean isStaffGenderPreference()
    {
        return staffGenderPreference;
    }

    public String getTermsOfServiceURL()
    {
        return termsOfServiceURL;
    }

    public void setTermsOfServiceURL(String termsOfServiceURL) {
        this.termsOfServiceURL = termsOfServiceURL;
    }

    public String getVideoPlayerLID()
    {
        return videoPlayerLID;
    }

    public boolean isSplitPaymentsEnabledOnWidgetAndApps() {
        return isSplitPaymentsEnabledOnWidgetAndApps;
    }

    public void setSplitPaymentsEnabledOnWidgetAndApps(boolean splitPaymentsEnabledOnWidgetAndApps) {
        isSplitPaymentsEnabledOnWidgetAndApps = splitPaymentsEnabledOnWidgetAndApps;
    }

    /**
     * Null when the key is absent; the setter accepts null as well.
     */
    public Integer getWidgetBuyMembershipPaymentGatewayID() {
        return widgetBuyMembershipPaymentGatewayID;
    }

    public void setWidgetBuyMembershipPaymentGatewayID(Integer widgetBuyMembershipPaymentGatewayID) {
        this.widgetBuyMembershipPaymentGatewayID = widgetBuyMembershipPaymentGatewayID;
    }

    /**
     * Returns a Boolean that is null when the key was absent; using it directly in a condition
     * unboxes it and throws NullPointerException in that case.
     */
    public Boolean isMembershipItemsShowPriceOnlineForWidgetAndApp() {
        return MembershipItemsShowPriceOnlineForWidgetAndApp;
    }

    public String getCallToInquire() {
        return callToInquire;
    }

    /**
     * Returns the message text from CallToInquireDisplayMessage; isCallToInquireDisplayMessage
     * below returns the separate flag from IsCallToInquireDisplayMessage.
     */
    public String getCallToInquireDisplayMessage() {
        return callToInquireDisplayMessage;
    }

    public boolean isCallToInquireDisplayMessage() {
        return isCallToInquireDisplayMessage;
    }

    public boolean isClassShowFreeSpacesOnWidgetAndApp() {
        return classShowFreeSpacesOnWidgetAndApp;
    }

    public boolean isRewardProgramOnWidgetAndApp() {
        return isRewardProgramOnWidgetAndApp;
    }

    /**
     * Same fallback as getPageDetailList: a null field gives a new empty list each call, and
     * additions to it are not kept.
     */
    public List<WidgetLabelModel> getWidgetLabelList() {
        return widgetLabelList == null ? new ArrayList<>() : widgetLabelList;
    }
    public boolean isClassCustomerCheckIn() {
        return isClassCustomerCheckIn;
    }
    public boolean isServiceCustomerCheckIn() {
        return isServiceCustomerCheckIn;
    }

    /**
     * Raw amount; pair it with getClassCustomerCheckInEndsAfterDurationTypeId, as no conversion
     * happens here.
     */
    public int getClassCustomerCheckInEndsAfter() {
        return classCustomerCheckInEndsAfter;
    }

    public int getClassCustomerCheckInEndsAfterDurationTypeId() {
        return classCustomerCheckInEndsAfterDurationTypeId;
    }

    public int getClassCustomerCheckInStartsBefore() {
        return classCustomerCheckInStartsBefore;
    }

    public int getClassCustomerCheckInStartsBeforeDurationTypeId() {
        return classCustomerCheckInStartsBeforeDurationTypeId;
    }
    /**
     * Raw amount for services; pair it with getServiceCustomerCheckInEndsAfterDurationTypeId.
     */
    public int getServiceCustomerCheckInEndsAfter() {
        return serviceCustomerCheckInEndsAfter;
    }

    public int getServiceCustomerCheckInEndsAfterDurationTypeId() {
        return serviceCustomerCheckInEndsAfterDurationTypeId;
    }

    public int getServiceCustomerCheckInStartsBefore() {
        return serviceCustomerCheckInStartsBefore;
    }

    public int getServiceCustomerCheckInStartsBeforeDurationTypeId() {
        return serviceCustomerCheckInStartsBeforeDurationTypeId;
    }

    /**
     * Null when WidgetCheckOutGatewaysObj is missing from the payload.
     */
    public WidgetCheckOutGatewaysObj getWidgetCheckOutGatewaysObj() {
        return widgetCheckOutGatewaysObj;
    }

    public void setWidgetCheckOutGatewaysObj(WidgetCheckOutGatewaysObj widgetCheckOutGatewaysObj) {
        this.widgetCheckOutGatewaysObj = widgetCheckOutGatewaysObj;
    }

    public WidgetRescheduleSetting getWidgetRescheduleSetting() {
        return widgetRescheduleSetting;
    }

    public WidgetPartPaymentSetting getWidgetPartPaymentSetting() {
        return widgetPartPaymentSetting;
    }

    public void setWidgetPartPaymentSetting(WidgetPartPaymentSetting widgetPartPaymentSetting) {
        this.widgetPartPaymentSetting = widgetPartPaymentSetting;
    }

    public void setWidgetWaitlistSetting(WidgetWaitlistSetting widgetWaitlistSetting) {
        this.widgetWaitlistSetting = widgetWaitlistSetting;
    }

    public WidgetWaitlistSetting getWidgetWaitlistSetting() {
        return widgetWaitlistSetting;
    }

    public boolean isGiftCardPaymentOnWidgetAndApp() {
        return isGiftCardPaymentOnWidgetAndApp;
    }

    public boolean isRedeemPromoCodeOnWidget() {
        return isRedeemPromoCodeOnWidget;
    }

    /**
     * Plain flag that reads false both when the key is false and when it is absent.
     */
    public boolean isMobileNumberRequired() {
        return isMobileNumberRequired;
    }
}
