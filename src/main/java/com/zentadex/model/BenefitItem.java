/*
 * A member's membership at one branch, mapped by Gson: branch id and name, membership name, and
 * its status both as text and as a numeric type id. Every field has a getter and a setter, so
 * instances can be built or changed in code as well as parsed.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BenefitItem implements Serializable {

    @Expose
    @SerializedName("BranchID")
    private int branchID;
    @Expose
    @SerializedName("BranchName")
    private String branchName;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("MembershipStatus")
    private String membershipStatus;
    /**
     * Both ids are primitive ints, so a missing value parses as 0 rather than null.
     */
    @Expose
    @SerializedName("MembershipStatusTypeID")
    private int membershipStatusTypeID;

    public int getBranchID() {
        return branchID;
    }

    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public void setMembershipStatus(String membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    public int getMembershipStatusTypeID() {
        return membershipStatusTypeID;
    }

    public void setMembershipStatusTypeID(int membershipStatusTypeID) {
        this.membershipStatusTypeID = membershipStatusTypeID;
    }

}
