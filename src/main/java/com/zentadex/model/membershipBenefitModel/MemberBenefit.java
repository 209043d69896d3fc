/*
 * Describes one membership benefit: its name, type ID, duration type, reset date and session
 * usage, plus a per-branch breakdown as a list of MemberBenefitsBranch. Each branch lists item
 * details with the same usage fields, so the same counters appear at both benefit and item level.
 * Nothing here checks that the two levels agree.
 */
package com.zentadex.model.membershipBenefitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MemberBenefit implements Serializable {

    @Expose
    @SerializedName("BenefitName")
    private String benefitName;
    @Expose
    @SerializedName("BenefitResetDate")
    private String benefitResetDate;
    @Expose
    @SerializedName("DurationTypeName")
    private String durationTypeName;
    /**
     * Null when MemberBenefitsBranch is missing; each entry names a branch and lists the
     * item-level usage within it.
     */
    @Expose
    @SerializedName("MemberBenefitsBranch")
    private List<MemberBenefitsBranch> memberBenefitsBranch;
    @Expose
    @SerializedName("MembershipBenefitsTypeID")
    private int membershipBenefitsTypeID;
    /**
     * Defaults to false when the key is missing.
     */
    @Expose
    @SerializedName("NoLimits")
    private boolean noLimits;
    /**
     * Session counts are kept as strings, not numbers, so any arithmetic needs parsing first, for
     * example Integer.parseInt on TotalSessions and SessionConsumed.
     */
    @Expose
    @SerializedName("SessionConsumed")
    private String sessionConsumed;
    @Expose
    @SerializedName("SessionRemaining")
    private String sessionRemaining;
    @Expose
    @SerializedName("SessionStatus")
    private String sessionStatus;
    @Expose
    @SerializedName("TotalSessions")
    private String totalSessions;

    public String getBenefitName() {
        return benefitName;
    }

    public String getBenefitResetDate() {
        return benefitResetDate;
    }

    public String getDurationTypeName() {
        return durationTypeName;
    }

    public List<MemberBenefitsBranch> getMemberBenefitsBranch() {
        return memberBenefitsBranch;
    }

    public int getMembershipBenefitsTypeID() {
        return membershipBenefitsTypeID;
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

    public String getSessionStatus() {
        return sessionStatus;
    }

    public String getTotalSessions() {
        return totalSessions;
    }

}
