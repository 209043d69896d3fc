package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class MembershipPaymentSummaryList implements Serializable {

    @Expose
    @SerializedName("OriginalPrice")
    private BigDecimal originalPrice;
    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("MembershipPaymentName")
    private String membershipPaymentName;
    @Expose
    @SerializedName("ProRataOriginalPrice")
    private BigDecimal proRataOriginalPrice;
    @Expose
    @SerializedName("CollectionDate")
    private String collectionDate;
    @Expose
    @SerializedName("MembershipPaymentTypeID")
    private int membershipPaymentTypeID;
    @Expose
    @SerializedName("ProRataPrice")
    private BigDecimal proRataPrice;
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public int getDurationTypeID() {
        return durationTypeID;
    }

    public String getMembershipPaymentName() {
        return membershipPaymentName;
    }

    public BigDecimal getProRataOriginalPrice() {
        return proRataOriginalPrice;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public int getMembershipPaymentTypeID() {
        return membershipPaymentTypeID;
    }

    public BigDecimal getProRataPrice() {
        return proRataPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

}
