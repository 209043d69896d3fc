// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

/** Whether the card is saved as a token for later payments. */
public enum PaymentSdkTokenise {
    NONE, MERCHANT_MANDATORY, USER_MANDATORY, USER_OPTIONAL
}
