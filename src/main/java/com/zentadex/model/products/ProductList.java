/*
 * Holds one product row of a listing: identity, text, image, prices, stock and membership-benefit
 * state, all filled by Gson from the keys named on each field. Boxed Boolean and Integer fields
 * stay null when their keys are missing, while primitive ones fall back to false or 0, so only the
 * boxed ones can tell a missing value from a false or zero one.
 */
package com.zentadex.model.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ProductList implements Serializable {

    /**
     * Boxed, so getBenefitsSuspended can return null; a caller that unboxes it into a boolean
     * throws NullPointerException in that case.
     */
    @Expose
    @SerializedName("BenefitsSuspended")
    private Boolean benefitsSuspended;
    /**
     * Has only a setter here, so the flag is set locally and is included whenever Gson serializes
     * this object.
     */
    @Expose
    @SerializedName("Booked")
    private boolean booked;
    @Expose
    @SerializedName("Consumed")
    private Boolean consumed;
    @Expose
    @SerializedName("CustomerMembershipID")
    private Integer customerMembershipID;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Amounts are BigDecimal, so a value such as 19.99 keeps its exact digits through parsing;
     * each is null when its key is missing.
     */
    @Expose
    @SerializedName("DiscountPercentage")
    private BigDecimal discountPercentage;
    @Expose
    @SerializedName("Free")
    private Boolean free;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("IsInStock")
    private boolean isInStock;
    @Expose
    @SerializedName("IsMembershipBenefit")
    private Boolean membershipBenefit;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("ProductID")
    private int productID;
    @Expose
    @SerializedName("ProductStock")
    private int productStock;
    @Expose
    @SerializedName("RemainingSession")
    private Integer remainingSession;
    @Expose
    @SerializedName("ShouldHidePriceOnline")
    private boolean shouldHidePriceOnline;
    @Expose
    @SerializedName("IsStandard")
    private boolean isStandard;
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;

    public Boolean getBenefitsSuspended() {
        return benefitsSuspended;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }

    public Boolean getConsumed() {
        return consumed;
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

    public Boolean getFree() {
        return free;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Returns the same field as getMembershipBenefit below; both give the boxed value, null
     * included.
     */
    public Boolean isMembershipBenefit() {
        return membershipBenefit;
    }

    public Boolean getMembershipBenefit() {
        return membershipBenefit;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getProductID() {
        return productID;
    }

    public boolean isInStock() {
        return isInStock;
    }

    public int getProductStock() {
        return productStock;
    }

    public Integer getRemainingSession() {
        return remainingSession;
    }

    public boolean getShouldHidePriceOnline() {
        return shouldHidePriceOnline;
    }

    public boolean isStandard() {
        return isStandard;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

}
