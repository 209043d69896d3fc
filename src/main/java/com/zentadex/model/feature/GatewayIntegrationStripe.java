package com.zentadex.model.feature;

import kc.a_2;
import kc.c_2;

/**
 * Holder of Stripe-related identifiers. All four strings are null until set, and no getter
 * substitutes a default.
 */
public class GatewayIntegrationStripe {
    @a_2
    @c_2("ClientName")
    private String clientName;
    @a_2
    @c_2("PlaidPublicKey")
    private String plaidPublicKey;
    @a_2
    @c_2("StripeAccountID")
    private String stripeAccountID;
    /**
     * The annotation string spells "key" in lowercase. The field and accessors follow that
     * spelling, so renaming must keep all three aligned.
     */
    @a_2
    @c_2("StripePublishablekey")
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
