/*
 * Collects one booking's reschedule or cancellation details in a single object: the item and its
 * sale, the customer and membership, the old and new slot, promo data, late-cancellation and
 * charge settings, and the payment choice. Screens fill it through setters and read it through
 * getters. It keeps no parcel layout of its own: writeToParcel turns the whole object into one
 * JSON string and CREATOR parses that string back, so every field passes through Gson's rules in
 * both directions.
 */
package com.zentadex.model.reschedulemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.model.services.serviceTimeSlots.ResourcesDetails;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Travels between screens as a Parcelable (the screens read it with getParcelableExtra), carried as its JSON. */
public class RescheduleClassModel implements Parcelable {

    /**
     * Android's Parcelable machinery looks up this public static field by name; Gson skips static
     * fields, so it never enters the JSON.
     */
    public static final Creator<RescheduleClassModel> CREATOR = new Creator<RescheduleClassModel>() {
        @Override
        public RescheduleClassModel createFromParcel(Parcel in) {
            // Reads the one string writeToParcel wrote and parses it with a fresh Gson. Fields
            // missing from that JSON come back as null for objects and 0 or false for primitives,
            // so a null Double or Integer written out returns as null.
            return new Gson().fromJson(in.readString(), RescheduleClassModel.class);
        }

        @Override
        public RescheduleClassModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new RescheduleClassModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, since the parcel holds only a string, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A plain new Gson() ignores @Expose, so every non-static, non-transient field is written,
        // annotated or not, and null fields are left out. A NaN or infinite value in any double
        // field makes Gson throw IllegalArgumentException here under its default settings.
        dest.writeString(new Gson().toJson(this));
    }

    @Expose
    @SerializedName("ActionType")
    private String actionType;
    @Expose
    @SerializedName("ActivityType")
    private String activityType;
    /**
     * Boxed, so null means no amount was set, distinct from 0.0; getAmountPaid returns that null,
     * and unboxing it into a double throws NullPointerException.
     */
    @Expose
    @SerializedName("AmountPaid")
    private Double amountPaid;
    @Expose
    @SerializedName("AppSourceTypeID")
    private int appSourceTypeID;
    /**
     * Typed Object, so after a parcel round trip the elements are Gson's generic values (maps,
     * lists, strings, doubles, booleans), not their original classes.
     */
    @Expose
    @SerializedName("BookedAddOnDetailList")
    private List<Object> bookedAddOnDetailList;
    @Expose
    @SerializedName("CancellationFlatFee")
    private boolean cancellationFlatFee;
    @Expose
    @SerializedName("IsCancellationLateRefundColumn")
    private boolean isCancellationLateRefundColumn;
    @Expose
    @SerializedName("CancellationRescheduleText")
    private String cancellationRescheduleText;
    /**
     * ChargeNow and RefundNow are independent booleans; nothing here stops both from being true at
     * once.
     */
    @Expose
    @SerializedName("ChargeNow")
    private boolean chargeNow;
    /**
     * Money in these fields is double, unlike promoGetDiscountValue, which is BigDecimal; binary
     * doubles round decimal sums, so 0.1 + 0.2 gives 0.30000000000000004 and comparisons with ==
     * can fail.
     */
    @Expose
    @SerializedName("ChargesAmount")
    private double chargesAmount;
    @Expose
    @SerializedName("CustomerBookingID")
    private int customerBookingID;
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    /**
     * Integer, so null means no membership; getCustomerMembershipID returns it as is.
     */
    @Expose
    @SerializedName("CustomerMembershipID")
    private Integer customerMembershipID;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("IsBenefitConsumed")
    private boolean isBenefitConsumed;
    /**
     * Boxed Boolean with three states, true, false and null for not set; the getter returns the
     * boxed value, so a caller that unboxes it must handle null.
     */
    @Expose
    @SerializedName("IsEarlyCancellationSelected")
    private Boolean isEarlyCancellationSelected;
    /**
     * The discount amount and the discount price are set independently; nothing here derives one
     * from the other or from itemPrice.
     */
    @Expose
    @SerializedName("ItemDiscountAmount")
    private double itemDiscountAmount;
    @Expose
    @SerializedName("ItemDiscountPrice")
    private double itemDiscountPrice;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("ItemPrice")
    private double itemPrice;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("LateCancellationCharges")
    private double lateCancellationCharges;
    @Expose
    @SerializedName("LateCancellationSelected")
    private boolean lateCancellationSelected;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * The original slot stays in startDate, startTime and endTime while the new slot goes in
     * newStartDate, newStartTime and newEndTime; each setter writes only its own field, so setting
     * one group leaves the other unchanged.
     */
    @Expose
    @SerializedName("NewEndTime")
    private String newEndTime;
    /**
     * Has a setter but no getter here, so its value leaves this object only through Gson
     * serialization.
     */
    @Expose
    @SerializedName("NewItemID")
    private int newItemID;
    @Expose
    @SerializedName("NewStartDate")
    private String newStartDate;
    @Expose
    @SerializedName("NewStartTime")
    private String newStartTime;
    @Expose
    @SerializedName("Notes")
    private String notes;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;
    /**
     * Declared as an ArrayList of NewPaymentMode, so Gson rebuilds an ArrayList of that element
     * type from the field's generic type.
     */
    @Expose
    @SerializedName("PaymentModes")
    private ArrayList<NewPaymentMode> paymentModes;
    @Expose
    @SerializedName("PaymentReferenceNo")
    private int paymentReferenceNo;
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
     * Survives the JSON round trip with its exact digits and scale, so 12.50 comes back as 12.50.
     */
    @Expose
    @SerializedName("PromoGetDiscountValue")
    private BigDecimal promoGetDiscountValue;
    @Expose
    @SerializedName("RefundNow")
    private boolean refundNow;
    /**
     * SaleDetailID and SaleDetailId below are separate fields under separate keys, because Gson
     * matches keys case-sensitively; each has its own getter and setter, and setting one leaves
     * the other unchanged.
     */
    @Expose
    @SerializedName("SaleDetailID")
    private int saleDetailID;
    @Expose
    @SerializedName("SaleDetailId")
    private int saleDetailId;
    /**
     * Integer, so null means no per-item percentage was set, separate from 0.
     */
    @Expose
    @SerializedName("SaleDiscountPerItemPercentage")
    private Integer saleDiscountPerItemPercentage;
    @Expose
    @SerializedName("SaleID")
    private int saleID;
    @Expose
    @SerializedName("SaleTypeID")
    private int saleTypeID;
    /**
     * Gson rebuilds this as an ArrayList of ResourcesDetails, since the field's declared element
     * type is kept.
     */
    @Expose
    @SerializedName("Segments")
    private List<ResourcesDetails> segments;
    /**
     * One string rather than a list; nothing here splits or checks it.
     */
    @Expose
    @SerializedName("ServiceAddOnIds")
    private String serviceAddOnIds;
    @Expose
    @SerializedName("ServiceResheduleBenefit")
    private String serviceResheduleBenefit;
    @Expose
    @SerializedName("StaffId")
    private int staffId;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("TotalDue")
    private double totalDue;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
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

