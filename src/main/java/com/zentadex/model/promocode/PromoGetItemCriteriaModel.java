/*
 * Holds one get-side criteria entry, an item ID that is Integer and so null when missing.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PromoGetItemCriteriaModel implements Serializable {

    @Expose
    @SerializedName("ItemID")
    private Integer itemID;

    public Integer getItemID() {
        return itemID;
    }

}
