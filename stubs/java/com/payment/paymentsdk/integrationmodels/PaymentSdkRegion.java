// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

/** The PayTabs region that serves the merchant. */
public enum PaymentSdkRegion {
    UAE, EGYPT, KSA, OMAN, JORDAN, GLOBAL, IRAQ
}
