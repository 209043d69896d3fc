package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MembershipPaymentInfoResult implements Serializable {

    @Expose
    @SerializedName("TotalTaxPercentage")
    private BigDecimal totalTaxPercentage;
    @Expose
    @SerializedName("ValidTo")
    private String validTo;
    @Expose
    @SerializedName("MembershipPaymentSummaryList")
    private List<MembershipPaymentSummaryList> membershipPaymentSummaryList;
    @Expose
    @SerializedName("ValidFrom")
    private String validFrom;

    public BigDecimal getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    public String getValidTo() {
        return validTo;
    }

    public List<MembershipPaymentSummaryList> getMembershipPaymentSummaryList() {
        return membershipPaymentSummaryList;
    }

    public String getValidFrom() {
        return validFrom;
    }

}
