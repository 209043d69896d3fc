/*
 * Names one item a gift card may be spent on by its boxed ItemID, which is null when absent.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GiftCardAllowedModel implements Serializable {

    @Expose
    @SerializedName("ItemID")
    private Integer itemID;

    public Integer getItemID() {
        return itemID;
    }

}
