/*
 * Describes a customer's gift card as returned when it is looked up for redemption. It carries the
 * card's code, name, balance, status, activation and expiry dates, suspension flag and the items
 * it may be spent on. Everything is read-only and filled by Gson.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GiftCardRedeemModel implements Serializable {

    /**
     * Dates arrive and stay as strings in whatever format the reply uses. Nothing parses them
     * here, so comparing them with the current date requires the caller to parse them first.
     */
    @Expose
    @SerializedName("ActivationDate")
    private String activationDate;
    /**
     * BigDecimal keeps the exact balance; it is null when the key is absent, so check it before
     * doing arithmetic.
     */
    @Expose
    @SerializedName("Balance")
    private BigDecimal balance;
    @Expose
    @SerializedName("CustomerGiftCardID")
    private int customerGiftCardID;
    @Expose
    @SerializedName("ExpiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("GiftCardAllowedItems")
    private List<GiftCardAllowedModel> giftCardAllowedItems;
    @Expose
    @SerializedName("GiftCardCode")
    private String giftCardCode;
    @Expose
    @SerializedName("GiftCardName")
    private String giftCardName;
    /**
     * The status comes both as display text and as a numeric type ID. The two are parsed
     * separately, and nothing here keeps them consistent.
     */
    @Expose
    @SerializedName("GiftCardStatus")
    private String giftCardStatus;
    @Expose
    @SerializedName("GiftCardStatusTypeID")
    private int giftCardStatusTypeID;
    @Expose
    @SerializedName("HideValueForRecipient")
    private boolean hideValueForRecipient;
    /**
     * A flag separate from both status fields that defaults to false when absent.
     */
    @Expose
    @SerializedName("Suspended")
    private boolean suspended;

    public String getActivationDate() {
        return activationDate;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public int getCustomerGiftCardID() {
        return customerGiftCardID;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<GiftCardAllowedModel> getGiftCardAllowedItems() {
        return giftCardAllowedItems;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public String getGiftCardStatus() {
        return giftCardStatus;
    }

    public int getGiftCardStatusTypeID() {
        return giftCardStatusTypeID;
    }

    public boolean getHideValueForRecipient() {
        return hideValueForRecipient;
    }

    public boolean getSuspended() {
        return suspended;
    }

}
