// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

/** The form of the card token that the SDK returns. */
public abstract class PaymentSdkTokenFormat {
    /** A token of 32 hexadecimal digits. */
    public static class Hex32Format extends PaymentSdkTokenFormat {
        @Override
        public String makeToken() {
            return java.util.UUID.randomUUID().toString().replace("-", "");
        }
    }

    public abstract String makeToken();
}
