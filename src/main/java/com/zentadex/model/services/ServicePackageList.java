package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ServicePackageList implements Serializable {

    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("Consumed")
    private boolean consumed;
    @Expose
    @SerializedName("IsFree")
    private boolean free;
    @Expose
    @SerializedName("DiscountPrice")
    private BigDecimal discountPrice;
    @Expose
    @SerializedName("DurationValue")
    private String durationValue;
    @Expose
    @SerializedName("HideDurationOnline")
    private boolean hideDurationOnline;
    @Expose
    @SerializedName("BenefitsSuspended")
    private boolean benefitsSuspended;
    @Expose
    @SerializedName("IsMembershipBenefit")
    private boolean membershipBenefit;
    @Expose
    @SerializedName("DurationTypeName")
    private String durationTypeName;
    @Expose
    @SerializedName("RemainingSession")
    private String remainingSession;
    @Expose
    @SerializedName("ServicePackageID")
    private int servicePackageID;
    @Expose
    @SerializedName("ShouldHidePriceOnline")
    private boolean shouldHidePriceOnline;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private BigDecimal totalTaxPercentage;
    @Expose
    @SerializedName("DiscountPercentage")
    private Integer discountPercentage;
    @Expose
    @SerializedName("RestrictedDays")
    private List<Object> restrictedDays;
    @Expose
    @SerializedName("CustomerMembershipId")
    private int customerMembershipId;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("ServicePackageName")
    private String servicePackageName;
    private boolean checked;

    public int getDurationTypeID() {
        return durationTypeID;
    }

    public boolean getConsumed() {
        return consumed;
    }

    public boolean isFree() {
        return free;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public String getDurationValue() {
        return durationValue;
    }

    public boolean getHideDurationOnline() {
        return hideDurationOnline;
    }

    public boolean getBenefitsSuspended() {
        return benefitsSuspended;
    }

    public boolean isMembershipBenefit() {
        return membershipBenefit;
    }

    public String getDurationTypeName() {
        return durationTypeName;
    }

    public String getRemainingSession() {
        return remainingSession;
    }

    public int getServicePackageID() {
        return servicePackageID;
    }

    public boolean getShouldHidePriceOnline() {
        return shouldHidePriceOnline;
    }

    public BigDecimal getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public List<Object> getRestrictedDays() {
        return restrictedDays;
    }

    public int getCustomerMembershipId() {
        return customerMembershipId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
