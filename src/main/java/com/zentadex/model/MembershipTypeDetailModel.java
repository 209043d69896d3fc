package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MembershipTypeDetailModel implements Serializable {

    @Expose
    @SerializedName("MembershipPaymentPlan")
    private List<Object> membershipPaymentPlan;
    @Expose
    @SerializedName("MembershipID")
    private Integer membershipID;

    public List<Object> getMembershipPaymentPlan() {
        return membershipPaymentPlan;
    }

    public Integer getMembershipID() {
        return membershipID;
    }

}
