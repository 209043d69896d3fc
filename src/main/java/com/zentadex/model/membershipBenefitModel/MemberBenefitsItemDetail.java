/*
 * Holds benefit usage for a single item within a branch: item name, duration type, reset date, an
 * unlimited flag and session totals for consumed, remaining and status. It mirrors the usage
 * fields of MemberBenefit at item level and is read-only after parsing.
 */
package com.zentadex.model.membershipBenefitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberBenefitsItemDetail implements Serializable {

    @Expose
    @SerializedName("BenefitResetDate")
    private String benefitResetDate;
    @Expose
    @SerializedName("DurationTypeName")
    private String durationTypeName;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    /**
     * False when the key is missing, as with any primitive boolean that Gson does not set.
     */
    @Expose
    @SerializedName("NoLimits")
    private boolean noLimits;
    /**
     * Counts arrive as strings; parse them before comparing, since string order puts 10 before 9.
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

    public String getBenefitResetDate() {
        return benefitResetDate;
    }

    public String getDurationTypeName() {
        return durationTypeName;
    }

    public String getItemName() {
        return itemName;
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
