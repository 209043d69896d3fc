/*
 * Pairs a numeric category ID with its display name. Instances are built either by Gson from the
 * MembershipCategoryID and MembershipCategoryName keys or directly through the constructor.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipCategoryModel implements Serializable {

    @Expose
    @SerializedName("MembershipCategoryID")
    private int membershipCategoryID;
    @Expose
    @SerializedName("MembershipCategoryName")
    private String membershipCategoryName;

    /**
     * Sets both fields at once; the class has no setters, so the values change only if Gson fills
     * the object.
     */
    public MembershipCategoryModel(int membershipCategoryID, String membershipCategoryName) {
        this.membershipCategoryID = membershipCategoryID;
        this.membershipCategoryName = membershipCategoryName;
    }

    public int getMembershipCategoryID() {
        return membershipCategoryID;
    }

    public String getMembershipCategoryName() {
        return membershipCategoryName;
    }

}
