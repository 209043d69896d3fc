package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class MemPaymentResult implements Serializable {

    @Expose
    @SerializedName("PaymentStatusTypeName")
    private String paymentStatusTypeName;
    @Expose
    @SerializedName("CollectionDate")
    private String collectionDate;
    @Expose
    @SerializedName("MembershipPaymentTypeID")
    private int membershipPaymentTypeID;
    @Expose
    @SerializedName("CollectedDate")
    private String collectedDate;
    @Expose
    @SerializedName("SaleTypeName")
    private String saleTypeName;
    @Expose
    @SerializedName("SaleNo")
    private String saleNo;
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("PaymentStatusTypeID")
    private int paymentStatusTypeID;
    @Expose
    @SerializedName("Installment")
    private String installment;

    public String getPaymentStatusTypeName() {
        return paymentStatusTypeName;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public int getMembershipPaymentTypeID() {
        return membershipPaymentTypeID;
    }

    public String getCollectedDate() {
        return collectedDate;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public int getPaymentStatusTypeID() {
        return paymentStatusTypeID;
    }

    public String getInstallment() {
        return installment;
    }

}
