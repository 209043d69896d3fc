// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

/** A sale takes the money at once; an authorisation only holds it. */
public enum PaymentSdkTransactionType {
    SALE, AUTH
}
