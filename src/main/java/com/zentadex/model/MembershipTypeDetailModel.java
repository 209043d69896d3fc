/*
 * One membership's payment plans from a type-detail reply: the membership ID and its list of
 * MembershipPaymentPlanModel options.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MembershipTypeDetailModel implements Serializable {

    /**
     * Boxed Integer, so it is null rather than 0 when the key is absent.
     */
    @Expose
    @SerializedName("MembershipID")
    private Integer membershipID;
    @Expose
    @SerializedName("MembershipPaymentPlan")
    private List<MembershipPaymentPlanModel> membershipPaymentPlan;

    public Integer getMembershipID() {
        return membershipID;
    }

    public List<MembershipPaymentPlanModel> getMembershipPaymentPlan() {
        return membershipPaymentPlan;
    }

}
