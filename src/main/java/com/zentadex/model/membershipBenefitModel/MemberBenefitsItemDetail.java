package com.zentadex.model.membershipBenefitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberBenefitsItemDetail implements Serializable {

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
    @SerializedName("SessionConsumed")
    private String sessionConsumed;
    @Expose
    @SerializedName("NoLimits")
    private boolean noLimits;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("SessionRemaining")
    private String sessionRemaining;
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

    public String getSessionConsumed() {
        return sessionConsumed;
    }

    public boolean getNoLimits() {
        return noLimits;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSessionRemaining() {
        return sessionRemaining;
    }

    public String getTotalSessions() {
        return totalSessions;
    }

}
