/*
 * Gson-mapped payment details inside a save-membership reply: a client secret string, a payment
 * method string and a flag telling whether an authentication step is required.
 */
package com.zentadex.model.savemembershipmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SaveMembershipResult implements Serializable {

    @Expose
    @SerializedName("ClientSecret")
    private String clientSecret;
    /**
     * Stays false when the JSON omits IsAuthenticationRequire, because Gson leaves a primitive
     * field at its default.
     */
    @Expose
    @SerializedName("IsAuthenticationRequire")
    private boolean isAuthenticationRequire;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;

    public String getClientSecret() {
        return clientSecret;
    }

    public boolean getIsAuthenticationRequire() {
        return isAuthenticationRequire;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

}
