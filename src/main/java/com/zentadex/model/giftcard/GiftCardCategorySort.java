/*
 * Wraps the list of gift card categories under its GiftCardCategoryModelList key; the list is null
 * when the key is missing.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GiftCardCategorySort implements Serializable {

    @Expose
    @SerializedName("GiftCardCategoryModelList")
    private List<GiftCardCategoryModel> giftCardCategoryModelList;

    public List<GiftCardCategoryModel> getGiftCardCategoryModelList() {
        return giftCardCategoryModelList;
    }

}
