/*
 * Holds the rules of a line-item promotion: the get-side classification type, a usage limit kept
 * as an int, and the list of get-item criteria. Gson fills all three; the ints read as 0 and the
 * list stays null when their keys are missing.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class LineItemPromoCode implements Serializable {

    @Expose
    @SerializedName("GetPromoItemClassificationTypeID")
    private int getPromoItemClassificationTypeID;
    @Expose
    @SerializedName("LimitUsageToOneCart")
    private int limitUsageToOneCart;
    @Expose
    @SerializedName("PromoGetItemCriteria")
    private List<PromoGetItemCriteriaModel> promoGetItemCriteria;

    public int getGetPromoItemClassificationTypeID() {
        return getPromoItemClassificationTypeID;
    }

    public int getLimitUsageToOneCart() {
        return limitUsageToOneCart;
    }

    public List<PromoGetItemCriteriaModel> getPromoGetItemCriteria() {
        return promoGetItemCriteria;
    }

}