    public void setAppSourceTypeID(int appSourceTypeID) {
        this.appSourceTypeID = appSourceTypeID;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here and in the next
     * JSON written.
     */
    public void setBookedAddOnDetailList(List<Object> bookedAddOnDetailList) {
        this.bookedAddOnDetailList = bookedAddOnDetailList;
    }

    public void setCancellationFlatFee(boolean cancellationFlatFee) {
        this.cancellationFlatFee = cancellationFlatFee;
    }

    public boolean isCancellationLateRefundColumn() {
        return isCancellationLateRefundColumn;
    }

    public void setCancellationLateRefundColumn(boolean isCancellationLateRefundColumn) {
        this.isCancellationLateRefundColumn = isCancellationLateRefundColumn;
    }

    public void setCancellationRescheduleText(String cancellationRescheduleText) {
        this.cancellationRescheduleText = cancellationRescheduleText;
    }

    public boolean getChargeNow() {
        return chargeNow;
    }

    public void setChargeNow(boolean chargeNow) {
        this.chargeNow = chargeNow;
    }

    public double getChargesAmount() {
        return chargesAmount;
    }

    public void setChargesAmount(double chargesAmount) {
        this.chargesAmount = chargesAmount;
    }

    public int getCustomerBookingID() {
        return customerBookingID;
    }

    public void setCustomerBookingID(int customerBookingID) {
        this.customerBookingID = customerBookingID;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public Integer getCustomerMembershipID() {
        return customerMembershipID;
    }

    public void setCustomerMembershipID(Integer customerMembershipID) {
        this.customerMembershipID = customerMembershipID;
    }

    public void setCustomerPaymentGatewayID(int customerPaymentGatewayID) {
        this.customerPaymentGatewayID = customerPaymentGatewayID;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The accessor names keep the Is prefix of the field; Gson uses the SerializedName key, not
     * these names.
     */
    public boolean getIsBenefitConsumed() {
        return isBenefitConsumed;
    }

    public void setIsBenefitConsumed(boolean isBenefitConsumed) {
        this.isBenefitConsumed = isBenefitConsumed;
    }

    public Boolean getIsEarlyCancellationSelected() {
        return isEarlyCancellationSelected;
    }

    public void setIsEarlyCancellationSelected(Boolean isEarlyCancellationSelected) {
        this.isEarlyCancellationSelected = isEarlyCancellationSelected;
    }

    public void setItemDiscountAmount(double itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public double getItemDiscountPrice() {
        return itemDiscountPrice;
    }

    public void setItemDiscountPrice(double itemDiscountPrice) {
        this.itemDiscountPrice = itemDiscountPrice;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public void setItemTypeID(int itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public void setLateCancellationCharges(double lateCancellationCharges) {
        this.lateCancellationCharges = lateCancellationCharges;
    }

    public void setLateCancellationSelected(boolean lateCancellationSelected) {
        this.lateCancellationSelected = lateCancellationSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewEndTime() {
        return newEndTime;
    }

    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }

    public void setNewItemID(int newItemID) {
        this.newItemID = newItemID;
    }

    public String getNewStartDate() {
        return newStartDate;
    }

    public void setNewStartDate(String newStartDate) {
        this.newStartDate = newStartDate;
    }

    public String getNewStartTime() {
        return newStartTime;
    }

    public void setNewStartTime(String newStartTime) {
        this.newStartTime = newStartTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here and in the next
     * JSON written.
     */
    public void setPaymentModes(ArrayList<NewPaymentMode> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setPaymentReferenceNo(int paymentReferenceNo) {
        this.paymentReferenceNo = paymentReferenceNo;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public int getPromoCodeID() {
        return promoCodeID;
    }

    public void setPromoCodeID(int promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

    public int getPromoCodeTypeID() {
        return promoCodeTypeID;
    }

    public void setPromoCodeTypeID(int promoCodeTypeID) {
        this.promoCodeTypeID = promoCodeTypeID;
    }

    public int getPromoGetDiscountTypeID() {
        return promoGetDiscountTypeID;
    }

    public void setPromoGetDiscountTypeID(int promoGetDiscountTypeID) {
        this.promoGetDiscountTypeID = promoGetDiscountTypeID;
    }

    public BigDecimal getPromoGetDiscountValue() {
        return promoGetDiscountValue;
    }

    public void setPromoGetDiscountValue(BigDecimal promoGetDiscountValue) {
        this.promoGetDiscountValue = promoGetDiscountValue;
    }

    public boolean getRefundNow() {
        return refundNow;
    }

    public void setRefundNow(boolean refundNow) {
        this.refundNow = refundNow;
    }

    /**
     * Reads the SaleDetailID field; getSaleDetailId below reads the other one.
     */
    public int getSaleDetailID() {
        return saleDetailID;
    }

    public void setSaleDetailID(int saleDetailID) {
        this.saleDetailID = saleDetailID;
    }

    public int getSaleDetailId() {
        return saleDetailId;
    }

    public void setSaleDetailId(int saleDetailId) {
        this.saleDetailId = saleDetailId;
    }

    /**
     * May return null when no percentage was set; unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getSaleDiscountPerItemPercentage() {
        return saleDiscountPerItemPercentage;
    }

    public void setSaleDiscountPerItemPercentage(Integer saleDiscountPerItemPercentage) {
        this.saleDiscountPerItemPercentage = saleDiscountPerItemPercentage;
    }

    public int getSaleID() {
        return saleID;
    }

    public void setSaleID(int saleID) {
        this.saleID = saleID;
    }

    public int getSaleTypeID() {
        return saleTypeID;
    }

    public void setSaleTypeID(int saleTypeID) {
        this.saleTypeID = saleTypeID;
    }

    /**
     * Keeps the caller's list itself, as setPaymentModes does.
     */
    public void setSegments(List<ResourcesDetails> segments) {
        this.segments = segments;
    }

    public void setServiceAddOnIds(String serviceAddOnIds) {
        this.serviceAddOnIds = serviceAddOnIds;
    }

    public String getServiceResheduleBenefit() {
        return serviceResheduleBenefit;
    }

    public void setServiceResheduleBenefit(String serviceResheduleBenefit) {
        this.serviceResheduleBenefit = serviceResheduleBenefit;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the double as stored; nothing here derives it from price, discounts or charges.
     */
    public double getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(double totalDue) {
        this.totalDue = totalDue;
    }

}
