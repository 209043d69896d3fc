/*
 * Callers build it through the setters, and Gson sends it by writing every exposed field, whether
 * or not that field has a getter. Unset fields stay null. Whether Gson writes them as JSON nulls
 * or leaves them out depends on the Gson instance's serializeNulls setting, and by default it
 * leaves them out.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * What the buyer chose for one gift card line of a sale: its value, design, sender, recipient and
 * message (the gift card form fills it; the sale sends it with the line).
 */
public class SaleGiftCardModel implements Serializable {

    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * BigDecimal sends the chosen value with its exact digits; for example, 25.50 serializes as
     * 25.50 rather than as a binary float approximation.
     */
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    /**
     * Has a setter but no getter, so code reading the model back cannot see the email, although
     * Gson still serializes it.
     */
    @Expose
    @SerializedName("RecipientEmail")
    private String recipientEmail;
    @Expose
    @SerializedName("RecipientName")
    private String recipientName;
    @Expose
    @SerializedName("SenderName")
    private String senderName;

    public String getImagePath() {
        return imagePath;
    }

    public String getMessage() {
        return message;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
