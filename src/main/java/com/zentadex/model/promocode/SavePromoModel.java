/*
 * Carries one promo discount: its ID, type ID and promo discount amount, fixed in the constructor,
 * plus a discount amount set afterwards.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class SavePromoModel implements Serializable {

    /**
     * Has no constructor argument, so it stays null until setDiscountAmount is called; with Gson's
     * default settings a null amount is left out of the JSON.
     */
    @Expose
    @SerializedName("DiscountAmount")
    private BigDecimal discountAmount;
    @Expose
    @SerializedName("PromoDiscountAmount")
    private BigDecimal promoDiscountAmount;
    @Expose
    @SerializedName("PromoDiscountId")
    private int promoDiscountId;
    @Expose
    @SerializedName("PromoDiscountTypeId")
    private int promoDiscountTypeId;

    /**
     * Both amounts are BigDecimal, so a value such as 5.25 keeps its exact digits.
     */
    public SavePromoModel(int promoDiscountId, int promoDiscountTypeId, BigDecimal promoDiscountAmount) {
        this.promoDiscountId = promoDiscountId;
        this.promoDiscountTypeId = promoDiscountTypeId;
        this.promoDiscountAmount = promoDiscountAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getPromoDiscountAmount() {
        return promoDiscountAmount;
    }

    public int getPromoDiscountId() {
        return promoDiscountId;
    }

    public int getPromoDiscountTypeId() {
        return promoDiscountTypeId;
    }

}
