/*
 * Read-only record of one invoice inside MemPaymentResult's InvoiceList, populated by Gson from
 * the matching keys and exposed only through getters. Dates and reference numbers arrive as
 * unparsed Strings. Any key missing from the JSON leaves its field null.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class InvoiceList implements Serializable {

    /**
     * Adjustment and TotalPaid use BigDecimal so money keeps its exact decimal form. Compare them
     * with compareTo, because equals also compares scale: 10.0 and 10.00 are not equal under
     * equals.
     */
    @Expose
    @SerializedName("Adjustment")
    private BigDecimal adjustment;
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    @Expose
    @SerializedName("PaymentGatewayName")
    private String paymentGatewayName;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @Expose
    @SerializedName("PaymentReferenceNo")
    private String paymentReferenceNo;
    @Expose
    @SerializedName("PaymentStatusTypeName")
    private String paymentStatusTypeName;
    @Expose
    @SerializedName("ReferenceNo")
    private String referenceNo;
    @Expose
    @SerializedName("TotalPaid")
    private BigDecimal totalPaid;

    public BigDecimal getAdjustment() {
        return adjustment;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentReferenceNo() {
        return paymentReferenceNo;
    }

    public String getPaymentStatusTypeName() {
        return paymentStatusTypeName;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public BigDecimal getTotalPaid() {
        return totalPaid;
    }

}
