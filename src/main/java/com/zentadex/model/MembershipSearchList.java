/*
 * One membership entry in a search reply: name, description, image path, category, ID, single and
 * recurring prices, and flags for sold-out, enquiry and price hiding. Gson fills it and getters
 * read it back; membershipID is the one value with a setter.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class MembershipSearchList implements Serializable {

    /**
     * IsCustomerSoldOut and IsSoldOut are mapped to separate flags, and either can be true while
     * the other is false.
     */
    @Expose
    @SerializedName("IsCustomerSoldOut")
    private boolean isCustomerSoldOut;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Boxed Integer, so a missing or null DurationTypeID stays null. Unboxing getDurationTypeID()
     * into an int then throws NullPointerException.
     */
    @Expose
    @SerializedName("DurationTypeID")
    private Integer durationTypeID;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("IsEnquired")
    private boolean isEnquired;
    @Expose
    @SerializedName("MembershipCategoryID")
    private int membershipCategoryID;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    /**
     * Prices are BigDecimal and null when absent, so check them before formatting or comparing.
     */
    @Expose
    @SerializedName("RecurringPriceInclusiveOfTax")
    private BigDecimal recurringPriceInclusiveOfTax;
    @Expose
    @SerializedName("ShouldHidePriceOnline")
    private boolean shouldHidePriceOnline;
    @Expose
    @SerializedName("SinglePriceInclusiveOfTax")
    private BigDecimal singlePriceInclusiveOfTax;
    @Expose
    @SerializedName("IsSoldOut")
    private boolean isSoldOut;

    public boolean isCustomerSoldOut() {
        return isCustomerSoldOut;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDurationTypeID() {
        return durationTypeID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean getIsEnquired() {
        return isEnquired;
    }

    public int getMembershipCategoryID() {
        return membershipCategoryID;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public BigDecimal getRecurringPriceInclusiveOfTax() {
        return recurringPriceInclusiveOfTax;
    }

    public boolean getShouldHidePriceOnline() {
        return shouldHidePriceOnline;
    }

    public BigDecimal getSinglePriceInclusiveOfTax() {
        return singlePriceInclusiveOfTax;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }


    /**
     * Declared after the getters; the setter lets code change the ID after deserialization.
     */
    @Expose
    @SerializedName("MembershipID")
    private int membershipID;

    public int getMembershipID() {
        return membershipID;
    }

    public void setMembershipID(int membershipID) {
        this.membershipID = membershipID;
    }
}
