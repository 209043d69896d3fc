// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk;

import android.graphics.drawable.Drawable;

import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkLanguageCode;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenFormat;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenise;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionType;

public class PaymentSdkConfigBuilder {
    private final String profileId;
    private final String serverKey;
    private final String clientKey;
    private final double amount;
    private final String currencyCode;
    private Drawable merchantIcon;
    private String cartDescription;
    private PaymentSdkLanguageCode languageCode;
    private PaymentSdkBillingDetails billingData;
    private String merchantCountryCode;
    private String cartId;
    private PaymentSdkTransactionType transactionType = PaymentSdkTransactionType.SALE;
    private PaymentSdkTokenise tokeniseType = PaymentSdkTokenise.NONE;
    private PaymentSdkTokenFormat tokenFormat;
    private boolean showBillingInfo;
    private boolean showShippingInfo;
    private boolean forceShippingInfo;
    private String screenTitle;

    public PaymentSdkConfigBuilder(String profileId, String serverKey, String clientKey, double amount, String currencyCode) {
        this.profileId = profileId;
        this.serverKey = serverKey;
        this.clientKey = clientKey;
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public PaymentSdkConfigBuilder setMerchantIcon(Drawable merchantIcon) {
        this.merchantIcon = merchantIcon;
        return this;
    }

    public PaymentSdkConfigBuilder setCartDescription(String cartDescription) {
        this.cartDescription = cartDescription;
        return this;
    }

    public PaymentSdkConfigBuilder setLanguageCode(PaymentSdkLanguageCode languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public PaymentSdkConfigBuilder setBillingData(PaymentSdkBillingDetails billingData) {
        this.billingData = billingData;
        return this;
    }

    public PaymentSdkConfigBuilder setMerchantCountryCode(String merchantCountryCode) {
        this.merchantCountryCode = merchantCountryCode;
        return this;
    }

    public PaymentSdkConfigBuilder setCartId(String cartId) {
        this.cartId = cartId;
        return this;
    }

    public PaymentSdkConfigBuilder setTransactionType(PaymentSdkTransactionType transactionType) {
        this.transactionType = transactionType;
        return this;
    }

    public PaymentSdkConfigBuilder setTokenise(PaymentSdkTokenise tokeniseType, PaymentSdkTokenFormat tokenFormat) {
        this.tokeniseType = tokeniseType;
        this.tokenFormat = tokenFormat;
        return this;
    }

    public PaymentSdkConfigBuilder showBillingInfo(boolean show) {
        this.showBillingInfo = show;
        return this;
    }

    public PaymentSdkConfigBuilder showShippingInfo(boolean show) {
        this.showShippingInfo = show;
        return this;
    }

    public PaymentSdkConfigBuilder forceShippingInfo(boolean force) {
        this.forceShippingInfo = force;
        return this;
    }

    public PaymentSdkConfigBuilder setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
        return this;
    }

    public PaymentSdkConfigurationDetails build() {
        return new PaymentSdkConfigurationDetails(profileId, serverKey, clientKey, amount, currencyCode, merchantIcon,
                cartDescription, languageCode, billingData, merchantCountryCode, cartId, transactionType,
                tokeniseType, tokenFormat, showBillingInfo, showShippingInfo, forceShippingInfo, screenTitle);
    }
}
