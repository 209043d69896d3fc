/*
 * Gson-mapped bookable service: identity and category, text and image, prices with tax and
 * discount, membership-benefit and session counters, duration limits, form and wait-list flags,
 * and its list of packages. After parsing, every field is read-only except the booked flag, which
 * has a setter. shouldHideFrom reads the package list's size to decide whether a "from" price
 * applies.
 */
package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ServiceList implements Serializable {

    /**
     * BigDecimal keeps the JSON decimal exactly, with no binary rounding; it is null when
     * AmountSpent is absent, as with the other BigDecimal fields.
     */
    @Expose
    @SerializedName("AmountSpent")
    private BigDecimal amountSpent;
    /**
     * Boxed Boolean, like consumed below, so an absent key reads back as null; a direct unboxing
     * in an if throws NullPointerException.
     */
    @Expose
    @SerializedName("BenefitsSuspended")
    private Boolean benefitsSuspended;
    /**
     * Starts as the parsed IsBooked value, but setBooked can overwrite it, after which it no
     * longer mirrors the server data.
     */
    @Expose
    @SerializedName("IsBooked")
    private boolean isBooked;
    @Expose
    @SerializedName("Consumed")
    private Boolean consumed;
    /**
     * This and the other Integer fields stay null when the JSON omits them, which tells them apart
     * from an explicit zero; the primitive int and boolean fields fall back to 0 or false instead.
     */
    @Expose
    @SerializedName("CustomerEarnedPoints")
    private Integer customerEarnedPoints;
    @Expose
    @SerializedName("CustomerMembershipID")
    private Integer customerMembershipID;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("DiscountPercentage")
    private BigDecimal discountPercentage;
    @Expose
    @SerializedName("IsEnableWaitList")
    private boolean isEnableWaitList;
    @Expose
    @SerializedName("Free")
    private boolean free;
    @Expose
    @SerializedName("GlobalRemainingSession")
    private Integer globalRemainingSession;
    @Expose
    @SerializedName("HasForm")
    private boolean hasForm;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("MaximumDurationTypeID")
    private Integer maximumDurationTypeID;
    @Expose
    @SerializedName("MaximumDurationValue")
    private Integer maximumDurationValue;
    @Expose
    @SerializedName("MemberBaseEarnPoints")
    private Integer memberBaseEarnPoints;
    /**
     * The field drops the Is prefix while the key keeps it, so the field can be renamed as long as
     * the SerializedName stays.
     */
    @Expose
    @SerializedName("IsMembershipBenefit")
    private boolean membershipBenefit;
    /**
     * Start and end dates are kept as the raw strings from the JSON; no parsing or format check
     * happens here.
     */
    @Expose
    @SerializedName("MembershipEndDate")
    private String membershipEndDate;
    @Expose
    @SerializedName("MembershipStartDate")
    private String membershipStartDate;
    /**
     * The key ends in Id, not ID as in MaximumDurationTypeID. Gson matches keys case-sensitively,
     * so the annotation must copy the server's spelling exactly.
     */
    @Expose
    @SerializedName("MinimumDurationTypeId")
    private Integer minimumDurationTypeId;
    @Expose
    @SerializedName("MinimumDurationValue")
    private Integer minimumDurationValue;
    @Expose
    @SerializedName("MinimumServicePackagePrice")
    private BigDecimal minimumServicePackagePrice;
    /**
     * The price with tax is parsed as its own value; nothing here derives it from
     * minimumServicePackagePrice and totalTaxPercentage.
     */
    @Expose
    @SerializedName("MinimumServicePackagePriceWithTax")
    private BigDecimal minimumServicePackagePriceWithTax;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("RemainingSession")
    private Integer remainingSession;
    @Expose
    @SerializedName("ServiceCategoryID")
    private int serviceCategoryID;
    @Expose
    @SerializedName("ServiceID")
    private int serviceID;
    /**
     * Null when the JSON omits ServicePackageList. shouldHideFrom handles that case, but
     * getServicePackageList returns the null as it is.
     */
    @Expose
    @SerializedName("ServicePackageList")
    private List<ServicePackageList> servicePackageList;
    /**
     * Each package in servicePackageList has its own ShouldHidePriceOnline flag, and this one does
     * not override theirs in this class.
     */
    @Expose
    @SerializedName("ShouldHidePriceOnline")
    private boolean shouldHidePriceOnline;
    @Expose
    @SerializedName("SpecialInstructions")
    private String specialInstructions;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private BigDecimal totalTaxPercentage;
    @Expose
    @SerializedName("IsWaitListCapacityReached")
    private boolean isWaitListCapacityReached;

    public BigDecimal getAmountSpent() {
        return amountSpent;
    }

    public Boolean getBenefitsSuspended() {
        return benefitsSuspended;
    }

    public boolean isBooked() {
        return isBooked;
    }

    public void setBooked(boolean isBooked) {
        this.isBooked = isBooked;
    }

    public Boolean getConsumed() {
        return consumed;
    }

    public Integer getCustomerEarnedPoints() {
        return customerEarnedPoints;
    }

    public Integer getCustomerMembershipID() {
        return customerMembershipID;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getDiscountPercentage() {
        return discountPercentage;
    }

    public boolean isEnableWaitList() {
        return isEnableWaitList;
    }

    public boolean getFree() {
        return free;
    }

    public Integer getGlobalRemainingSession() {
        return globalRemainingSession;
    }

    public boolean getHasForm() {
        return hasForm;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Integer getMaximumDurationTypeID() {
        return maximumDurationTypeID;
    }

    public Integer getMaximumDurationValue() {
        return maximumDurationValue;
    }

    public Integer getMemberBaseEarnPoints() {
        return memberBaseEarnPoints;
    }

    public boolean getMembershipBenefit() {
        return membershipBenefit;
    }

    public String getMembershipEndDate() {
        return membershipEndDate;
    }

    public String getMembershipStartDate() {
        return membershipStartDate;
    }

    public Integer getMinimumDurationTypeId() {
        return minimumDurationTypeId;
    }

    public Integer getMinimumDurationValue() {
        return minimumDurationValue;
    }

    public BigDecimal getMinimumServicePackagePrice() {
        return minimumServicePackagePrice;
    }

    public BigDecimal getMinimumServicePackagePriceWithTax() {
        return minimumServicePackagePriceWithTax;
    }

    public String getName() {
        return name;
    }

    public Integer getRemainingSession() {
        return remainingSession;
    }

    public int getServiceCategoryID() {
        return serviceCategoryID;
    }

    public int getServiceID() {
        return serviceID;
    }

    public List<ServicePackageList> getServicePackageList() {
        return servicePackageList;
    }

    public boolean getShouldHidePriceOnline() {
        return shouldHidePriceOnline;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public BigDecimal getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    public boolean isWaitListCapacityReached() {
        return isWaitListCapacityReached;
    }

    /**
     * A "from" price only means something when the service has more than one package.
     */
    public boolean shouldHideFrom() {
        // A null list, an empty list or a list of one all return true; with two packages size() is
        // 2, so 2 <= 1 is false and the from price is not hidden.
        return servicePackageList == null || servicePackageList.size() <= 1;
    }
}
