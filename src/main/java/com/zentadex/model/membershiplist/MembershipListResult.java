/*
 * Describes one of a customer's memberships as listed: branch and company identity, customer and
 * membership IDs, name and type, status, start and end dates, an image path, and
 * default-membership and playlist flags. Objects come either from Gson or from the all-arguments
 * constructor. Nine of the 18 fields have getters; the rest, including company details, dates,
 * type name and the customer and membership IDs, have none.
 */
package com.zentadex.model.membershiplist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipListResult implements Serializable {

    @Expose
    @SerializedName("BranchCode")
    private String branchCode;
    /**
     * The key is BranchId with a lower-case d, unlike CompanyID and CustomerID; Gson matches names
     * case-sensitively, so the JSON must use this exact casing.
     */
    @Expose
    @SerializedName("BranchId")
    private int branchId;
    @Expose
    @SerializedName("BranchName")
    private String branchName;
    @Expose
    @SerializedName("CompanyCode")
    private String companyCode;
    @Expose
    @SerializedName("CompanyID")
    private int companyID;
    @Expose
    @SerializedName("CompanyName")
    private String companyName;
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("IsDefaultCustomerMembership")
    private boolean isDefaultCustomerMembership;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("MembershipEndDate")
    private String membershipEndDate;
    @Expose
    @SerializedName("MembershipID")
    private int membershipID;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("MembershipStartDate")
    private String membershipStartDate;
    @Expose
    @SerializedName("MembershipStatusName")
    private String membershipStatusName;
    @Expose
    @SerializedName("MembershipStatusTypeID")
    private int membershipStatusTypeID;
    @Expose
    @SerializedName("MembershipTypeName")
    private String membershipTypeName;
    @Expose
    @SerializedName("IsPlayListAllowed")
    private boolean isPlayListAllowed;

    /**
     * Sets all 18 fields, but the parameter order differs from the field order, so arguments must
     * be matched by name. For example, branchName comes second and branchId third, while the two
     * booleans sit between companyCode and branchCode. Swapping two adjacent String arguments such
     * as companyName and companyCode would still compile and would silently swap the values.
     */
    public MembershipListResult(String imagePath, String branchName, int branchId, String membershipStartDate, String membershipEndDate, String membershipStatusName, int membershipStatusTypeID, String companyName, String companyCode, boolean isPlayListAllowed, boolean isDefaultCustomerMembership, String branchCode, int companyID, int membershipID, int customerID, String membershipName, int customerMembershipID, String membershipTypeName) {
        this.imagePath = imagePath;
        this.branchName = branchName;
        this.branchId = branchId;
        this.membershipStartDate = membershipStartDate;
        this.membershipEndDate = membershipEndDate;
        this.membershipStatusName = membershipStatusName;
        this.membershipStatusTypeID = membershipStatusTypeID;
        this.companyName = companyName;
        this.companyCode = companyCode;
        this.isPlayListAllowed = isPlayListAllowed;
        this.isDefaultCustomerMembership = isDefaultCustomerMembership;
        this.branchCode = branchCode;
        this.companyID = companyID;
        this.membershipID = membershipID;
        this.customerID = customerID;
        this.membershipName = membershipName;
        this.customerMembershipID = customerMembershipID;
        this.membershipTypeName = membershipTypeName;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public int getCustomerMembershipID() {
        return customerMembershipID;
    }

    /**
     * Returns the IsDefaultCustomerMembership flag, which is false if the object came from Gson
     * and the key was absent.
     */
    public boolean isDefaultCustomerMembership() {
        return isDefaultCustomerMembership;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public String getMembershipStatusName() {
        return membershipStatusName;
    }

    public int getMembershipStatusTypeID() {
        return membershipStatusTypeID;
    }

    public boolean isPlayListAllowed() {
        return isPlayListAllowed;
    }

}
