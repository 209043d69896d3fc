package com.zentadex.model.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ProductList implements Serializable {

    @Expose
    @SerializedName("ProductID")
    private int productID;
    private boolean booked;


    @Expose
    @SerializedName("Free")
    private Boolean free;
    @Expose
    @SerializedName("CustomerMembershipID")
    private Integer customerMembershipID;
    @Expose
    @SerializedName("Consumed")
    private Boolean consumed;
    @Expose
    @SerializedName("BenefitsSuspended")
    private Boolean benefitsSuspended;
    @Expose
    @SerializedName("MembershipBenefit")
    private Boolean membershipBenefit;
    @Expose
    @SerializedName("RemainingSession")
    private Integer remainingSession;
    @Expose
    @SerializedName("IsStandard")
    private boolean standard;
    @Expose
    @SerializedName("ShouldHidePriceOnline")
    private boolean shouldHidePriceOnline;
    @Expose
    @SerializedName("DiscountPercentage")
    private BigDecimal discountPercentage;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;

    public Boolean getFree() {
        return free;
    }

    public Integer getCustomerMembershipID() {
        return customerMembershipID;
    }

    public Boolean getConsumed() {
        return consumed;
    }

    public Boolean getBenefitsSuspended() {
        return benefitsSuspended;
    }

    public Boolean isMembershipBenefit() {
        return membershipBenefit;
    }

    public Boolean getMembershipBenefit() {
        return membershipBenefit;
    }

    public Integer getRemainingSession() {
        return remainingSession;
    }

    public boolean isStandard() {
        return standard;
    }

    public boolean getShouldHidePriceOnline() {
        return shouldHidePriceOnline;
    }

    public BigDecimal getDiscountPercentage() {
        return discountPercentage;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getProductID() {
        return productID;
    }

    public boolean isBooked() {
        return booked;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }
}
