/*
 * Describes one line item of a sale as read from JSON. It covers what was sold (item, variant,
 * type ID, membership and payment names), when it runs (start and end date and time strings) and
 * how it was priced (unit price, quantity, totals, discount, tax). Flags mark free items,
 * membership benefits, POS discounts, promo codes and hidden duration, and service add-ons arrive
 * as a nested list of ServiceAddOnsInvoiceModel. No field has a setter.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SaleHistoryDetailList implements Serializable {

    @Expose
    @SerializedName("EndDate")
    private String endDate;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    /**
     * Gson takes the JSON key from the annotation, not the field name, so the is prefix on the
     * field does not change the key.
     */
    @Expose
    @SerializedName("IsHideDurationOnline")
    private boolean isHideDurationOnline;
    @Expose
    @SerializedName("IsFree")
    private boolean isFree;
    @Expose
    @SerializedName("IsMembershipBenefit")
    private boolean isMembershipBenefit;
    @Expose
    @SerializedName("IsPOSLineItemDiscount")
    private boolean isPOSLineItemDiscount;
    /**
     * Monetary values are BigDecimal, and each stays null when its key is absent.
     */
    @Expose
    @SerializedName("ItemDiscountAmount")
    private BigDecimal itemDiscountAmount;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("ItemPricePerUnit")
    private BigDecimal itemPricePerUnit;
    @Expose
    @SerializedName("ItemPromoCodeName")
    private String itemPromoCodeName;
    /**
     * Boxed, unlike the other numeric fields, so a missing ItemQty stays null; unboxing that null
     * into an int throws a NullPointerException.
     */
    @Expose
    @SerializedName("ItemQty")
    private Integer itemQty;
    @Expose
    @SerializedName("ItemTaxAmount")
    private BigDecimal itemTaxAmount;
    @Expose
    @SerializedName("ItemTotalDiscountedPrice")
    private BigDecimal itemTotalDiscountedPrice;
    @Expose
    @SerializedName("ItemTotalPrice")
    private BigDecimal itemTotalPrice;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("ItemVariantName")
    private String itemVariantName;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("MembershipPaymentInterval")
    private String membershipPaymentInterval;
    @Expose
    @SerializedName("MembershipPaymentName")
    private String membershipPaymentName;
    @Expose
    @SerializedName("PromoCodeAppliedOnItem")
    private boolean promoCodeAppliedOnItem;
    /**
     * Null when ServiceAddons is absent; an empty JSON array yields an empty list.
     */
    @Expose
    @SerializedName("ServiceAddons")
    private List<ServiceAddOnsInvoiceModel> serviceAddons;
    /**
     * Dates and times arrive as separate strings and are returned unchanged.
     */
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("StartTime")
    private String startTime;

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Uses the is prefix while the other boolean getters use getIs; JavaBeans introspection reads
     * this one as a property named hideDurationOnline.
     */
    public boolean isHideDurationOnline() {
        return isHideDurationOnline;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public boolean getIsMembershipBenefit() {
        return isMembershipBenefit;
    }

    public boolean getIsPOSLineItemDiscount() {
        return isPOSLineItemDiscount;
    }

    public BigDecimal getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public String getItemName() {
        return itemName;
    }

    public BigDecimal getItemPricePerUnit() {
        return itemPricePerUnit;
    }

    public String getItemPromoCodeName() {
        return itemPromoCodeName;
    }

    public Integer getItemQty() {
        return itemQty;
    }

    public BigDecimal getItemTaxAmount() {
        return itemTaxAmount;
    }

    public BigDecimal getItemTotalDiscountedPrice() {
        return itemTotalDiscountedPrice;
    }

    public BigDecimal getItemTotalPrice() {
        return itemTotalPrice;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public String getItemVariantName() {
        return itemVariantName;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public String getMembershipPaymentInterval() {
        return membershipPaymentInterval;
    }

    public String getMembershipPaymentName() {
        return membershipPaymentName;
    }

    public boolean getPromoCodeAppliedOnItem() {
        return promoCodeAppliedOnItem;
    }

    public List<ServiceAddOnsInvoiceModel> getServiceAddons() {
        return serviceAddons;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

}
