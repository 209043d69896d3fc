/*
 * Holds one row of a sale list: sale and invoice IDs, a reference number, a creation date, a
 * status ID and name, and two money amounts, total due and balance. Fields are set only by Gson
 * and exposed read-only.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class SaleListResult implements Serializable {

    /**
     * BigDecimal keeps the exact decimal sent; for example, 12.50 keeps scale 2, so equals differs
     * from 12.5 while compareTo returns 0.
     */
    @Expose
    @SerializedName("BalanceAmount")
    private BigDecimal balanceAmount;
    @Expose
    @SerializedName("CreationDate")
    private String creationDate;
    @Expose
    @SerializedName("ReferenceNumber")
    private String referenceNumber;
    @Expose
    @SerializedName("SaleID")
    private int saleID;
    @Expose
    @SerializedName("SaleInvoiceID")
    private int saleInvoiceID;
    @Expose
    @SerializedName("StatusTypeID")
    private int statusTypeID;
    @Expose
    @SerializedName("StatusTypeName")
    private String statusTypeName;
    @Expose
    @SerializedName("TotalDue")
    private BigDecimal totalDue;

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public int getSaleID() {
        return saleID;
    }

    public int getSaleInvoiceID() {
        return saleInvoiceID;
    }

    public int getStatusTypeID() {
        return statusTypeID;
    }

    public String getStatusTypeName() {
        return statusTypeName;
    }

    public BigDecimal getTotalDue() {
        return totalDue;
    }

}
