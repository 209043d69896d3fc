// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

public class PaymentSdkBillingDetails {
    private final String city;
    private final String countryCode;
    private final String email;
    private final String name;
    private final String phone;
    private final String state;
    private final String addressLine;
    private final String zip;

    public PaymentSdkBillingDetails(String city, String countryCode, String email, String name, String phone,
                                    String state, String addressLine, String zip) {
        this.city = city;
        this.countryCode = countryCode;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.state = state;
        this.addressLine = addressLine;
        this.zip = zip;
    }
}
