/*
 * Holds the list of MemberBenefit entries for a benefit response; the list is null if
 * MemberBenefits is absent.
 */
package com.zentadex.model.membershipBenefitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {

    @Expose
    @SerializedName("MemberBenefits")
    private List<MemberBenefit> memberBenefits;

    public List<MemberBenefit> getMemberBenefits() {
        return memberBenefits;
    }

}
