/*
 * Body of a membership search reply: one list of membership categories and one of memberships
 * found.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.memberMembership.MembershipCategoryModel;
import java.io.Serializable;
import java.util.List;

public class MemberShipSearchResult implements Serializable {

    @Expose
    @SerializedName("MembershipCategoryList")
    private List<MembershipCategoryModel> membershipCategoryList;
    /**
     * Null, not empty, when the reply omits the key, so iterate only after a null check. The
     * getters return the deserialized lists themselves.
     */
    @Expose
    @SerializedName("MembershipList")
    private List<MembershipSearchList> membershipList;

    public List<MembershipCategoryModel> getMembershipCategoryList() {
        return membershipCategoryList;
    }

    public List<MembershipSearchList> getMembershipList() {
        return membershipList;
    }

}
