package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The buy-X-get-Y rule of a promo code (PromoCode/ApplyPromo). */
public class BogoPromoCode implements Serializable {

    @Expose
    @SerializedName("BOGOGetQty")
    private int bOGOGetQty;
    @Expose
    @SerializedName("LimitUsageToOneCart")
    private int limitUsageToOneCart;
    @Expose
    @SerializedName("DiscountedItemsIncludeInBOGOBuyCriteria")
    private boolean discountedItemsIncludeInBOGOBuyCriteria;
    @Expose
    @SerializedName("MustContainsAllIBuytemsInCart")
    private boolean mustContainsAllIBuytemsInCart;
    @Expose
    @SerializedName("BuyPromoItemClassificationTypeID")
    private int buyPromoItemClassificationTypeID;
    @Expose
    @SerializedName("GetPromoItemClassificationTypeID")
    private int getPromoItemClassificationTypeID;
    @Expose
    @SerializedName("PromoBuyItemCriteria")
    private List<PromoBuyItemCriteriaModel> promoBuyItemCriteria;
    @Expose
    @SerializedName("PromoGetItemCriteria")
    private List<PromoGetItemCriteriaModel> promoGetItemCriteria;

    public int getbOGOGetQty() {
        return bOGOGetQty;
    }

    public int getLimitUsageToOneCart() {
        return limitUsageToOneCart;
    }

    public boolean getDiscountedItemsIncludeInBOGOBuyCriteria() {
        return discountedItemsIncludeInBOGOBuyCriteria;
    }

    public boolean getMustContainsAllIBuytemsInCart() {
        return mustContainsAllIBuytemsInCart;
    }

    public int getBuyPromoItemClassificationTypeID() {
        return buyPromoItemClassificationTypeID;
    }

    public int getGetPromoItemClassificationTypeID() {
        return getPromoItemClassificationTypeID;
    }

    public List<PromoBuyItemCriteriaModel> getPromoBuyItemCriteria() {
        return promoBuyItemCriteria;
    }

    public List<PromoGetItemCriteriaModel> getPromoGetItemCriteria() {
        return promoGetItemCriteria;
    }
}
