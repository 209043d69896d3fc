package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MemberShipSearchResult implements Serializable {

    @Expose
    @SerializedName("MembershipList")
    private List<MembershipSearchList> membershipList;
    @Expose
    @SerializedName("MembershipCategoryList")
    private List<Object> membershipCategoryList;

    public List<MembershipSearchList> getMembershipList() {
        return membershipList;
    }

    public List<Object> getMembershipCategoryList() {
        return membershipCategoryList;
    }

}
