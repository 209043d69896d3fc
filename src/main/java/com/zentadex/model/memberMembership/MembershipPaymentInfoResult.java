package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MembershipPaymentInfoResult implements Serializable {

    @Expose
    @SerializedName("TotalTaxPercentage")
    private String totalTaxPercentage;
    @Expose
    @SerializedName("ValidTo")
    private String validTo;
    @Expose
    @SerializedName("MembershipPaymentSummaryList")
    private List<Object> membershipPaymentSummaryList;
    @Expose
    @SerializedName("ValidFrom")
    private String validFrom;

    public String getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    public String getValidTo() {
        return validTo;
    }

    public List<Object> getMembershipPaymentSummaryList() {
        return membershipPaymentSummaryList;
    }

    public String getValidFrom() {
        return validFrom;
    }

}
