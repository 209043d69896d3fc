package com.zentadex.model.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ProductList implements Serializable {

    @Expose
    @SerializedName("Free")
    private String free;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("Consumed")
    private String consumed;
    @Expose
    @SerializedName("BenefitsSuspended")
    private String benefitsSuspended;
    @Expose
    @SerializedName("MembershipBenefit")
    private boolean membershipBenefit;
    @Expose
    @SerializedName("RemainingSession")
    private String remainingSession;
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

    public String getFree() {
        return free;
    }

    public int getCustomerMembershipID() {
        return customerMembershipID;
    }

    public String getConsumed() {
        return consumed;
    }

    public String getBenefitsSuspended() {
        return benefitsSuspended;
    }

    public boolean isMembershipBenefit() {
        return membershipBenefit;
    }

    public boolean getMembershipBenefit() {
        return membershipBenefit;
    }

    public String getRemainingSession() {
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

}
