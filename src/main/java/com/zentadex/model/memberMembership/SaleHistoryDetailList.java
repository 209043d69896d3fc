package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SaleHistoryDetailList implements Serializable {

    @Expose
    @SerializedName("PromoCodeAppliedOnItem")
    private boolean promoCodeAppliedOnItem;
    @Expose
    @SerializedName("ItemTaxAmount")
    private BigDecimal itemTaxAmount;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("ItemTotalDiscountedPrice")
    private BigDecimal itemTotalDiscountedPrice;
    @Expose
    @SerializedName("ItemDiscountAmount")
    private BigDecimal itemDiscountAmount;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("ItemPromoCodeName")
    private String itemPromoCodeName;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("ServiceAddons")
    private List<ServiceAddOnsInvoiceModel> serviceAddons;
    @Expose
    @SerializedName("MembershipPaymentName")
    private String membershipPaymentName;
    @Expose
    @SerializedName("IsMembershipBenefit")
    private boolean isMembershipBenefit;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("ItemVariantName")
    private String itemVariantName;
    @Expose
    @SerializedName("ItemQty")
    private Integer itemQty;
    @Expose
    @SerializedName("MembershipPaymentInterval")
    private String membershipPaymentInterval;
    @Expose
    @SerializedName("IsFree")
    private boolean isFree;
    @Expose
    @SerializedName("IsPOSLineItemDiscount")
    private boolean isPOSLineItemDiscount;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    @Expose
    @SerializedName("ItemTotalPrice")
    private BigDecimal itemTotalPrice;
    @Expose
    @SerializedName("ItemPricePerUnit")
    private BigDecimal itemPricePerUnit;
    @Expose
    @SerializedName("IsHideDurationOnline")
    private boolean hideDurationOnline;

    public boolean getPromoCodeAppliedOnItem() {
        return promoCodeAppliedOnItem;
    }

    public BigDecimal getItemTaxAmount() {
        return itemTaxAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public BigDecimal getItemTotalDiscountedPrice() {
        return itemTotalDiscountedPrice;
    }

    public BigDecimal getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPromoCodeName() {
        return itemPromoCodeName;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<ServiceAddOnsInvoiceModel> getServiceAddons() {
        return serviceAddons;
    }

    public String getMembershipPaymentName() {
        return membershipPaymentName;
    }

    public boolean getIsMembershipBenefit() {
        return isMembershipBenefit;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getItemVariantName() {
        return itemVariantName;
    }

    public Integer getItemQty() {
        return itemQty;
    }

    public String getMembershipPaymentInterval() {
        return membershipPaymentInterval;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public boolean getIsPOSLineItemDiscount() {
        return isPOSLineItemDiscount;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public String getEndDate() {
        return endDate;
    }

    public BigDecimal getItemTotalPrice() {
        return itemTotalPrice;
    }

    public BigDecimal getItemPricePerUnit() {
        return itemPricePerUnit;
    }

    public boolean isHideDurationOnline() {
        return hideDurationOnline;
    }

}
