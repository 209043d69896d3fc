package com.zentadex.model.membershipBenefitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberBenefitsBranch implements Serializable {

    @Expose
    @SerializedName("MemberBenefitsItemDetail")
    private String memberBenefitsItemDetail;
    @Expose
    @SerializedName("BranchName")
    private String branchName;

    public String getMemberBenefitsItemDetail() {
        return memberBenefitsItemDetail;
    }

    public String getBranchName() {
        return branchName;
    }

}
