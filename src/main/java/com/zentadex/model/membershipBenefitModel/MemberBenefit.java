package com.zentadex.model.membershipBenefitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberBenefit implements Serializable {

    @Expose
    @SerializedName("BenefitResetDate")
    private String benefitResetDate;
    @Expose
    @SerializedName("SessionStatus")
    private String sessionStatus;
    @Expose
    @SerializedName("DurationTypeName")
    private String durationTypeName;
    @Expose
    @SerializedName("BenefitName")
    private String benefitName;
    @Expose
    @SerializedName("NoLimits")
    private boolean noLimits;
    @Expose
    @SerializedName("SessionConsumed")
    private String sessionConsumed;
    @Expose
    @SerializedName("SessionRemaining")
    private String sessionRemaining;
    @Expose
    @SerializedName("MembershipBenefitsTypeID")
    private int membershipBenefitsTypeID;
    @Expose
    @SerializedName("MemberBenefitsBranch")
    private String memberBenefitsBranch;
    @Expose
    @SerializedName("TotalSessions")
    private String totalSessions;

    public String getBenefitResetDate() {
        return benefitResetDate;
    }

    public String getSessionStatus() {
        return sessionStatus;
    }

    public String getDurationTypeName() {
        return durationTypeName;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public boolean getNoLimits() {
        return noLimits;
    }

    public String getSessionConsumed() {
        return sessionConsumed;
    }

    public String getSessionRemaining() {
        return sessionRemaining;
    }

    public int getMembershipBenefitsTypeID() {
        return membershipBenefitsTypeID;
    }

    public String getMemberBenefitsBranch() {
        return memberBenefitsBranch;
    }

    public String getTotalSessions() {
        return totalSessions;
    }

}
