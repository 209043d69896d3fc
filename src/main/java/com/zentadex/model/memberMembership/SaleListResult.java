package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class SaleListResult implements Serializable {

    @Expose
    @SerializedName("StatusTypeName")
    private String statusTypeName;
    @Expose
    @SerializedName("ReferenceNumber")
    private String referenceNumber;
    @Expose
    @SerializedName("CreationDate")
    private String creationDate;
    @Expose
    @SerializedName("SaleInvoiceID")
    private int saleInvoiceID;
    @Expose
    @SerializedName("SaleID")
    private int saleID;
    @Expose
    @SerializedName("TotalDue")
    private BigDecimal totalDue;
    @Expose
    @SerializedName("StatusTypeID")
    private int statusTypeID;
    @Expose
    @SerializedName("BalanceAmount")
    private BigDecimal balanceAmount;

    public String getStatusTypeName() {
        return statusTypeName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public int getSaleInvoiceID() {
        return saleInvoiceID;
    }

    public int getSaleID() {
        return saleID;
    }

    public BigDecimal getTotalDue() {
        return totalDue;
    }

    public int getStatusTypeID() {
        return statusTypeID;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

}
