package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The line item rule of a promo code: which items it discounts and how many per cart. */
public class LineItemPromoCode implements Serializable {

    @Expose
    @SerializedName("LimitUsageToOneCart")
    private int limitUsageToOneCart;
    @Expose
    @SerializedName("GetPromoItemClassificationTypeID")
    private int getPromoItemClassificationTypeID;
    @Expose
    @SerializedName("PromoGetItemCriteria")
    private List<PromoGetItemCriteriaModel> promoGetItemCriteria;

    public int getLimitUsageToOneCart() {
        return limitUsageToOneCart;
    }

    public int getGetPromoItemClassificationTypeID() {
        return getPromoItemClassificationTypeID;
    }

    public List<PromoGetItemCriteriaModel> getPromoGetItemCriteria() {
        return promoGetItemCriteria;
    }
}
