/*
 * Enquiry about a membership: the membership id plus the enquirer's first name, last name, email
 * and mobile. Every field has a getter and a setter, so the same object can be filled from input
 * for serialization or read back after Gson parsing.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class EnquireModel implements Serializable {

    /**
     * An unset id is written as 0. Unset String fields stay null and are omitted under Gson's
     * default settings.
     */
    @Expose
    @SerializedName("MembershipID")
    private int membershipID;

    public int getMembershipID() {
        return membershipID;
    }

    public void setMembershipID(int membershipID) {
        this.membershipID = membershipID;
    }
    /**
     * Names, email and mobile are stored exactly as given, with no trimming or format check in
     * this class.
     */
    @Expose
    @SerializedName("FirstName")
    private String firstName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    @Expose
    @SerializedName("LastName")
    private String lastName;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    @Expose
    @SerializedName("Email")
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    @Expose
    @SerializedName("Mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
