package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GiftCardRedeemModel implements Serializable {

    @Expose
    @SerializedName("GiftCardName")
    private String giftCardName;
    @Expose
    @SerializedName("ExpiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("ActivationDate")
    private String activationDate;
    @Expose
    @SerializedName("GiftCardAllowedItems")
    private List<Object> giftCardAllowedItems;
    @Expose
    @SerializedName("GiftCardCode")
    private String giftCardCode;
    @Expose
    @SerializedName("HideValueForRecipient")
    private boolean hideValueForRecipient;
    @Expose
    @SerializedName("Suspended")
    private boolean suspended;
    @Expose
    @SerializedName("CustomerGiftCardID")
    private int customerGiftCardID;
    @Expose
    @SerializedName("Balance")
    private BigDecimal balance;
    @Expose
    @SerializedName("GiftCardStatus")
    private String giftCardStatus;
    @Expose
    @SerializedName("GiftCardStatusTypeID")
    private int giftCardStatusTypeID;

    public String getGiftCardName() {
        return giftCardName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public List<Object> getGiftCardAllowedItems() {
        return giftCardAllowedItems;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public boolean getHideValueForRecipient() {
        return hideValueForRecipient;
    }

    public boolean getSuspended() {
        return suspended;
    }

    public int getCustomerGiftCardID() {
        return customerGiftCardID;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getGiftCardStatus() {
        return giftCardStatus;
    }

    public int getGiftCardStatusTypeID() {
        return giftCardStatusTypeID;
    }

}
