package com.zentadex.model.feature;

import kc.a_2;
import kc.c_2;

/**
 * Carries the same four fields and annotation strings as GatewayIntegrationStripe, but it is a
 * separate type. Instances of one cannot be used where the other is expected.
 */
public class GatewayIntegrationStripe__1 {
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
     * The lowercase "key" matches GatewayIntegrationStripe; a change in one class is not carried
     * to the other.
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
