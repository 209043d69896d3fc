/*
 * Describes one gift card offering as parsed from a listing or detail reply. It carries the card's
 * identity, category, name, description, images, fixed price options, custom-price bounds and
 * price flags. Money values are BigDecimal, so amounts keep their exact decimal digits with no
 * float rounding. The media and price lists start empty, and every value is read-only.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GiftCardModel implements Serializable {

    @Expose
    @SerializedName("DefaultImage")
    private String defaultImage;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Null when absent. BigDecimal amounts should be compared with compareTo, because equals also
     * compares scale: 10.0 and 10.00 are not equal under equals.
     */
    @Expose
    @SerializedName("DiscountInPercentage")
    private BigDecimal discountInPercentage;
    @Expose
    @SerializedName("GiftCardCategoryID")
    private int giftCardCategoryID;
    @Expose
    @SerializedName("GiftCardID")
    private int giftCardID;
    /**
     * Starts as an empty list, because Gson creates this class through its implicit no-argument
     * constructor, so a reply without the key gives an empty list rather than null. A key sent as
     * JSON null still overwrites it with null.
     */
    @Expose
    @SerializedName("GiftCardMediaList")
    private List<GiftCardMediaModel> giftCardMediaList = new ArrayList<>();
    @Expose
    @SerializedName("GiftCardName")
    private String giftCardName;
    /**
     * Same rule as the media list: empty when the key is missing, and null only when the reply
     * sends null explicitly.
     */
    @Expose
    @SerializedName("GiftCardPriceList")
    private List<GiftCardPriceModel> giftCardPriceList = new ArrayList<>();
    @Expose
    @SerializedName("IsCustomPrice")
    private boolean isCustomPrice;
    @Expose
    @SerializedName("IsHidePriceOnline")
    private boolean isHidePriceOnline;
    /**
     * The minimum and maximum custom prices are parsed independently. Nothing here checks that the
     * minimum is not above the maximum, and either one is null when absent.
     */
    @Expose
    @SerializedName("MaximumCustomPrice")
    private BigDecimal maximumCustomPrice;
    @Expose
    @SerializedName("MinimumCustomPrice")
    private BigDecimal minimumCustomPrice;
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

    /**
     * Returns the stored list itself rather than a copy, so adding to or changing it alters this
     * model; the price list getter works the same way.
     */
    public List<GiftCardMediaModel> getGiftCardMediaList() {
        return giftCardMediaList;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public List<GiftCardPriceModel> getGiftCardPriceList() {
        return giftCardPriceList;
    }

    public boolean isCustomPrice() {
        return isCustomPrice;
    }

    public boolean isHidePriceOnline() {
        return isHidePriceOnline;
    }

    public BigDecimal getMaximumCustomPrice() {
        return maximumCustomPrice;
    }

    public BigDecimal getMinimumCustomPrice() {
        return minimumCustomPrice;
    }

    public BigDecimal getMinimumPriceIncludingTax() {
        return minimumPriceIncludingTax;
    }

    public boolean isMultiPrice() {
        return isMultiPrice;
    }

}
