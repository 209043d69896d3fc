/*
 * Holds one membership row from a view-all listing: the customer-membership and membership IDs, a
 * status ID and name, a cancellation reason ID, a display name, an image path, and start and end
 * dates. Fields are filled by Gson from the matching keys and exposed through getters, with no
 * setters.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipViewAllResult implements Serializable {

    /**
     * Integer IDs default to 0 when their key is missing, so a 0 cannot be told apart from an
     * absent value.
     */
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("MembershipID")
    private int membershipID;
    @Expose
    @SerializedName("MembershipCancellationReasonTypeID")
    private int membershipCancellationReasonTypeID;
    @Expose
    @SerializedName("MembershipStatusName")
    private String membershipStatusName;
    /**
     * Dates are raw strings as sent; nothing here parses or orders them.
     */
    @Expose
    @SerializedName("EndDate")
    private String endDate;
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
    @SerializedName("StartDate")
    private String startDate;

    public String getEndDate() {
        return endDate;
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

    public String getStartDate() {
        return startDate;
    }

    public int getCustomerMembershipID() {
        return customerMembershipID;
    }

    public int getMembershipID() {
        return membershipID;
    }

    public int getMembershipCancellationReasonTypeID() {
        return membershipCancellationReasonTypeID;
    }

    public String getMembershipStatusName() {
        return membershipStatusName;
    }

}
