package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ServiceList implements Serializable {

    @Expose
    @SerializedName("SpecialInstructions")
    private String specialInstructions;
    @Expose
    @SerializedName("MinimumServicePackagePrice")
    private BigDecimal minimumServicePackagePrice;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private String totalTaxPercentage;
    @Expose
    @SerializedName("MembershipBenefit")
    private boolean membershipBenefit;
    @Expose
    @SerializedName("HasForm")
    private boolean hasForm;
    @Expose
    @SerializedName("CustomerEarnedPoints")
    private Integer customerEarnedPoints;
    @Expose
    @SerializedName("AmountSpent")
    private BigDecimal amountSpent;
    @Expose
    @SerializedName("GlobalRemainingSession")
    private Integer globalRemainingSession;
    @Expose
    @SerializedName("IsEnableWaitList")
    private boolean enableWaitList;
    @Expose
    @SerializedName("BenefitsSuspended")
    private Boolean benefitsSuspended;
    @Expose
    @SerializedName("MembershipStartDate")
    private String membershipStartDate;
    @Expose
    @SerializedName("MinimumDurationTypeId")
    private Integer minimumDurationTypeId;
    @Expose
    @SerializedName("ServiceCategoryID")
    private int serviceCategoryID;
    @Expose
    @SerializedName("DiscountPercentage")
    private String discountPercentage;
    @Expose
    @SerializedName("Free")
    private boolean free;
    @Expose
    @SerializedName("MinimumDurationValue")
    private String minimumDurationValue;
    @Expose
    @SerializedName("CustomerMembershipID")
    private Integer customerMembershipID;
    @Expose
    @SerializedName("IsWaitListCapacityReached")
    private boolean waitListCapacityReached;
    @Expose
    @SerializedName("MaximumDurationValue")
    private String maximumDurationValue;
    @Expose
    @SerializedName("Consumed")
    private Boolean consumed;
    @Expose
    @SerializedName("IsBooked")
    private boolean booked;
    @Expose
    @SerializedName("ShouldHidePriceOnline")
    private boolean shouldHidePriceOnline;
    @Expose
    @SerializedName("ServicePackageList")
    private List<ServicePackageList> servicePackageList;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("MemberBaseEarnPoints")
    private Integer memberBaseEarnPoints;
    @Expose
    @SerializedName("MaximumDurationTypeID")
    private Integer maximumDurationTypeID;
    @Expose
    @SerializedName("RemainingSession")
    private Integer remainingSession;
    @Expose
    @SerializedName("ServiceID")
    private int serviceID;
    @Expose
    @SerializedName("MinimumServicePackagePriceWithTax")
    private BigDecimal minimumServicePackagePriceWithTax;
    @Expose
    @SerializedName("MembershipEndDate")
    private String membershipEndDate;
    @Expose
    @SerializedName("Name")
    private String name;

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public BigDecimal getMinimumServicePackagePrice() {
        return minimumServicePackagePrice;
    }

    public String getDescription() {
        return description;
    }

    public String getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    public boolean getMembershipBenefit() {
        return membershipBenefit;
    }

    public boolean getHasForm() {
        return hasForm;
    }

    public Integer getCustomerEarnedPoints() {
        return customerEarnedPoints;
    }

    public BigDecimal getAmountSpent() {
        return amountSpent;
    }

    public Integer getGlobalRemainingSession() {
        return globalRemainingSession;
    }

    public boolean isEnableWaitList() {
        return enableWaitList;
    }

    public Boolean getBenefitsSuspended() {
        return benefitsSuspended;
    }

    public String getMembershipStartDate() {
        return membershipStartDate;
    }

    public Integer getMinimumDurationTypeId() {
        return minimumDurationTypeId;
    }

    public int getServiceCategoryID() {
        return serviceCategoryID;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public boolean getFree() {
        return free;
    }

    public String getMinimumDurationValue() {
        return minimumDurationValue;
    }

    public Integer getCustomerMembershipID() {
        return customerMembershipID;
    }

    public boolean isWaitListCapacityReached() {
        return waitListCapacityReached;
    }

    public String getMaximumDurationValue() {
        return maximumDurationValue;
    }

    public Boolean getConsumed() {
        return consumed;
    }

    public boolean isBooked() {
        return booked;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }

    public boolean getShouldHidePriceOnline() {
        return shouldHidePriceOnline;
    }

    public List<ServicePackageList> getServicePackageList() {
        return servicePackageList;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Integer getMemberBaseEarnPoints() {
        return memberBaseEarnPoints;
    }

    public Integer getMaximumDurationTypeID() {
        return maximumDurationTypeID;
    }

    public Integer getRemainingSession() {
        return remainingSession;
    }

    public int getServiceID() {
        return serviceID;
    }

    public BigDecimal getMinimumServicePackagePriceWithTax() {
        return minimumServicePackagePriceWithTax;
    }

    public String getMembershipEndDate() {
        return membershipEndDate;
    }

    public String getName() {
        return name;
    }

    /**
     * A "from" price only means something when the service has more than one package.
     */
    public boolean shouldHideFrom() {
        return servicePackageList == null || servicePackageList.size() <= 1;
    }

}
