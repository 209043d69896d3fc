/*
 * Server reply after a cart is completed: message code and text, a list of MessageDatum entries,
 * and a CardPaymentResult. Only the message code has a setter, so code can override it after
 * parsing; the other fields are read-only.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.cardModel.CardPaymentResult;
import java.io.Serializable;
import java.util.List;

public class CartCompletionModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    /**
     * Stays null, not empty, when the reply has no "MessageData".
     */
    @Expose
    @SerializedName("MessageData")
    private List<MessageDatum> messageData;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("Result")
    private CardPaymentResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public List<MessageDatum> getMessageData() {
        return messageData;
    }

    public String getMessageText() {
        return messageText;
    }

    public CardPaymentResult getResult() {
        return result;
    }

}
