package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class MembershipSearchList implements Serializable {

    @Expose
    @SerializedName("DurationTypeID")
    private Integer durationTypeID;
    @Expose
    @SerializedName("MembershipCategoryID")
    private int membershipCategoryID;
    @Expose
    @SerializedName("IsCustomerSoldOut")
    private boolean customerSoldOut;
    @Expose
    @SerializedName("IsSoldOut")
    private boolean soldOut;
    @Expose
    @SerializedName("ShouldHidePriceOnline")
    private boolean shouldHidePriceOnline;
    @Expose
    @SerializedName("RecurringPriceInclusiveOfTax")
    private BigDecimal recurringPriceInclusiveOfTax;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("SinglePriceInclusiveOfTax")
    private BigDecimal singlePriceInclusiveOfTax;
    @Expose
    @SerializedName("IsEnquired")
    private boolean isEnquired;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;

    public Integer getDurationTypeID() {
        return durationTypeID;
    }

    public int getMembershipCategoryID() {
        return membershipCategoryID;
    }

    public boolean isCustomerSoldOut() {
        return customerSoldOut;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public boolean getShouldHidePriceOnline() {
        return shouldHidePriceOnline;
    }

    public BigDecimal getRecurringPriceInclusiveOfTax() {
        return recurringPriceInclusiveOfTax;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getSinglePriceInclusiveOfTax() {
        return singlePriceInclusiveOfTax;
    }

    public boolean getIsEnquired() {
        return isEnquired;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getMembershipName() {
        return membershipName;
    }

}
