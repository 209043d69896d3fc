// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

/** The language of the payment screen. */
public enum PaymentSdkLanguageCode {
    EN
}
