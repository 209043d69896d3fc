/*
 * Holds one referral entry read from JSON, pairing an email with a member name; each stays null if
 * its key is absent.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberReferralResult implements Serializable {

    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("MemberName")
    private String memberName;

    public String getEmail() {
        return email;
    }

    public String getMemberName() {
        return memberName;
    }

}
