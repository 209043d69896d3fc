/*
 * Groups item-level benefit usage under one branch, as a branch name and a list of
 * MemberBenefitsItemDetail entries that is null when its key is absent. It sits between
 * MemberBenefit and the item details.
 */
package com.zentadex.model.membershipBenefitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MemberBenefitsBranch implements Serializable {

    @Expose
    @SerializedName("BranchName")
    private String branchName;
    @Expose
    @SerializedName("MemberBenefitsItemDetail")
    private List<MemberBenefitsItemDetail> memberBenefitsItemDetail;

    public String getBranchName() {
        return branchName;
    }

    public List<MemberBenefitsItemDetail> getMemberBenefitsItemDetail() {
        return memberBenefitsItemDetail;
    }

}
