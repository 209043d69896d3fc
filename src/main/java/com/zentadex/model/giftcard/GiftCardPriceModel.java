/*
 * Holds one selectable fixed price of a gift card and whether it is currently selected. Only the
 * selection flag has a setter.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class GiftCardPriceModel implements Serializable {

    @Expose
    @SerializedName("HasSelected")
    private boolean hasSelected;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;

    public boolean isHasSelected() {
        return hasSelected;
    }

    /**
     * Changes only this instance; the other price options keep their flags until the caller clears
     * them.
     */
    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public BigDecimal getPrice() {
        return price;
    }

}
