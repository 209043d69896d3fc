/*
 * Holds the listing payload: the gift cards to show and, separately, a GiftCardCategorySort
 * wrapping the category list. Cards link to categories only through their GiftCardCategoryID
 * values.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GiftCardResultModel implements Serializable {

    @Expose
    @SerializedName("GiftCardCategorySort")
    private GiftCardCategorySort giftCardCategorySort;
    @Expose
    @SerializedName("GiftCardModelList")
    private List<GiftCardModel> giftCardModelList;

    public GiftCardCategorySort getGiftCardCategorySort() {
        return giftCardCategorySort;
    }

    public List<GiftCardModel> getGiftCardModelList() {
        return giftCardModelList;
    }

}
