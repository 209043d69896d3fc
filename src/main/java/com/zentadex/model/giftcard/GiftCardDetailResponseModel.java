/*
 * Wraps the reply for one gift card: an int message code that defaults to 0 when missing, its
 * message text, and a GiftCardModel result that is null when absent.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GiftCardDetailResponseModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("Result")
    private GiftCardModel result;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public GiftCardModel getResult() {
        return result;
    }

}
