/*
 * Holds one flag of a sale promotion, PromoApplyOnRetail, which Gson reads as false when the key
 * is missing.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SalePromoCode implements Serializable {

    @Expose
    @SerializedName("PromoApplyOnRetail")
    private boolean promoApplyOnRetail;

    public boolean getPromoApplyOnRetail() {
        return promoApplyOnRetail;
    }

}
