/*
 * Holds one service add-on on an invoice line: its name and its price as a BigDecimal; the price
 * is null when the Price key is absent.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ServiceAddOnsInvoiceModel implements Serializable {

    @Expose
    @SerializedName("AddonName")
    private String addonName;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;

    public String getAddonName() {
        return addonName;
    }

    public BigDecimal getPrice() {
        return price;
    }

}
