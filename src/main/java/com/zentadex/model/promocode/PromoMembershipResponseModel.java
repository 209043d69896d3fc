/*
 * Wraps a promo-membership reply: MessageCode reads as 0 when missing, and Result, a field-less
 * PromoMembershipModel, is null when missing and a bare instance otherwise.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PromoMembershipResponseModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private PromoMembershipModel result;

    public int getMessageCode() {
        return messageCode;
    }

    public PromoMembershipModel getResult() {
        return result;
    }

}
