package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MemberBookedResult implements Serializable {

    @Expose
    @SerializedName("BookingStatusTypeName")
    private String bookingStatusTypeName;
    @Expose
    @SerializedName("PromoCode")
    private String promoCode;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("IsItemEarlyCancellation")
    private boolean itemEarlyCancellation;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("CancellationLateFlatFee")
    private boolean cancellationLateFlatFee;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;
    @Expose
    @SerializedName("RescheduleOn")
    private boolean rescheduleOn;
    @Expose
    @SerializedName("PromoCodeTypeID")
    private int promoCodeTypeID;
    @Expose
    @SerializedName("BookedAddOnDetailList")
    private List<Object> bookedAddOnDetailList;
    @Expose
    @SerializedName("ItemDiscountedPrice")
    private BigDecimal itemDiscountedPrice;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("HasForm")
    private boolean hasForm;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("PromoGetDiscountValue")
    private String promoGetDiscountValue;
    @Expose
    @SerializedName("IsItemLateCancellation")
    private boolean itemLateCancellation;
    @Expose
    @SerializedName("CancellationEarly")
    private boolean cancellationEarly;
    @Expose
    @SerializedName("CancellationLateRefundColumn")
    private boolean cancellationLateRefundColumn;
    @Expose
    @SerializedName("DefaultHideDurationOnline")
    private boolean defaultHideDurationOnline;
    @Expose
    @SerializedName("SaleStatusTypeName")
    private String saleStatusTypeName;
    @Expose
    @SerializedName("SaleID")
    private int saleID;
    @Expose
    @SerializedName("StreamLink")
    private String streamLink;
    @Expose
    @SerializedName("BookingId")
    private int bookingId;
    @Expose
    @SerializedName("CancellationLatePaymentChargeInstantly")
    private boolean cancellationLatePaymentChargeInstantly;
    @Expose
    @SerializedName("RescheduleEndsBeforeDurationType")
    private String rescheduleEndsBeforeDurationType;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("CancellationLateDisplayText")
    private String cancellationLateDisplayText;
    @Expose
    @SerializedName("HasUnSubmittedForm")
    private boolean hasUnSubmittedForm;
    @Expose
    @SerializedName("CancellationEarlyDisplayText")
    private String cancellationEarlyDisplayText;
    @Expose
    @SerializedName("ItemPrice")
    private BigDecimal itemPrice;
    @Expose
    @SerializedName("SaleDiscountPerItemPercentage")
    private int saleDiscountPerItemPercentage;
    @Expose
    @SerializedName("CancellationEarlyBenefit")
    private String cancellationEarlyBenefit;
    @Expose
    @SerializedName("HasMandatoryForm")
    private boolean hasMandatoryForm;
    @Expose
    @SerializedName("TotalDue")
    private String totalDue;
    @Expose
    @SerializedName("ShowAsEvent")
    private boolean showAsEvent;
    @Expose
    @SerializedName("CheckedIn")
    private boolean checkedIn;
    @Expose
    @SerializedName("ServiceAddOn")
    private List<String> serviceAddOn;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("PromoGetDiscountTypeID")
    private int promoGetDiscountTypeID;
    @Expose
    @SerializedName("CancellationLate")
    private boolean cancellationLate;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("RescheduleEndsBefore")
    private int rescheduleEndsBefore;
    @Expose
    @SerializedName("ServiceRescheduleLimitExceed")
    private boolean serviceRescheduleLimitExceed;
    @Expose
    @SerializedName("ItemTypeName")
    private String itemTypeName;
    @Expose
    @SerializedName("ServiceID")
    private int serviceID;
    @Expose
    @SerializedName("CancelBeforeDurationTypeID")
    private int cancelBeforeDurationTypeID;
    @Expose
    @SerializedName("CancellationPolicy")
    private boolean cancellationPolicy;
    @Expose
    @SerializedName("AmountPaid")
    private BigDecimal amountPaid;
    @Expose
    @SerializedName("CancellationLateBenefit")
    private String cancellationLateBenefit;
    @Expose
    @SerializedName("SaleDetailId")
    private int saleDetailId;
    @Expose
    @SerializedName("CancellationLateCharges")
    private BigDecimal cancellationLateCharges;
    @Expose
    @SerializedName("ClassRescheduleLimitExceed")
    private boolean classRescheduleLimitExceed;
    @Expose
    @SerializedName("CancelBefore")
    private String cancelBefore;

    public String getBookingStatusTypeName() {
        return bookingStatusTypeName;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isItemEarlyCancellation() {
        return itemEarlyCancellation;
    }

    public void setItemEarlyCancellation(boolean itemEarlyCancellation) {
        this.itemEarlyCancellation = itemEarlyCancellation;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean getCancellationLateFlatFee() {
        return cancellationLateFlatFee;
    }

    public int getPromoCodeID() {
        return promoCodeID;
    }

    public boolean getRescheduleOn() {
        return rescheduleOn;
    }

    public int getPromoCodeTypeID() {
        return promoCodeTypeID;
    }

    public List<Object> getBookedAddOnDetailList() {
        return bookedAddOnDetailList;
    }

    public BigDecimal getItemDiscountedPrice() {
        return itemDiscountedPrice;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public boolean getHasForm() {
        return hasForm;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getPromoGetDiscountValue() {
        return promoGetDiscountValue;
    }

    public boolean isItemLateCancellation() {
        return itemLateCancellation;
    }

    public void setItemLateCancellation(boolean itemLateCancellation) {
        this.itemLateCancellation = itemLateCancellation;
    }

    public boolean getCancellationEarly() {
        return cancellationEarly;
    }

    public boolean getCancellationLateRefundColumn() {
        return cancellationLateRefundColumn;
    }

    public boolean getDefaultHideDurationOnline() {
        return defaultHideDurationOnline;
    }

    public String getSaleStatusTypeName() {
        return saleStatusTypeName;
    }

    public int getSaleID() {
        return saleID;
    }

    public String getStreamLink() {
        return streamLink;
    }

    public int getBookingId() {
        return bookingId;
    }

    public boolean getCancellationLatePaymentChargeInstantly() {
        return cancellationLatePaymentChargeInstantly;
    }

    public String getRescheduleEndsBeforeDurationType() {
        return rescheduleEndsBeforeDurationType;
    }

    public int getCustomerMembershipID() {
        return customerMembershipID;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCancellationLateDisplayText() {
        return cancellationLateDisplayText;
    }

    public boolean getHasUnSubmittedForm() {
        return hasUnSubmittedForm;
    }

    public String getCancellationEarlyDisplayText() {
        return cancellationEarlyDisplayText;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public int getSaleDiscountPerItemPercentage() {
        return saleDiscountPerItemPercentage;
    }

    public String getCancellationEarlyBenefit() {
        return cancellationEarlyBenefit;
    }

    public boolean getHasMandatoryForm() {
        return hasMandatoryForm;
    }

    public String getTotalDue() {
        return totalDue;
    }

    public boolean getShowAsEvent() {
        return showAsEvent;
    }

    public boolean getCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public List<String> getServiceAddOn() {
        return serviceAddOn;
    }

    public int getItemID() {
        return itemID;
    }

    public int getPromoGetDiscountTypeID() {
        return promoGetDiscountTypeID;
    }

    public boolean getCancellationLate() {
        return cancellationLate;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public int getRescheduleEndsBefore() {
        return rescheduleEndsBefore;
    }

    public boolean getServiceRescheduleLimitExceed() {
        return serviceRescheduleLimitExceed;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public int getServiceID() {
        return serviceID;
    }

    public int getCancelBeforeDurationTypeID() {
        return cancelBeforeDurationTypeID;
    }

    public boolean getCancellationPolicy() {
        return cancellationPolicy;
    }

    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    public String getCancellationLateBenefit() {
        return cancellationLateBenefit;
    }

    public int getSaleDetailId() {
        return saleDetailId;
    }

    public BigDecimal getCancellationLateCharges() {
        return cancellationLateCharges;
    }

    public boolean getClassRescheduleLimitExceed() {
        return classRescheduleLimitExceed;
    }

    public String getCancelBefore() {
        return cancelBefore;
    }

}
