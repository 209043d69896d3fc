/*
 * Holds a branch's Stripe integration details, which Gson fills from the ClientName,
 * PlaidPublicKey, StripeAccountID and StripePublishablekey keys; FeaturedResult keeps one under
 * GatewayIntegrationStripe.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GatewayIntegrationStripe {
    @Expose
    @SerializedName("ClientName")
    private String clientName;
    @Expose
    @SerializedName("PlaidPublicKey")
    private String plaidPublicKey;
    @Expose
    @SerializedName("StripeAccountID")
    private String stripeAccountID;
    /**
     * The key ends in a lowercase "key", and Gson matches names case-sensitively, so a payload
     * spelling it StripePublishableKey leaves this null.
     */
    @Expose
    @SerializedName("StripePublishablekey")
    private String stripePublishablekey;

    /**
     * Each getter returns null when its key was absent, as none of the four strings has a default.
     */
    public String getClientName() {
        return clientName;
    }

    public String getPlaidPublicKey() {
        return plaidPublicKey;
    }

    public String getStripeAccountID() {
        return stripeAccountID;
    }

    public String getStripePublishablekey() {
        return stripePublishablekey;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setPlaidPublicKey(String plaidPublicKey) {
        this.plaidPublicKey = plaidPublicKey;
    }

    public void setStripeAccountID(String stripeAccountID) {
        this.stripeAccountID = stripeAccountID;
    }

    public void setStripePublishablekey(String stripePublishablekey) {
        this.stripePublishablekey = stripePublishablekey;
    }
}
