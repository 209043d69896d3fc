package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class GiftCardModel implements Serializable {

    @Expose
    @SerializedName("DefaultImage")
    private String defaultImage;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("DiscountInPercentage")
    private BigDecimal discountInPercentage;
    @Expose
    @SerializedName("GiftCardCategoryID")
    private int giftCardCategoryID;
    @Expose
    @SerializedName("GiftCardID")
    private int giftCardID;
    @Expose
    @SerializedName("GiftCardName")
    private String giftCardName;
    @Expose
    @SerializedName("IsHidePriceOnline")
    private boolean isHidePriceOnline;
    @Expose
    @SerializedName("MinimumPriceIncludingTax")
    private BigDecimal minimumPriceIncludingTax;
    @Expose
    @SerializedName("IsMultiPrice")
    private boolean isMultiPrice;

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getDiscountInPercentage() {
        return discountInPercentage;
    }

    public int getGiftCardCategoryID() {
        return giftCardCategoryID;
    }

    public int getGiftCardID() {
        return giftCardID;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public boolean isHidePriceOnline() {
        return isHidePriceOnline;
    }

    public BigDecimal getMinimumPriceIncludingTax() {
        return minimumPriceIncludingTax;
    }

    public boolean isMultiPrice() {
        return isMultiPrice;
    }

}
