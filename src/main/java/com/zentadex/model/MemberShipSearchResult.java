package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.memberMembership.MembershipCategoryModel;
import java.io.Serializable;
import java.util.List;

public class MemberShipSearchResult implements Serializable {

    @Expose
    @SerializedName("MembershipList")
    private List<MembershipSearchList> membershipList;
    @Expose
    @SerializedName("MembershipCategoryList")
    private List<MembershipCategoryModel> membershipCategoryList;

    public List<MembershipSearchList> getMembershipList() {
        return membershipList;
    }

    public List<MembershipCategoryModel> getMembershipCategoryList() {
        return membershipCategoryList;
    }

}
