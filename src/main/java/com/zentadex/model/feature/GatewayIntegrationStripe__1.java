/*
 * Holds the same four Stripe and Plaid strings under the same JSON keys as
 * GatewayIntegrationStripe, so one payload fills either class alike; nothing in these files
 * converts one into the other.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson leaves each field null until its key appears.
 */
public class GatewayIntegrationStripe__1 {
    @Expose
    @SerializedName("ClientName")
    private String clientName;
    @Expose
    @SerializedName("PlaidPublicKey")
    private String plaidPublicKey;
    @Expose
    @SerializedName("StripeAccountID")
    private String stripeAccountID;
    @Expose
    @SerializedName("StripePublishablekey")
    private String stripePublishablekey;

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

    /**
     * Each setter overwrites one value and does no validation, so null or empty strings are stored
     * as given.
     */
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
