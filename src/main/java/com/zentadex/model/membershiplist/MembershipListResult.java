package com.zentadex.model.membershiplist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipListResult implements Serializable {

    @Expose
    @SerializedName("BranchId")
    private int branchId;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("BranchName")
    private String branchName;
    @Expose
    @SerializedName("IsPlayListAllowed")
    private boolean playListAllowed;
    @Expose
    @SerializedName("IsDefaultCustomerMembership")
    private boolean defaultCustomerMembership;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("MembershipStatusTypeID")
    private int membershipStatusTypeID;
    @Expose
    @SerializedName("MembershipStatusName")
    private String membershipStatusName;

    public int getBranchId() {
        return branchId;
    }

    public int getCustomerMembershipID() {
        return customerMembershipID;
    }

    public String getBranchName() {
        return branchName;
    }

    public boolean isPlayListAllowed() {
        return playListAllowed;
    }

    public boolean isDefaultCustomerMembership() {
        return defaultCustomerMembership;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public int getMembershipStatusTypeID() {
        return membershipStatusTypeID;
    }

    public String getMembershipStatusName() {
        return membershipStatusName;
    }

}
