/*
 * Gson-mapped service package with name and ID, price, discount price and percentage, tax,
 * duration, session counter, membership and consumption flags, restricted days, and a start date
 * and time. Setters let price, start date, start time, end time and a local checked flag change
 * after parsing, so a package object can be altered in place.
 */
package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ServicePackageList implements Serializable {

    @Expose
    @SerializedName("BenefitsSuspended")
    private boolean benefitsSuspended;
    private boolean checked;
    @Expose
    @SerializedName("Consumed")
    private boolean consumed;
    /**
     * Primitive int, so a missing or null CustomerMembershipId leaves 0 here, while ServiceList
     * keeps a boxed Integer that can be null.
     */
    @Expose
    @SerializedName("CustomerMembershipId")
    private int customerMembershipId;
    @Expose
    @SerializedName("DiscountPercentage")
    private BigDecimal discountPercentage;
    @Expose
    @SerializedName("DiscountPrice")
    private BigDecimal discountPrice;
    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("DurationTypeName")
    private String durationTypeName;
    @Expose
    @SerializedName("DurationValue")
    private int durationValue;
    /**
     * endTime, startDate and startTime have setters but no getters, so inside this class they are
     * read only through Gson or other reflection.
     */
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("IsFree")
    private boolean isFree;
    @Expose
    @SerializedName("HideDurationOnline")
    private boolean hideDurationOnline;
    @Expose
    @SerializedName("IsMembershipBenefit")
    private boolean isMembershipBenefit;
    /**
     * setPrice replaces the parsed value, and getPrice then returns the new one; discountPrice and
     * the tax percentage are not recomputed to match it.
     */
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    /**
     * The only boxed number in this class, so it stays null when RemainingSession is absent
     * instead of falling back to 0.
     */
    @Expose
    @SerializedName("RemainingSession")
    private Integer remainingSession;
    /**
     * Kept as the raw string from the JSON; nothing here splits or checks its contents.
     */
    @Expose
    @SerializedName("RestrictedDays")
    private String restrictedDays;
    @Expose
    @SerializedName("ServicePackageID")
    private int servicePackageID;
    @Expose
    @SerializedName("ServicePackageName")
    private String servicePackageName;
    @Expose
    @SerializedName("ShouldHidePriceOnline")
    private boolean shouldHidePriceOnline;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private BigDecimal totalTaxPercentage;

    public boolean getBenefitsSuspended() {
        return benefitsSuspended;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getConsumed() {
        return consumed;
    }

    public int getCustomerMembershipId() {
        return customerMembershipId;
    }

    public BigDecimal getDiscountPercentage() {
        return discountPercentage;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public int getDurationTypeID() {
        return durationTypeID;
    }

    public String getDurationTypeName() {
        return durationTypeName;
    }

    public int getDurationValue() {
        return durationValue;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean getHideDurationOnline() {
        return hideDurationOnline;
    }

    public boolean isMembershipBenefit() {
        return isMembershipBenefit;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getRemainingSession() {
        return remainingSession;
    }

    public String getRestrictedDays() {
        return restrictedDays;
    }

    public int getServicePackageID() {
        return servicePackageID;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public boolean getShouldHidePriceOnline() {
        return shouldHidePriceOnline;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public BigDecimal getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

}
