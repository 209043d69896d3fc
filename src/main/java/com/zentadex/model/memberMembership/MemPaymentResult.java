/*
 * Read-only parse target for one membership payment: sale number and type, membership name,
 * installment, collection dates, status, total price, and the InvoiceList entries behind it. Gson
 * fills every field by reflection from its PascalCase key, and callers only read through getters.
 * Missing keys leave ints at 0 and references at null.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * No setters, so after parsing these values can only be read.
 */
public class MemPaymentResult implements Serializable {

    @Expose
    @SerializedName("CollectedDate")
    private String collectedDate;
    @Expose
    @SerializedName("CollectionDate")
    private String collectionDate;
    /**
     * Null when the key is absent rather than an empty list, so callers need a null check before
     * iterating. getInvoiceList returns this same list, not a copy.
     */
    @Expose
    @SerializedName("InvoiceList")
    private ArrayList<InvoiceList> invoiceList;
    /**
     * Kept as a String, so this class does no numeric handling of installments.
     */
    @Expose
    @SerializedName("Installment")
    private String installment;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("MembershipPaymentTypeID")
    private int membershipPaymentTypeID;
    /**
     * Both the numeric status id and its display name are kept. They come from separate keys, and
     * nothing here keeps them consistent with each other.
     */
    @Expose
    @SerializedName("PaymentStatusTypeID")
    private int paymentStatusTypeID;
    @Expose
    @SerializedName("PaymentStatusTypeName")
    private String paymentStatusTypeName;
    @Expose
    @SerializedName("SaleNo")
    private String saleNo;
    @Expose
    @SerializedName("SaleTypeName")
    private String saleTypeName;
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;

    public String getCollectedDate() {
        return collectedDate;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public String getInstallment() {
        return installment;
    }

    public ArrayList<InvoiceList> getInvoiceList() {
        return invoiceList;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public int getMembershipPaymentTypeID() {
        return membershipPaymentTypeID;
    }

    public int getPaymentStatusTypeID() {
        return paymentStatusTypeID;
    }

    public String getPaymentStatusTypeName() {
        return paymentStatusTypeName;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

}
