/*
 * Holds one sale's detail: its ID, reference number, creation date string and the list of line
 * items as SaleHistoryDetailList entries. Each field has both a getter and a setter, and each
 * field declaration sits beside its own accessors rather than at the top.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SaleHisDetailResult implements Serializable {

    @Expose
    @SerializedName("SaleID")
    private int saleID;

    public int getSaleID() {
        return saleID;
    }

    public void setSaleID(int saleID) {
        this.saleID = saleID;
    }
    @Expose
    @SerializedName("ReferenceNumber")
    private String referenceNumber;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
    @Expose
    @SerializedName("CreationDate")
    private String creationDate;

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }
    /**
     * Holds the sale's line items; it is null when SaleDetailList is absent, so callers that
     * iterate it need a null check.
     */
    @Expose
    @SerializedName("SaleDetailList")
    private List<SaleHistoryDetailList> saleDetailList;

    public List<SaleHistoryDetailList> getSaleDetailList() {
        return saleDetailList;
    }

    public void setSaleDetailList(List<SaleHistoryDetailList> saleDetailList) {
        this.saleDetailList = saleDetailList;
    }
}
