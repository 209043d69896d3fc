/*
 * Holds the rules of a BOGO promotion: the buy-side and get-side item criteria, a classification
 * type ID for each side, the get quantity, and usage flags. Gson fills every field; ints and
 * booleans fall back to 0 and false when their keys are missing, so a missing rule cannot be told
 * from an explicit 0 or false.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class BogoPromoCode implements Serializable {

    /**
     * Read through getbOGOGetQty, whose lower-case b follows the field name rather than the JSON
     * key.
     */
    @Expose
    @SerializedName("BOGOGetQty")
    private int bOGOGetQty;
    @Expose
    @SerializedName("BuyPromoItemClassificationTypeID")
    private int buyPromoItemClassificationTypeID;
    @Expose
    @SerializedName("DiscountedItemsIncludeInBOGOBuyCriteria")
    private boolean discountedItemsIncludeInBOGOBuyCriteria;
    @Expose
    @SerializedName("GetPromoItemClassificationTypeID")
    private int getPromoItemClassificationTypeID;
    /**
     * Kept as an int rather than a boolean, so callers compare its value; it reads as 0 when
     * missing.
     */
    @Expose
    @SerializedName("LimitUsageToOneCart")
    private int limitUsageToOneCart;
    @Expose
    @SerializedName("MustContainsAllIBuytemsInCart")
    private boolean mustContainsAllIBuytemsInCart;
    /**
     * Both criteria lists hold entries with a nullable item ID each; either list stays null, not
     * empty, when its key is missing.
     */
    @Expose
    @SerializedName("PromoBuyItemCriteria")
    private List<PromoBuyItemCriteriaModel> promoBuyItemCriteria;
    @Expose
    @SerializedName("PromoGetItemCriteria")
    private List<PromoGetItemCriteriaModel> promoGetItemCriteria;

    public int getbOGOGetQty() {
        return bOGOGetQty;
    }

    public int getBuyPromoItemClassificationTypeID() {
        return buyPromoItemClassificationTypeID;
    }

    public boolean getDiscountedItemsIncludeInBOGOBuyCriteria() {
        return discountedItemsIncludeInBOGOBuyCriteria;
    }

    public int getGetPromoItemClassificationTypeID() {
        return getPromoItemClassificationTypeID;
    }

    public int getLimitUsageToOneCart() {
        return limitUsageToOneCart;
    }

    public boolean getMustContainsAllIBuytemsInCart() {
        return mustContainsAllIBuytemsInCart;
    }

    public List<PromoBuyItemCriteriaModel> getPromoBuyItemCriteria() {
        return promoBuyItemCriteria;
    }

    public List<PromoGetItemCriteriaModel> getPromoGetItemCriteria() {
        return promoGetItemCriteria;
    }

}
