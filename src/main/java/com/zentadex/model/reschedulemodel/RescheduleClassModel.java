package com.zentadex.model.reschedulemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.model.services.serviceTimeSlots.ResourcesDetails;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RescheduleClassModel implements Serializable {

    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("Segments")
    private List<ResourcesDetails> segments;
    @Expose
    @SerializedName("SaleTypeID")
    private int saleTypeID;
    @Expose
    @SerializedName("IsBenefitConsumed")
    private boolean isBenefitConsumed;
    @Expose
    @SerializedName("ItemDiscountPrice")
    private double itemDiscountPrice;
    @Expose
    @SerializedName("NewItemID")
    private int newItemID;
    @Expose
    @SerializedName("NewStartTime")
    private String newStartTime;
    @Expose
    @SerializedName("ServiceAddOnIds")
    private String serviceAddOnIds;
    @Expose
    @SerializedName("NewEndTime")
    private String newEndTime;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("Notes")
    private String notes;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;
    @Expose
    @SerializedName("IsEarlyCancellationSelected")
    private boolean isEarlyCancellationSelected;
    @Expose
    @SerializedName("PromoCodeTypeID")
    private int promoCodeTypeID;
    @Expose
    @SerializedName("SaleDetailID")
    private int saleDetailID;
    @Expose
    @SerializedName("ActionType")
    private String actionType;
    @Expose
    @SerializedName("PromoGetDiscountValue")
    private BigDecimal promoGetDiscountValue;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("AppSourceTypeID")
    private int appSourceTypeID;
    @Expose
    @SerializedName("PaymentModes")
    private ArrayList<NewPaymentMode> paymentModes;
    @Expose
    @SerializedName("SaleID")
    private int saleID;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ItemDiscountAmount")
    private double itemDiscountAmount;
    @Expose
    @SerializedName("RefundNow")
    private boolean refundNow;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("ServiceResheduleBenefit")
    private String serviceResheduleBenefit;
    @Expose
    @SerializedName("NewStartDate")
    private String newStartDate;
    @Expose
    @SerializedName("CustomerBookingID")
    private int customerBookingID;
    @Expose
    @SerializedName("ItemPrice")
    private double itemPrice;
    @Expose
    @SerializedName("CancellationRescheduleText")
    private String cancellationRescheduleText;
    @Expose
    @SerializedName("SaleDiscountPerItemPercentage")
    private Integer saleDiscountPerItemPercentage;
    @Expose
    @SerializedName("TotalDue")
    private double totalDue;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;
    @Expose
    @SerializedName("PromoGetDiscountTypeID")
    private int promoGetDiscountTypeID;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("IsCancellationLateRefundColumn")
    private boolean cancellationLateRefundColumn;
    @Expose
    @SerializedName("ChargesAmount")
    private double chargesAmount;
    @Expose
    @SerializedName("ChargeNow")
    private boolean chargeNow;
    @Expose
    @SerializedName("ActivityType")
    private String activityType;
    @Expose
    @SerializedName("AmountPaid")
    private Double amountPaid;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("SaleDetailId")
    private int saleDetailId;
    @Expose
    @SerializedName("BookedAddOnDetailList")
    private List<Object> bookedAddOnDetailList;
    @Expose
    @SerializedName("LateCancellationCharges")
    private double lateCancellationCharges;
    @Expose
    @SerializedName("PromoCode")
    private String promoCode;
    @Expose
    @SerializedName("PaymentReferenceNo")
    private int paymentReferenceNo;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("LateCancellationSelected")
    private boolean lateCancellationSelected;
    @Expose
    @SerializedName("CancellationFlatFee")
    private boolean cancellationFlatFee;
    @Expose
    @SerializedName("StaffId")
    private int staffId;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSegments(List<ResourcesDetails> segments) {
        this.segments = segments;
    }

    public int getSaleTypeID() {
        return saleTypeID;
    }

    public void setSaleTypeID(int saleTypeID) {
        this.saleTypeID = saleTypeID;
    }

    public boolean getIsBenefitConsumed() {
        return isBenefitConsumed;
    }

    public void setIsBenefitConsumed(boolean isBenefitConsumed) {
        this.isBenefitConsumed = isBenefitConsumed;
    }

    public double getItemDiscountPrice() {
        return itemDiscountPrice;
    }

    public void setItemDiscountPrice(double itemDiscountPrice) {
        this.itemDiscountPrice = itemDiscountPrice;
    }

    public void setNewItemID(int newItemID) {
        this.newItemID = newItemID;
    }

    public String getNewStartTime() {
        return newStartTime;
    }

    public void setNewStartTime(String newStartTime) {
        this.newStartTime = newStartTime;
    }

    public void setServiceAddOnIds(String serviceAddOnIds) {
        this.serviceAddOnIds = serviceAddOnIds;
    }

    public String getNewEndTime() {
        return newEndTime;
    }

    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getPromoCodeID() {
        return promoCodeID;
    }

    public void setPromoCodeID(int promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

    public boolean getIsEarlyCancellationSelected() {
        return isEarlyCancellationSelected;
    }

    public void setIsEarlyCancellationSelected(boolean isEarlyCancellationSelected) {
        this.isEarlyCancellationSelected = isEarlyCancellationSelected;
    }

    public int getPromoCodeTypeID() {
        return promoCodeTypeID;
    }

    public void setPromoCodeTypeID(int promoCodeTypeID) {
        this.promoCodeTypeID = promoCodeTypeID;
    }

    public int getSaleDetailID() {
        return saleDetailID;
    }

    public void setSaleDetailID(int saleDetailID) {
        this.saleDetailID = saleDetailID;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public BigDecimal getPromoGetDiscountValue() {
        return promoGetDiscountValue;
    }

    public void setPromoGetDiscountValue(BigDecimal promoGetDiscountValue) {
        this.promoGetDiscountValue = promoGetDiscountValue;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setAppSourceTypeID(int appSourceTypeID) {
        this.appSourceTypeID = appSourceTypeID;
    }

    public void setPaymentModes(ArrayList<NewPaymentMode> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public int getSaleID() {
        return saleID;
    }

    public void setSaleID(int saleID) {
        this.saleID = saleID;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setItemDiscountAmount(double itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public boolean getRefundNow() {
        return refundNow;
    }

    public void setRefundNow(boolean refundNow) {
        this.refundNow = refundNow;
    }

    public int getCustomerMembershipID() {
        return customerMembershipID;
    }

    public void setCustomerMembershipID(int customerMembershipID) {
        this.customerMembershipID = customerMembershipID;
    }

    public String getServiceResheduleBenefit() {
        return serviceResheduleBenefit;
    }

    public void setServiceResheduleBenefit(String serviceResheduleBenefit) {
        this.serviceResheduleBenefit = serviceResheduleBenefit;
    }

    public String getNewStartDate() {
        return newStartDate;
    }

    public void setNewStartDate(String newStartDate) {
        this.newStartDate = newStartDate;
    }

    public int getCustomerBookingID() {
        return customerBookingID;
    }

    public void setCustomerBookingID(int customerBookingID) {
        this.customerBookingID = customerBookingID;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setCancellationRescheduleText(String cancellationRescheduleText) {
        this.cancellationRescheduleText = cancellationRescheduleText;
    }

    public Integer getSaleDiscountPerItemPercentage() {
        return saleDiscountPerItemPercentage;
    }

    public void setSaleDiscountPerItemPercentage(Integer saleDiscountPerItemPercentage) {
        this.saleDiscountPerItemPercentage = saleDiscountPerItemPercentage;
    }

    public double getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(double totalDue) {
        this.totalDue = totalDue;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public int getPromoGetDiscountTypeID() {
        return promoGetDiscountTypeID;
    }

    public void setPromoGetDiscountTypeID(int promoGetDiscountTypeID) {
        this.promoGetDiscountTypeID = promoGetDiscountTypeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public void setItemTypeID(int itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public boolean isCancellationLateRefundColumn() {
        return cancellationLateRefundColumn;
    }

    public void setCancellationLateRefundColumn(boolean cancellationLateRefundColumn) {
        this.cancellationLateRefundColumn = cancellationLateRefundColumn;
    }

    public double getChargesAmount() {
        return chargesAmount;
    }

    public void setChargesAmount(double chargesAmount) {
        this.chargesAmount = chargesAmount;
    }

    public boolean getChargeNow() {
        return chargeNow;
    }

    public void setChargeNow(boolean chargeNow) {
        this.chargeNow = chargeNow;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Double getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(Double amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setCustomerPaymentGatewayID(int customerPaymentGatewayID) {
        this.customerPaymentGatewayID = customerPaymentGatewayID;
    }

    public int getSaleDetailId() {
        return saleDetailId;
    }

    public void setSaleDetailId(int saleDetailId) {
        this.saleDetailId = saleDetailId;
    }

    public void setBookedAddOnDetailList(List<Object> bookedAddOnDetailList) {
        this.bookedAddOnDetailList = bookedAddOnDetailList;
    }

    public void setLateCancellationCharges(double lateCancellationCharges) {
        this.lateCancellationCharges = lateCancellationCharges;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPaymentReferenceNo(int paymentReferenceNo) {
        this.paymentReferenceNo = paymentReferenceNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setLateCancellationSelected(boolean lateCancellationSelected) {
        this.lateCancellationSelected = lateCancellationSelected;
    }

    public void setCancellationFlatFee(boolean cancellationFlatFee) {
        this.cancellationFlatFee = cancellationFlatFee;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

}
