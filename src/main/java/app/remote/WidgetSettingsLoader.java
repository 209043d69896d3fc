/*
 * Two API loads fill the app's shared settings. loadCompanySettings asks for a fixed company and
 * stores its name and its first branch's code, IDs, currency and time zone. loadFeatureSettings
 * then requests the feature settings for the stored branch and company codes, writes permissions,
 * check-in windows, social links and payment options, and passes the same result to
 * applyFeatureSettings, which fills SessionState, part of AppConstants and, through
 * applyWidgetLabels and applyWidgetLabel, the page labels. The feature request reads branch_code,
 * so it depends on the company load having stored that value; only company_code gets a fallback.
 * Each load returns a ResultSubject<Boolean> at once, later emits true after its writes or false
 * on a rejected response or failed call, and never calls fail.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.WidgetLabelModel;
import com.zentadex.model.feature.FeatureTopModel;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

/**
 * Loads company and feature settings from the API and copies them into AppPreferences,
 * SessionState and AppConstants statics, so the rest of the app reads them from there and not from
 * the responses.
 */
public class WidgetSettingsLoader {

    /**
     * Used for every AppPreferences access, string resource and toast in both loads.
     */
    private Context context;

    public WidgetSettingsLoader(Context context) {
        this.context = context;
    }

    /**
     * Lint's unused-result warning is silenced because the Disposable from subscribeWith is not
     * kept.
     */
    @SuppressLint("CheckResult")
    public ResultSubject<Boolean> loadCompanySettings() {
        final ResultSubject<Boolean> subject = ResultSubject.create();
        // The company is requested with fixed arguments, so the stored company_code is always
        // "ExampleStudioCo" no matter what preferences held before.
        ApiClient.getInstance().getCompanySettings("0", "ExampleStudioCo").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // A null body emits false with a fixed Login Error toast, not the no_data
                        // text that rejected codes show.
                        if (o != null) {
                            if (o instanceof SettingsCompanyModel) {
                                SettingsCompanyModel responseModel = (SettingsCompanyModel) o;
                                int code = responseModel.getMessageCode();
                                // Only message codes 1 and 200 are accepted; any other code emits
                                // false and shows the no_data toast.
                                if (code == 1 || code == 200) {
                                    if (responseModel.getResult() != null) {
                                        // image_path is written only when the server sends one, so
                                        // a missing path keeps the value stored by an earlier
                                        // load.
                                        if (responseModel.getResult().getImagePath() != null) {
                                            AppPreferences.getInstance(context).putString("image_path", responseModel.getResult().getImagePath());
                                        }
                                        // The logedin flag chooses between two write sets that
                                        // store the same company and branch values. The logged-out
                                        // set also sets user_name to Client and is_other to true;
                                        // the logged-in set leaves both as they were.
                                        if (AppPreferences.getInstance(context).getBoolean("logedin", false)) {
                                            // company_id is fixed at 236 and company_code at the
                                            // same constant the request used, whatever the
                                            // response holds; parsing String.valueOf(236) just
                                            // yields the int 236.
                                            AppPreferences.getInstance(context).putInt("company_id", Integer.parseInt(String.valueOf(236)));
                                            AppPreferences.getInstance(context).putString("company_code", "ExampleStudioCo");
                                            AppPreferences.getInstance(context).putString("company_name", responseModel.getResult().getCompanyName());
                                            // The first entry of the branch list becomes the
                                            // current branch, so the list must hold at least one
                                            // entry; get(0) on an empty list throws before the
                                            // subject emits.
                                            AppPreferences.getInstance(context).putString("branch_code", responseModel.getResult().getBranchList().get(0).getBranchCode());
                                            // default_branch_code and de_branch_id receive the
                                            // same first-branch values as branch_code and
                                            // branch_id, so both pairs match right after this
                                            // load.
                                            AppPreferences.getInstance(context).putString("default_branch_code", responseModel.getResult().getBranchList().get(0).getBranchCode());
                                            AppPreferences.getInstance(context).putInt("branch_id", responseModel.getResult().getBranchList().get(0).getBranchID());
                                            AppPreferences.getInstance(context).putInt("de_branch_id", responseModel.getResult().getBranchList().get(0).getBranchID());
                                            AppPreferences.getInstance(context).putString("branch_name", responseModel.getResult().getBranchList().get(0).getBranchName());
                                            AppPreferences.getInstance(context).putString("currency_symbol", responseModel.getResult().getBranchList().get(0).getCurrencySymbol());
                                            AppPreferences.getInstance(context).putString("currency", responseModel.getResult().getBranchList().get(0).getCurrency());
                                            AppPreferences.getInstance(context).putString("branchCountryCode", responseModel.getResult().getBranchList().get(0).getCountryCode());
                                            AppPreferences.getInstance(context).putString("time_zone", responseModel.getResult().getBranchList().get(0).getTimeZone());
                                        } else {
                                            // Without a login, the user name is set to the
                                            // placeholder Client before the same company and
                                            // branch values are stored.
                                            AppPreferences.getInstance(context).putString("user_name", "Client");
                                            AppPreferences.getInstance(context).putInt("company_id", Integer.parseInt(String.valueOf(236)));
                                            AppPreferences.getInstance(context).putString("company_code", "ExampleStudioCo");
                                            AppPreferences.getInstance(context).putString("company_name", responseModel.getResult().getCompanyName());
                                            AppPreferences.getInstance(context).putString("branch_code", responseModel.getResult().getBranchList().get(0).getBranchCode());
                                            AppPreferences.getInstance(context).putString("default_branch_code", responseModel.getResult().getBranchList().get(0).getBranchCode());
                                            AppPreferences.getInstance(context).putInt("branch_id", responseModel.getResult().getBranchList().get(0).getBranchID());
                                            AppPreferences.getInstance(context).putInt("de_branch_id", responseModel.getResult().getBranchList().get(0).getBranchID());
                                            AppPreferences.getInstance(context).putString("branch_name", responseModel.getResult().getBranchList().get(0).getBranchName());
                                            AppPreferences.getInstance(context).putString("currency", responseModel.getResult().getBranchList().get(0).getCurrency());
                                            AppPreferences.getInstance(context).putString("branchCountryCode", responseModel.getResult().getBranchList().get(0).getCountryCode());
                                            AppPreferences.getInstance(context).putString("currency_symbol", responseModel.getResult().getBranchList().get(0).getCurrencySymbol());
                                            AppPreferences.getInstance(context).putString("time_zone", responseModel.getResult().getBranchList().get(0).getTimeZone());
                                            // is_other is set only on this path; nothing in this
                                            // class sets it back to false after a later login.
                                            AppPreferences.getInstance(context).putBoolean("is_other", true);
                                        }
                                        // true is emitted only after every preference write above,
                                        // so a subscriber reacting to it reads the new branch and
                                        // company values.
                                        subject.emit(true);
                                    } else {
                                        // A success code with a null result counts as no data.
                                        subject.emit(false);
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    }
                                } else {
                                    subject.emit(false);
                                    DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                }
                            } else return;
                        } else {
                            subject.emit(false);
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Status 500 shows the generic server_error text, and any other code shows
                        // the server's message. The subject then gets false rather than an error,
                        // so subscribers handle a failed call through the same Boolean.
                        if (code == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        subject.emit(false);
                    }
                });
        return subject;
    }

    /**
     * Called by loadFeatureSettings once the message code and result have been checked, so the
     * result is non-null here. Many SessionState setters receive a field their own names do not
     * describe (setPromoApplied gets isHomeAddressNotRequired, setTitle gets the ISO code), so
     * read the getter to know what a stored value holds.
     */
    private void applyFeatureSettings(FeatureTopModel responseModel) {
        SessionState.getInstance().setPromoApplied(responseModel.getResult().isHomeAddressNotRequired());
        // trial is true when the reward program is on for widget and app (the Rewards item and the
        // join offer read it so).
        SessionState.getInstance().setTrial(responseModel.getResult().isRewardProgramOnWidgetAndApp());
        SessionState.getInstance().setGuest(responseModel.getResult().isSplitPaymentsEnabledOnWidgetAndApps());
        SessionState.getInstance().setPaid(responseModel.getResult().isRewardProgramPaymentOnWidgetAndApp());
        SessionState.getInstance().setOnline(responseModel.getResult().isRevokeRewardPointsOnCancellationAndRefund());
        SessionState.getInstance().setMaxBookings(responseModel.getResult().getDefaultRewardProgramID());
        SessionState.getInstance().setCurrentPage(responseModel.getResult().getRewardProgramEnrollmentTypeID());
        SessionState.getInstance().setTitle(responseModel.getResult().getiSOCode());
        SessionState.getInstance().setActive(responseModel.getResult().isGuestCheckoutEnabled());
        SessionState.getInstance().setFreeTrial(responseModel.getResult().isMembershipCancellationPolicyEnabled());
        SessionState.getInstance().setFirstLaunch(responseModel.getResult().isCancelAnyTimeEnabledForWidgetAndApp());
        SessionState.getInstance().setRegistered(responseModel.getResult().isCancelOutsideTheContractEnabledWidgetAndApp());
        SessionState.getInstance().setItemCount(responseModel.getResult().getDateFilterForClasses());
        SessionState.getInstance().setSubscribed(responseModel.getResult().isStaffGenderPreference());
        SessionState.getInstance().setBranchTimings(responseModel.getResult().getBranchWorkTimeList());
        // getWidgetWaitlistSetting must be non-null here, because its work time brackets are read
        // without a check; loadFeatureSettings has already passed the same object to
        // saveWaitlistSetting.
        SessionState.getInstance().setWorkTimeBrackets(responseModel.getResult().getWidgetWaitlistSetting().getBranchWorkTimeBrackets());
        SessionState.getInstance().setFirstName(responseModel.getResult().getCallToInquire());
        SessionState.getInstance().setLastName(responseModel.getResult().getCallToInquireDisplayMessage());
        SessionState.getInstance().setAuthorized(responseModel.getResult().isCallToInquireDisplayMessage());
        // Stored inverted: true when a mobile number is not required.
        SessionState.getInstance().setCompleted(!responseModel.getResult().isMobileNumberRequired());
        SessionState.getInstance().setWaitListed(responseModel.getResult().isShowMemberCapacity());
        SessionState.getInstance().setWaitTime(responseModel.getResult().getMemberTotalCapacity());
        SessionState.getInstance().setBookingLimit(responseModel.getResult().getMemberVisitDuration());
        SessionState.getInstance().setWaitListCount(responseModel.getResult().getMemberVisitDurationType());
        SessionState.getInstance().setLoaded(responseModel.getResult().isCustomerProfileLock());
        // The label list is kept whole in SessionState and then spread into the per-page
        // AppConstants labels. It must be non-null, because applyWidgetLabels calls isEmpty on it.
        SessionState.getInstance().setWidgetLabels(responseModel.getResult().getWidgetLabelList());
        applyWidgetLabels(responseModel.getResult().getWidgetLabelList());
        SessionState.getInstance().setCheckoutGateways(responseModel.getResult().getWidgetCheckOutGatewaysObj());
        SessionState.getInstance().setReady(responseModel.getResult().isGiftCardPaymentOnWidgetAndApp());
        SessionState.getInstance().setSelectedIndex(responseModel.getResult().getServiceAdvanceBookingDuration());
        SessionState.getInstance().setMultiBooking(responseModel.getResult().isRedeemPromoCodeOnWidget());
        SessionState.getInstance().setPages(responseModel.getResult().getPageDetailList());
        // The terms of service and privacy policy URLs go to setSortOrder and setSearchText.
        // loadFeatureSettings also stores the terms URL in preferences when social media data is
        // present.
        SessionState.getInstance().setSortOrder(responseModel.getResult().getTermsOfServiceURL());
        SessionState.getInstance().setSearchText(responseModel.getResult().getPrivacyPolicyURL());
        SessionState.getInstance().setSelectedDate(responseModel.getResult().getVideoPlayerLID());

        // isRefreshing is reset to false on every successful feature load.
        AppConstants.isRefreshing = false;
        // selectedSlots is replaced here only by a non-null gateway array; right after this method
        // returns, loadFeatureSettings assigns it again, using an empty array when the server sent
        // none.
        if (responseModel.getResult().getPaymentGatewayArray() != null)
            AppConstants.selectedSlots = responseModel.getResult().getPaymentGatewayArray();
        // An empty or "0" banner means no home banner is configured
        if (responseModel.getResult().getBanner() != null) {
            // Otherwise the banner path is prefixed with DateTimeUtils.getCompanyUrl(context,
            // true); for example, a home banner of banner.png is stored as that URL followed by
            // banner.png. getHomeBanner must be non-null whenever a banner object is present.
            if (responseModel.getResult().getBanner().getHomeBanner().isEmpty() || responseModel.getResult().getBanner().getHomeBanner().equals("0"))
                AppPreferences.getInstance(context).putString("home_banner_image", "");
            else
                AppPreferences.getInstance(context).putString("home_banner_image", DateTimeUtils.getCompanyUrl(context, true) + responseModel.getResult().getBanner().getHomeBanner());
        } else AppPreferences.getInstance(context).putString("home_banner_image", "");
        AppPreferences.getInstance(context).putBoolean("is_class_alert_enabled", responseModel.getResult().isClassAlertEnabled());
        AppPreferences.getInstance(context).putBoolean("is_service_alert_enabled", responseModel.getResult().isServiceAlertEnabled());
        // loadFeatureSettings writes these part-payment keys just before this call, with the same
        // values; only dontRequireMembershipPaymentMethodWhenTotalZero is written here alone.
        // getWidgetPartPaymentSetting must be non-null.
        AppPreferences.getInstance(context).putBoolean("AllowPartPayment", responseModel.getResult().getWidgetPartPaymentSetting().getAllowPartPayment());
        // If the name getter returns a null reference, String.valueOf stores the text null rather
        // than an empty string.
        AppPreferences.getInstance(context).putString("friendlyName", String.valueOf(responseModel.getResult().getWidgetPartPaymentSetting().getWidgetPartPaymentFriendlyName()));
        // The gateway ID is a boxed value; null is stored as 0 rather than unboxed, which would
        // throw.
        if (responseModel.getResult().getWidgetBuyMembershipPaymentGatewayID() != null)
            AppPreferences.getInstance(context).putInt("widget_buy_membership_payment_gateway_id", responseModel.getResult().getWidgetBuyMembershipPaymentGatewayID());
        else
            AppPreferences.getInstance(context).putInt("widget_buy_membership_payment_gateway_id", 0);
        // The non-member part-payment percentage is kept as text produced by String.valueOf, not
        // as a number.
        AppPreferences.getInstance(context).putString("part__percent", String.valueOf(responseModel.getResult().getWidgetPartPaymentSetting().getWidgetPartPaymentPercentageForNonMember()));
        AppPreferences.getInstance(context).putString("partPaymentLabel", String.valueOf(responseModel.getResult().getWidgetPartPaymentSetting().getPartialPaymentLabel()));
        AppPreferences.getInstance(context).putBoolean("showMethodIfZero", responseModel.getResult().getWidgetPartPaymentSetting().getDontRequireMemberPaymentMethodwhenTotalZero());
        AppPreferences.getInstance(context).putBoolean("showClientMethodIfZero", responseModel.getResult().getWidgetPartPaymentSetting().getDontRequireClientPaymentMethodwhenTotalZero());
        AppPreferences.getInstance(context).putBoolean("dontRequireMembershipPaymentMethodWhenTotalZero", responseModel.getResult().getWidgetPartPaymentSetting().getDontRequireMembershipPaymentMethodWhenTotalZero());
    }

    /**
     * An empty list returns at once, while a null list throws at isEmpty; otherwise each label
     * goes through applyWidgetLabel.
     */
    private void applyWidgetLabels(List<WidgetLabelModel> labels) {
        if (labels.isEmpty()) return;
        labels.stream().forEach(label -> {
            applyWidgetLabel(label);
        });
    }

    // Stores the custom label of a widget page, falling back to its default label
    private static void applyWidgetLabel(WidgetLabelModel widgetLabel) {
        // Page type IDs 1 to 8 each map to one AppConstants label; any other ID is ignored, and a
        // page with no entry keeps its previous label. For example, an entry with type 5, an empty
        // custom label and the default Shop sets productsPageLabel to Shop. getCustomWidgetLabel
        // must be non-null.
        switch (widgetLabel.getWidgetPageTypeID()) {
            case 1:
                AppConstants.signUpPageLabel = widgetLabel.getCustomWidgetLabel().isEmpty()?widgetLabel.getDefaultWidgetLabel():widgetLabel.getCustomWidgetLabel();
                break;
            case 2:
                AppConstants.rewardProgramPageLabel = widgetLabel.getCustomWidgetLabel().isEmpty()?widgetLabel.getDefaultWidgetLabel():widgetLabel.getCustomWidgetLabel();
                break;
            case 3:
                AppConstants.buyMembershipPageLabel = widgetLabel.getCustomWidgetLabel().isEmpty()?widgetLabel.getDefaultWidgetLabel():widgetLabel.getCustomWidgetLabel();
                break;
            case 4:
                AppConstants.servicePageLabel = widgetLabel.getCustomWidgetLabel().isEmpty()?widgetLabel.getDefaultWidgetLabel():widgetLabel.getCustomWidgetLabel();
                break;
            case 5:
                AppConstants.productsPageLabel = widgetLabel.getCustomWidgetLabel().isEmpty()?widgetLabel.getDefaultWidgetLabel():widgetLabel.getCustomWidgetLabel();
                break;
            case 6:
                AppConstants.packagesPageLabel = widgetLabel.getCustomWidgetLabel().isEmpty()?widgetLabel.getDefaultWidgetLabel():widgetLabel.getCustomWidgetLabel();
                break;
            case 7:
                AppConstants.giftCardsPageLabel = widgetLabel.getCustomWidgetLabel().isEmpty()?widgetLabel.getDefaultWidgetLabel():widgetLabel.getCustomWidgetLabel();
                break;
            case 8:
                AppConstants.payNowPageLabel = widgetLabel.getCustomWidgetLabel().isEmpty()?widgetLabel.getDefaultWidgetLabel():widgetLabel.getCustomWidgetLabel();
                break;
        }
    }

    @SuppressLint("CheckResult")
    public ResultSubject<Boolean> loadFeatureSettings() {
        // An empty company_code is replaced with the fixed company constant before the request, so
        // it is never sent empty. branch_code has no such fallback and is sent empty if
        // loadCompanySettings has not stored it.
        if (AppPreferences.getInstance(context).getString("company_code", "").isEmpty()) {
            AppPreferences.getInstance(context).putString("company_code", "ExampleStudioCo");
        }
        final ResultSubject<Boolean> subject = ResultSubject.create();
        ApiClient.getInstance().getFeaturedTop(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", "")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ApiCallback<Object>() {
            @Override
            protected void onSuccess(Object o) {
                if (o != null) {
                    if (o instanceof FeatureTopModel) {
                        FeatureTopModel responseModel = (FeatureTopModel) o;
                        // The message code is a boxed value, checked for null before it is unboxed
                        // into code, which would throw on null.
                        if (responseModel.getMessageCode() != null) {
                            int code = responseModel.getMessageCode();
                            // Codes other than 1 and 200, and a null result, emit false with no
                            // toast, unlike loadCompanySettings.
                            if (code == 1 || code == 200) {
                                if (responseModel.getResult() != null) {

                                    // isPromoApplied receives whether branch times use the 12-hour
                                    // format. defaultCountryCode receives the ISO code that
                                    // applyFeatureSettings also passes to setTitle.
                                    AppConstants.isPromoApplied = responseModel.getResult().isBranchTimeFormat12Hours();
                                    AppConstants.defaultCountryCode = responseModel.getResult().getiSOCode();
                                    // getWidgetPartPaymentSetting is read without a null check, so
                                    // the result must carry it.
                                    AppPreferences.getInstance(context).putBoolean("AllowPartPayment", responseModel.getResult().getWidgetPartPaymentSetting().getAllowPartPayment());
                                    AppPreferences.getInstance(context).putString("friendlyName", String.valueOf(responseModel.getResult().getWidgetPartPaymentSetting().getWidgetPartPaymentFriendlyName()));
                                    AppPreferences.getInstance(context).putString("part__percent", String.valueOf(responseModel.getResult().getWidgetPartPaymentSetting().getWidgetPartPaymentPercentageForNonMember()));
                                    AppPreferences.getInstance(context).putString("partPaymentLabel", String.valueOf(responseModel.getResult().getWidgetPartPaymentSetting().getPartialPaymentLabel()));
                                    AppPreferences.getInstance(context).putBoolean("showMethodIfZero", responseModel.getResult().getWidgetPartPaymentSetting().getDontRequireMemberPaymentMethodwhenTotalZero());
                                    AppPreferences.getInstance(context).putBoolean("showClientMethodIfZero", responseModel.getResult().getWidgetPartPaymentSetting().getDontRequireClientPaymentMethodwhenTotalZero());
                                    // Permission flags are written only when the permission block
                                    // is present; otherwise the values from an earlier load stay.
                                    if (responseModel.getResult().getPermission() != null) {
                                        // A missing ShowFeatureOnline value counts as true, so
                                        // feature_perm is true unless the server sends false; the
                                        // other permission flags are stored as sent.
                                        AppPreferences.getInstance(context).putBoolean("feature_perm", responseModel.getResult().getPermission().getShowFeatureOnline()==null || responseModel.getResult().getPermission().getShowFeatureOnline());
                                        AppPreferences.getInstance(context).putBoolean("class_perm", responseModel.getResult().getPermission().getShowClassOnline());
                                        AppPreferences.getInstance(context).putBoolean("event_perm", responseModel.getResult().getPermission().getShowEventOnline());
                                        AppPreferences.getInstance(context).putBoolean("service_perm", responseModel.getResult().getPermission().getShowServiceOnline());
                                        AppPreferences.getInstance(context).putBoolean("enquiry_perm", responseModel.getResult().getPermission().getEnquiryAllowed());
                                        AppPreferences.getInstance(context).putBoolean("products_perm", responseModel.getResult().getPermission().getShowProductOnline());
                                        AppPreferences.getInstance(context).putBoolean("package_perm", responseModel.getResult().getPermission().getShowPackageOnline());
                                        AppPreferences.getInstance(context).putBoolean("gift_card_perm", responseModel.getResult().getPermission().getShowGiftCardOnline());
                                        AppPreferences.getInstance(context).putBoolean("membership_perm", responseModel.getResult().getPermission().getShowMembershipOnline());
                                        AppPreferences.getInstance(context).putBoolean("mem_membership_perm", responseModel.getResult().getPermission().getShowMembershipForMembersOnline());
                                        // The default landing page is stored with putNumber under
                                        // the key default_lending_page, which readers must use as
                                        // spelled.
                                        AppPreferences.getInstance(context).putNumber("default_lending_page", responseModel.getResult().getPermission().getDefaultLandingPage());
                                    }
                                    // The terms URL and social links are written together only
                                    // when a social media block exists; with none, all of them
                                    // keep earlier values.
                                    if (responseModel.getResult().getSocialMedia() != null) {
                                        AppPreferences.getInstance(context).putString("terms", responseModel.getResult().getTermsOfServiceURL());
                                        AppPreferences.getInstance(context).putString("facebook", responseModel.getResult().getSocialMedia().getFacebookUrl());
                                        AppPreferences.getInstance(context).putString("twitter", responseModel.getResult().getSocialMedia().getTwitterUrl());
                                        AppPreferences.getInstance(context).putString("instagram", responseModel.getResult().getSocialMedia().getInstagramUrl());
                                        AppPreferences.getInstance(context).putString("youtube", responseModel.getResult().getSocialMedia().getYoutubeUrl());
                                        AppPreferences.getInstance(context).putString("linkedin", responseModel.getResult().getSocialMedia().getLinkedInUrl());
                                    }
                                    // The waitlist and reschedule settings objects go through
                                    // dedicated AppPreferences save methods rather than single
                                    // keys.
                                    AppPreferences.getInstance(context).saveWaitlistSetting(responseModel.getResult().getWidgetWaitlistSetting());
                                    AppPreferences.getInstance(context).saveRescheduleSetting(responseModel.getResult().getWidgetRescheduleSetting());
                                    AppPreferences.getInstance(context).putBoolean("IsServiceCustomerCheckIn", responseModel.getResult().isServiceCustomerCheckIn());
                                    // Check-in windows for services and classes are stored as raw
                                    // amounts, each paired with a duration type ID. Nothing here
                                    // converts them, so readers must combine each amount with its
                                    // type.
                                    AppPreferences.getInstance(context).putNumber("ServiceCustomerCheckInStartsBefore", responseModel.getResult().getServiceCustomerCheckInStartsBefore());
                                    AppPreferences.getInstance(context).putNumber("ServiceCustomerCheckInStartsBeforeDurationTypeId", responseModel.getResult().getServiceCustomerCheckInStartsBeforeDurationTypeId());
                                    AppPreferences.getInstance(context).putNumber("ServiceCustomerCheckInEndsAfter", responseModel.getResult().getServiceCustomerCheckInEndsAfter());
                                    AppPreferences.getInstance(context).putNumber("ServiceCustomerCheckInEndsAfterDurationTypeId", responseModel.getResult().getServiceCustomerCheckInEndsAfterDurationTypeId());

                                    AppPreferences.getInstance(context).putBoolean("IsClassCustomerCheckIn", responseModel.getResult().isClassCustomerCheckIn());
                                    AppPreferences.getInstance(context).putNumber("ClassCustomerCheckInStartsBefore", responseModel.getResult().getClassCustomerCheckInStartsBefore());
                                    AppPreferences.getInstance(context).putNumber("ClassCustomerCheckInStartsBeforeDurationTypeId", responseModel.getResult().getClassCustomerCheckInStartsBeforeDurationTypeId());
                                    AppPreferences.getInstance(context).putNumber("ClassCustomerCheckInEndsAfter", responseModel.getResult().getClassCustomerCheckInEndsAfter());
                                    AppPreferences.getInstance(context).putNumber("ClassCustomerCheckInEndsAfterDurationTypeId", responseModel.getResult().getClassCustomerCheckInEndsAfterDurationTypeId());
                                    AppPreferences.getInstance(context).putBoolean("ClassShowFreeSpacesOnWidgetAndApp", responseModel.getResult().isClassShowFreeSpacesOnWidgetAndApp());
                                    AppPreferences.getInstance(context).putBoolean("BluetoothAccess", responseModel.getResult().isMemberBLEAccess());
                                    AppPreferences.getInstance(context).putBoolean("NFCAccess", responseModel.getResult().isMemberNFCAccess());
                                    AppPreferences.getInstance(context).putBoolean("member_qr_code_access", responseModel.getResult().isMemberQRCodeAccess());
                                    // Prices are shown unless the server explicitly disables them
                                    AppPreferences.getInstance(context).putBoolean("MembershipItemsShowPriceOnlineForWidgetAndApp",responseModel.getResult().isMembershipItemsShowPriceOnlineForWidgetAndApp()==null || responseModel.getResult().isMembershipItemsShowPriceOnlineForWidgetAndApp());

                                    // Door data is stored as a Gson JSON string under
                                    // BranchDoorsList only when the list is non-null and
                                    // non-empty; otherwise any JSON saved by an earlier load
                                    // remains.
                                    if (responseModel.getResult().getBranchDoorsList() != null) {
                                        if (responseModel.getResult().getBranchDoorsList()
                                                .size() > 0) {
                                            Gson serializer = new Gson();
                                            String json = serializer.toJson(responseModel.getResult()
                                                    .getBranchDoorsList());
                                            AppPreferences.getInstance(context)
                                                    .putString("BranchDoorsList", json);
                                        }
                                    }
                                    // applyFeatureSettings runs after the preference writes above
                                    // and before the gateway block below, which sets selectedSlots
                                    // last.
                                    applyFeatureSettings(responseModel);
                                    // The gateway array is saved as JSON and kept in
                                    // selectedSlots. With no array, selectedSlots becomes an empty
                                    // int array, so it is never null after this load, while the
                                    // stored JSON is left unchanged.
                                    if (responseModel.getResult().getPaymentGatewayArray() != null) {
                                        Gson serializer = new Gson();
                                        String json = serializer.toJson(responseModel.getResult().getPaymentGatewayArray());
                                        AppPreferences.getInstance(context).putString("paymentGatewayArray", json);
                                        AppConstants.selectedSlots = responseModel.getResult().getPaymentGatewayArray();
                                    } else {
                                        AppConstants.selectedSlots = new int[0];
                                    }
                                    // true is emitted only after preferences, SessionState and
                                    // AppConstants have all been updated.
                                    subject.emit(true);
                                } else subject.emit(false);
                            } else subject.emit(false);
                        } else return;
                    } else return;
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                // Call failures show a toast as in loadCompanySettings and then emit false.
                if (code == 500) {
                    DialogHelper.showToast(context, context.getString(R.string.server_error));
                } else {
                    DialogHelper.showToast(context, message);
                }
                subject.emit(false);
            }
        });
        // The subject is returned before the request completes; its value arrives later, on the
        // main thread.
        return subject;
    }
}
