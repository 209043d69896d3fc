/*
 * Holds what the server returns for a payment that Stripe may need to authenticate: a flag saying
 * whether authentication is required, a client secret and a payment method. Gson fills all three,
 * and the class exposes getters only.
 */
package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StripeAuthPaymentResponseModel implements Serializable {

    @Expose
    @SerializedName("AuthenticationRequire")
    private boolean authenticationRequire;
    @Expose
    @SerializedName("ClientSecret")
    private String clientSecret;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;

    public boolean getAuthenticationRequire() {
        return authenticationRequire;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

}
