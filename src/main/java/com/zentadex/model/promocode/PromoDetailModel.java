/*
 * Holds the full definition of one promo code as read by Gson: identity, type, discount, purchase
 * limits, booking criteria, and one nested block each for the BOGO, line-item and sale kinds. Each
 * nested block is null when its key is absent, so a caller checks a block for null before reading
 * it.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class PromoDetailModel implements Serializable {

    @Expose
    @SerializedName("BogoPromoCode")
    private BogoPromoCode bogoPromoCode;
    /**
     * Booking dates stay strings; nothing here parses or checks them, so their format is whatever
     * the JSON carried.
     */
    @Expose
    @SerializedName("BookingDateRangeFrom")
    private String bookingDateRangeFrom;
    @Expose
    @SerializedName("BookingDateRangeTo")
    private String bookingDateRangeTo;
    /**
     * Int codes and values read as 0 when missing, so a missing value cannot be told apart from an
     * explicit 0.
     */
    @Expose
    @SerializedName("BookingDurationTypeID")
    private int bookingDurationTypeID;
    @Expose
    @SerializedName("BookingDurationValue")
    private int bookingDurationValue;
    @Expose
    @SerializedName("LineItemPromoCode")
    private LineItemPromoCode lineItemPromoCode;
    @Expose
    @SerializedName("PromoBookingCriteriaTypeID")
    private int promoBookingCriteriaTypeID;
    @Expose
    @SerializedName("PromoCode")
    private String promoCode;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;
    @Expose
    @SerializedName("PromoCodeTypeID")
    private int promoCodeTypeID;
    @Expose
    @SerializedName("PromoGetDiscountTypeID")
    private int promoGetDiscountTypeID;
    /**
     * Decimal amounts are BigDecimal and keep the exact digits of the JSON, such as 10.50; each is
     * null when missing, so arithmetic on them must check for null first.
     */
    @Expose
    @SerializedName("PromoGetDiscountValue")
    private BigDecimal promoGetDiscountValue;
    @Expose
    @SerializedName("PromoPurchaseRequirementTypeID")
    private int promoPurchaseRequirementTypeID;
    /**
     * Maximum and minimum purchase requirements are separate values; nothing here checks that the
     * minimum is at or below the maximum.
     */
    @Expose
    @SerializedName("PurchaseMaximumRequirement")
    private BigDecimal purchaseMaximumRequirement;
    @Expose
    @SerializedName("PurchaseMinimumRequirement")
    private BigDecimal purchaseMinimumRequirement;
    /**
     * Null unless the reply carries a SalePromoCode object.
     */
    @Expose
    @SerializedName("SalePromoCode")
    private SalePromoCode salePromoCode;

    public BogoPromoCode getBogoPromoCode() {
        return bogoPromoCode;
    }

    public String getBookingDateRangeFrom() {
        return bookingDateRangeFrom;
    }

    public String getBookingDateRangeTo() {
        return bookingDateRangeTo;
    }

    public int getBookingDurationTypeID() {
        return bookingDurationTypeID;
    }

    public int getBookingDurationValue() {
        return bookingDurationValue;
    }

    public LineItemPromoCode getLineItemPromoCode() {
        return lineItemPromoCode;
    }

    public int getPromoBookingCriteriaTypeID() {
        return promoBookingCriteriaTypeID;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public int getPromoCodeID() {
        return promoCodeID;
    }

    public int getPromoCodeTypeID() {
        return promoCodeTypeID;
    }

    public int getPromoGetDiscountTypeID() {
        return promoGetDiscountTypeID;
    }

    public BigDecimal getPromoGetDiscountValue() {
        return promoGetDiscountValue;
    }

    public int getPromoPurchaseRequirementTypeID() {
        return promoPurchaseRequirementTypeID;
    }

    public BigDecimal getPurchaseMaximumRequirement() {
        return purchaseMaximumRequirement;
    }

    public BigDecimal getPurchaseMinimumRequirement() {
        return purchaseMinimumRequirement;
    }

    public SalePromoCode getSalePromoCode() {
        return salePromoCode;
    }

}
