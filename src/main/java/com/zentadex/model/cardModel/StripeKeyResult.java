/*
 * Holds the Stripe account id and publishable key that Gson reads from a response. Gson matches
 * keys case-sensitively, so the key "StripePublishablekey" must keep its lowercase "k".
 */
package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StripeKeyResult implements Serializable {

    @Expose
    @SerializedName("StripeAccountID")
    private String stripeAccountID;
    @Expose
    @SerializedName("StripePublishablekey")
    private String stripePublishablekey;

    public String getStripeAccountID() {
        return stripeAccountID;
    }

    public String getStripePublishablekey() {
        return stripePublishablekey;
    }

}
