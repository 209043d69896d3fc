// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

import android.graphics.drawable.Drawable;

/** A payment's settings, as PaymentSdkConfigBuilder collects them. */
public class PaymentSdkConfigurationDetails {
    public final String profileId;
    public final String serverKey;
    public final String clientKey;
    public final double amount;
    public final String currencyCode;
    public final transient Drawable merchantIcon;
    public final String cartDescription;
    public final PaymentSdkLanguageCode languageCode;
    public final PaymentSdkBillingDetails billingData;
    public final String merchantCountryCode;
    public final String cartId;
    public final PaymentSdkTransactionType transactionType;
    public final PaymentSdkTokenise tokeniseType;
    public final transient PaymentSdkTokenFormat tokenFormat;
    public final boolean showBillingInfo;
    public final boolean showShippingInfo;
    public final boolean forceShippingInfo;
    public final String screenTitle;

    public PaymentSdkConfigurationDetails(String profileId, String serverKey, String clientKey, double amount,
                                          String currencyCode, Drawable merchantIcon, String cartDescription,
                                          PaymentSdkLanguageCode languageCode, PaymentSdkBillingDetails billingData,
                                          String merchantCountryCode, String cartId,
                                          PaymentSdkTransactionType transactionType, PaymentSdkTokenise tokeniseType,
                                          PaymentSdkTokenFormat tokenFormat, boolean showBillingInfo,
                                          boolean showShippingInfo, boolean forceShippingInfo, String screenTitle) {
        this.profileId = profileId;
        this.serverKey = serverKey;
        this.clientKey = clientKey;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.merchantIcon = merchantIcon;
        this.cartDescription = cartDescription;
        this.languageCode = languageCode;
        this.billingData = billingData;
        this.merchantCountryCode = merchantCountryCode;
        this.cartId = cartId;
        this.transactionType = transactionType;
        this.tokeniseType = tokeniseType;
        this.tokenFormat = tokenFormat;
        this.showBillingInfo = showBillingInfo;
        this.showShippingInfo = showShippingInfo;
        this.forceShippingInfo = forceShippingInfo;
        this.screenTitle = screenTitle;
    }
}
