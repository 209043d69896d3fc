/*
 * Holds the body of a payment-info response: a list of per-payment summaries plus a shared tax
 * percentage and a validity window. Amounts use BigDecimal, so decimal values from the JSON keep
 * their exact digits.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MembershipPaymentInfoResult implements Serializable {

    @Expose
    @SerializedName("MembershipPaymentSummaryList")
    private List<MembershipPaymentSummaryList> membershipPaymentSummaryList;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private BigDecimal totalTaxPercentage;
    /**
     * Both validity bounds are kept as raw strings, and nothing here parses them, so their format
     * is whatever the JSON supplies.
     */
    @Expose
    @SerializedName("ValidFrom")
    private String validFrom;
    @Expose
    @SerializedName("ValidTo")
    private String validTo;

    public List<MembershipPaymentSummaryList> getMembershipPaymentSummaryList() {
        return membershipPaymentSummaryList;
    }

    public BigDecimal getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

}
