package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberReferralResult implements Serializable {

    @Expose
    @SerializedName("MemberName")
    private String memberName;
    @Expose
    @SerializedName("Email")
    private String email;

    public String getMemberName() {
        return memberName;
    }

    public String getEmail() {
        return email;
    }

}
