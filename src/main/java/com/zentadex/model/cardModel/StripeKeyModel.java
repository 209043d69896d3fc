/*
 * Wraps a message code and the Stripe account id and publishable key from a response. getResult()
 * is null when "Result" is absent.
 */
package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StripeKeyModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private StripeKeyResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public StripeKeyResult getResult() {
        return result;
    }

}
