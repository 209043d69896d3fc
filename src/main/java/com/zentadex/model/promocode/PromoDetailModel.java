package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PromoDetailModel implements Serializable {

    @Expose
    @SerializedName("PromoBookingCriteriaTypeID")
    private int promoBookingCriteriaTypeID;
    @Expose
    @SerializedName("BookingDateRangeFrom")
    private String bookingDateRangeFrom;
    @Expose
    @SerializedName("PromoCode")
    private String promoCode;
    @Expose
    @SerializedName("BookingDurationTypeID")
    private int bookingDurationTypeID;
    @Expose
    @SerializedName("SalePromoCode")
    private SalePromoCode salePromoCode;
    @Expose
    @SerializedName("BookingDateRangeTo")
    private String bookingDateRangeTo;
    @Expose
    @SerializedName("PurchaseMinimumRequirement")
    private BigDecimal purchaseMinimumRequirement;
    @Expose
    @SerializedName("PromoPurchaseRequirementTypeID")
    private int promoPurchaseRequirementTypeID;
    @Expose
    @SerializedName("LineItemPromoCode")
    private LineItemPromoCode lineItemPromoCode;
    @Expose
    @SerializedName("BogoPromoCode")
    private BogoPromoCode bogoPromoCode;
    @Expose
    @SerializedName("BookingDurationValue")
    private int bookingDurationValue;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;
    @Expose
    @SerializedName("PurchaseMaximumRequirement")
    private BigDecimal purchaseMaximumRequirement;
    @Expose
    @SerializedName("PromoCodeTypeID")
    private int promoCodeTypeID;
    @Expose
    @SerializedName("PromoGetDiscountTypeID")
    private int promoGetDiscountTypeID;
    @Expose
    @SerializedName("PromoGetDiscountValue")
    private BigDecimal promoGetDiscountValue;

    public int getPromoBookingCriteriaTypeID() {
        return promoBookingCriteriaTypeID;
    }

    public String getBookingDateRangeFrom() {
        return bookingDateRangeFrom;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public int getBookingDurationTypeID() {
        return bookingDurationTypeID;
    }

    public SalePromoCode getSalePromoCode() {
        return salePromoCode;
    }

    public String getBookingDateRangeTo() {
        return bookingDateRangeTo;
    }

    public BigDecimal getPurchaseMinimumRequirement() {
        return purchaseMinimumRequirement;
    }

    public int getPromoPurchaseRequirementTypeID() {
        return promoPurchaseRequirementTypeID;
    }

    public LineItemPromoCode getLineItemPromoCode() {
        return lineItemPromoCode;
    }

    public BogoPromoCode getBogoPromoCode() {
        return bogoPromoCode;
    }

    public int getBookingDurationValue() {
        return bookingDurationValue;
    }

    public int getPromoCodeID() {
        return promoCodeID;
    }

    public BigDecimal getPurchaseMaximumRequirement() {
        return purchaseMaximumRequirement;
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

}
