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
    @SerializedName("GiftCardName")
    private String giftCardName;
    @Expose
    @SerializedName("DiscountInPercentage")
    private String discountInPercentage;
    @Expose
    @SerializedName("MinimumPriceIncludingTax")
    private BigDecimal minimumPriceIncludingTax;
    @Expose
    @SerializedName("IsMultiPrice")
    private boolean multiPrice;
    @Expose
    @SerializedName("IsHidePriceOnline")
    private boolean hidePriceOnline;
    @Expose
    @SerializedName("GiftCardCategoryID")
    private int giftCardCategoryID;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("GiftCardID")
    private int giftCardID;

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public String getDiscountInPercentage() {
        return discountInPercentage;
    }

    public BigDecimal getMinimumPriceIncludingTax() {
        return minimumPriceIncludingTax;
    }

    public boolean isMultiPrice() {
        return multiPrice;
    }

    public boolean isHidePriceOnline() {
        return hidePriceOnline;
    }

    public int getGiftCardCategoryID() {
        return giftCardCategoryID;
    }

    public String getDescription() {
        return description;
    }

    public int getGiftCardID() {
        return giftCardID;
    }

}
