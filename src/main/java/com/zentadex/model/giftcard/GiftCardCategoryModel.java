/*
 * Holds one gift card category's ID and name. Besides being filled by Gson, it can be built
 * directly through its two-argument constructor.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GiftCardCategoryModel implements Serializable {

    @Expose
    @SerializedName("GiftCardCategoryID")
    private int giftCardCategoryID;
    @Expose
    @SerializedName("GiftCardCategoryName")
    private String giftCardCategoryName;

    /**
     * With no no-argument constructor present, Gson creates instances without calling this one and
     * sets the fields by reflection.
     */
    public GiftCardCategoryModel(int giftCardCategoryID, String giftCardCategoryName) {
        this.giftCardCategoryID = giftCardCategoryID;
        this.giftCardCategoryName = giftCardCategoryName;
    }

    public int getGiftCardCategoryID() {
        return giftCardCategoryID;
    }

    public String getGiftCardCategoryName() {
        return giftCardCategoryName;
    }

}
