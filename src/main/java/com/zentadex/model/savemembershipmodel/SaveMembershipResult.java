package com.zentadex.model.savemembershipmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The Result of Membership/SaveMemberMembership: whether the card payment needs the member's confirmation, and the intent to confirm. */
public class SaveMembershipResult implements Serializable {

    @Expose
    @SerializedName("IsAuthenticationRequire")
    private boolean isAuthenticationRequire;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @Expose
    @SerializedName("ClientSecret")
    private String clientSecret;

    public boolean getIsAuthenticationRequire() {
        return isAuthenticationRequire;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
