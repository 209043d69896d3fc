/*
 * Wraps a promo-code lookup reply: an int MessageCode that reads as 0 when missing, a MessageText
 * string, and the PromoDetailModel as Result, which stays null when its key is missing.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PromoDetailResponseModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("Result")
    private PromoDetailModel result;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public PromoDetailModel getResult() {
        return result;
    }

}
