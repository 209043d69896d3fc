/*
 * Parse target for one booked item of a member. It is used both inside MemberBookedModel's list
 * and as BookingDetailResponseModel's single result. It carries item, sale, service and booking
 * ids, prices and amounts, promo details, timing strings, a stream link, form flags, cancellation
 * and reschedule settings, and add-on lists. Gson fills every field from its PascalCase key;
 * absent keys leave ints at 0, booleans false and references null. Only the check-in state and the
 * two item cancellation flags have setters, so those are the only values callers can change after
 * parsing.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MemberBookedResult implements Serializable {

    /**
     * Money fields use BigDecimal for exact decimals. AmountPaid, ItemPrice, ItemDiscountedPrice,
     * CancellationLateCharges, PromoGetDiscountValue and TotalDue are null whenever the response
     * leaves them out. Check for null before any arithmetic or compareTo call.
     */
    @Expose
    @SerializedName("AmountPaid")
    private BigDecimal amountPaid;
    /**
     * Typed as List<Object>, so Gson has no element class and fills the list with its generic
     * forms. JSON objects become maps, numbers become Double, text becomes String and true or
     * false becomes Boolean. Callers must cast each element accordingly.
     */
    @Expose
    @SerializedName("BookedAddOnDetailList")
    private List<Object> bookedAddOnDetailList;
    @Expose
    @SerializedName("BookingId")
    private int bookingId;
    @Expose
    @SerializedName("BookingStatusTypeName")
    private String bookingStatusTypeName;
    /**
     * CancelBefore and CancelBeforeDurationTypeID are separate ints read from separate keys. This
     * class does not combine them or turn them into a time span; that is left to callers.
     */
    @Expose
    @SerializedName("CancelBefore")
    private int cancelBefore;
    @Expose
    @SerializedName("CancelBeforeDurationTypeID")
    private int cancelBeforeDurationTypeID;
    /**
     * Each cancellation flag is a plain boolean copied from the response, and a missing key reads
     * as false. No rule in this class relates the early, late, benefit, flat-fee or policy flags
     * to one another.
     */
    @Expose
    @SerializedName("CancellationEarly")
    private boolean cancellationEarly;
    @Expose
    @SerializedName("CancellationEarlyBenefit")
    private boolean cancellationEarlyBenefit;
    @Expose
    @SerializedName("CancellationEarlyDisplayText")
    private String cancellationEarlyDisplayText;
    @Expose
    @SerializedName("CancellationLate")
    private boolean cancellationLate;
    @Expose
    @SerializedName("CancellationLateBenefit")
    private boolean cancellationLateBenefit;
    /**
     * Unlike the boolean flags around it, this is an amount. It stays null, not zero, when the key
     * is absent.
     */
    @Expose
    @SerializedName("CancellationLateCharges")
    private BigDecimal cancellationLateCharges;
    @Expose
    @SerializedName("CancellationLateDisplayText")
    private String cancellationLateDisplayText;
    @Expose
    @SerializedName("CancellationLateFlatFee")
    private boolean cancellationLateFlatFee;
    @Expose
    @SerializedName("CancellationLatePaymentChargeInstantly")
    private boolean cancellationLatePaymentChargeInstantly;
    @Expose
    @SerializedName("CancellationLateRefundColumn")
    private boolean cancellationLateRefundColumn;
    @Expose
    @SerializedName("CancellationPolicy")
    private boolean cancellationPolicy;
    /**
     * One of only three fields with a setter, so it can be overwritten after parsing. The change
     * lives only in this object.
     */
    @Expose
    @SerializedName("CheckedIn")
    private boolean checkedIn;
    @Expose
    @SerializedName("ClassRescheduleLimitExceed")
    private boolean classRescheduleLimitExceed;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("DefaultHideDurationOnline")
    private boolean defaultHideDurationOnline;
    /**
     * Start date, start time and end time stay raw Strings with no parsing. Any comparison,
     * sorting or formatting has to be done by callers.
     */
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("HasForm")
    private boolean hasForm;
    @Expose
    @SerializedName("HasMandatoryForm")
    private boolean hasMandatoryForm;
    @Expose
    @SerializedName("HasUnSubmittedForm")
    private boolean hasUnSubmittedForm;
    @Expose
    @SerializedName("ItemDiscountedPrice")
    private BigDecimal itemDiscountedPrice;
    @Expose
    @SerializedName("IsItemEarlyCancellation")
    private boolean isItemEarlyCancellation;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("IsItemLateCancellation")
    private boolean isItemLateCancellation;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("ItemPrice")
    private BigDecimal itemPrice;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("ItemTypeName")
    private String itemTypeName;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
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
    @Expose
    @SerializedName("PromoGetDiscountValue")
    private BigDecimal promoGetDiscountValue;
    /**
     * Two ints from two keys, mirroring CancelBefore and its duration type; nothing here combines
     * them.
     */
    @Expose
    @SerializedName("RescheduleEndsBefore")
    private int rescheduleEndsBefore;
    @Expose
    @SerializedName("RescheduleEndsBeforeDurationType")
    private int rescheduleEndsBeforeDurationType;
    @Expose
    @SerializedName("RescheduleOn")
    private boolean rescheduleOn;
    @Expose
    @SerializedName("SaleDetailId")
    private int saleDetailId;
    /**
     * Declared as an int. Gson reads a whole number such as 12 directly, but a fractional value
     * such as 12.5 makes parsing fail with an exception instead of being rounded.
     */
    @Expose
    @SerializedName("SaleDiscountPerItemPercentage")
    private int saleDiscountPerItemPercentage;
    @Expose
    @SerializedName("SaleID")
    private int saleID;
    @Expose
    @SerializedName("SaleStatusTypeName")
    private String saleStatusTypeName;
    /**
     * A list of Strings, unlike BookedAddOnDetailList's untyped elements. Gson expects a JSON
     * array of strings here and fails on other element shapes.
     */
    @Expose
    @SerializedName("ServiceAddOn")
    private List<String> serviceAddOn;
    @Expose
    @SerializedName("ServiceID")
    private int serviceID;
    @Expose
    @SerializedName("ServiceRescheduleLimitExceed")
    private boolean serviceRescheduleLimitExceed;
    @Expose
    @SerializedName("ShowAsEvent")
    private boolean showAsEvent;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    /**
     * Held exactly as received, with no validation or parsing.
     */
    @Expose
    @SerializedName("StreamLink")
    private String streamLink;
    @Expose
    @SerializedName("TotalDue")
    private BigDecimal totalDue;

    /**
     * Getters return the stored references. The lists from getBookedAddOnDetailList and
     * getServiceAddOn are the parsed lists themselves and may be null.
     */
    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    public List<Object> getBookedAddOnDetailList() {
        return bookedAddOnDetailList;
    }

    public int getBookingId() {
        return bookingId;
    }

    public String getBookingStatusTypeName() {
        return bookingStatusTypeName;
    }

    public int getCancelBefore() {
        return cancelBefore;
    }

    public int getCancelBeforeDurationTypeID() {
        return cancelBeforeDurationTypeID;
    }

    /**
     * Boolean getters here are named getX rather than isX; the only exceptions are the two item
     * cancellation accessors further down.
     */
    public boolean getCancellationEarly() {
        return cancellationEarly;
    }

    public boolean getCancellationEarlyBenefit() {
        return cancellationEarlyBenefit;
    }

    public String getCancellationEarlyDisplayText() {
        return cancellationEarlyDisplayText;
    }

    public boolean getCancellationLate() {
        return cancellationLate;
    }

    public boolean getCancellationLateBenefit() {
        return cancellationLateBenefit;
    }

    public BigDecimal getCancellationLateCharges() {
        return cancellationLateCharges;
    }

    public String getCancellationLateDisplayText() {
        return cancellationLateDisplayText;
    }

    public boolean getCancellationLateFlatFee() {
        return cancellationLateFlatFee;
    }

    public boolean getCancellationLatePaymentChargeInstantly() {
        return cancellationLatePaymentChargeInstantly;
    }

    public boolean getCancellationLateRefundColumn() {
        return cancellationLateRefundColumn;
    }

    public boolean getCancellationPolicy() {
        return cancellationPolicy;
    }

    public boolean getCheckedIn() {
        return checkedIn;
    }

    /**
     * Overwrites the parsed check-in value. Apart from this, only the item early and late
     * cancellation setters can change the object after parsing.
     */
    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public boolean getClassRescheduleLimitExceed() {
        return classRescheduleLimitExceed;
    }

    public int getCustomerMembershipID() {
        return customerMembershipID;
    }

    public boolean getDefaultHideDurationOnline() {
        return defaultHideDurationOnline;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean getHasForm() {
        return hasForm;
    }

    public boolean getHasMandatoryForm() {
        return hasMandatoryForm;
    }

    public boolean getHasUnSubmittedForm() {
        return hasUnSubmittedForm;
    }

    public BigDecimal getItemDiscountedPrice() {
        return itemDiscountedPrice;
    }

    public boolean isItemEarlyCancellation() {
        return isItemEarlyCancellation;
    }

    public void setItemEarlyCancellation(boolean isItemEarlyCancellation) {
        this.isItemEarlyCancellation = isItemEarlyCancellation;
    }

    public int getItemID() {
        return itemID;
    }

    public boolean isItemLateCancellation() {
        return isItemLateCancellation;
    }

    public void setItemLateCancellation(boolean isItemLateCancellation) {
        this.isItemLateCancellation = isItemLateCancellation;
    }

    public String getItemName() {
        return itemName;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public String getMembershipName() {
        return membershipName;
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

    public int getRescheduleEndsBefore() {
        return rescheduleEndsBefore;
    }

    public int getRescheduleEndsBeforeDurationType() {
        return rescheduleEndsBeforeDurationType;
    }

    public boolean getRescheduleOn() {
        return rescheduleOn;
    }

    public int getSaleDetailId() {
        return saleDetailId;
    }

    public int getSaleDiscountPerItemPercentage() {
        return saleDiscountPerItemPercentage;
    }

    public int getSaleID() {
        return saleID;
    }

    public String getSaleStatusTypeName() {
        return saleStatusTypeName;
    }

    public List<String> getServiceAddOn() {
        return serviceAddOn;
    }

    public int getServiceID() {
        return serviceID;
    }

    public boolean getServiceRescheduleLimitExceed() {
        return serviceRescheduleLimitExceed;
    }

    public boolean getShowAsEvent() {
        return showAsEvent;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStreamLink() {
        return streamLink;
    }

    public BigDecimal getTotalDue() {
        return totalDue;
    }

}
