/*
 * Describes one scheduled membership payment as read from JSON: its name, type and duration IDs,
 * collection date, and several price figures. The regular price and the pro-rata price each come
 * in an original and a current form, next to a total. Only the collection date can be changed
 * after parsing, through its setter; every other field is read-only.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class MembershipPaymentSummaryList implements Serializable {

    @Expose
    @SerializedName("CollectionDate")
    private String collectionDate;
    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("MembershipPaymentName")
    private String membershipPaymentName;
    @Expose
    @SerializedName("MembershipPaymentTypeID")
    private int membershipPaymentTypeID;
    /**
     * Price fields are BigDecimal, so a value such as 19.99 keeps exact cents rather than binary
     * floating-point error; each is null when its key is absent.
     */
    @Expose
    @SerializedName("OriginalPrice")
    private BigDecimal originalPrice;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("ProRataOriginalPrice")
    private BigDecimal proRataOriginalPrice;
    @Expose
    @SerializedName("ProRataPrice")
    private BigDecimal proRataPrice;
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;

    public String getCollectionDate() {
        return collectionDate;
    }

    public int getDurationTypeID() {
        return durationTypeID;
    }

    public String getMembershipPaymentName() {
        return membershipPaymentName;
    }

    public int getMembershipPaymentTypeID() {
        return membershipPaymentTypeID;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getProRataOriginalPrice() {
        return proRataOriginalPrice;
    }

    public BigDecimal getProRataPrice() {
        return proRataPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }



    /**
     * The only mutator in the class; it lets callers replace the collection date string after Gson
     * has filled the object.
     */
    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }
}
