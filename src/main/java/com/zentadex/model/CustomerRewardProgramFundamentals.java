/*
 * Read-only reward-program summary parsed from JSON. It holds the customer program id, the program
 * id, a status type id, a skipped program id and a decimal points balance.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class CustomerRewardProgramFundamentals implements Serializable {

    @Expose
    @SerializedName("CustomerRewardProgramID")
    private int customerRewardProgramID;
    /**
     * BigDecimal keeps the balance exact, but it is null when PointsBalance is absent. After a
     * null check, compare with compareTo rather than equals, since equals also weighs scale, so
     * 5.0 and 5.00 differ.
     */
    @Expose
    @SerializedName("PointsBalance")
    private BigDecimal pointsBalance;
    @Expose
    @SerializedName("RewardProgramID")
    private int rewardProgramID;
    @Expose
    @SerializedName("RewardProgramStatusTypeID")
    private int rewardProgramStatusTypeID;
    /**
     * Reads 0 when the JSON has no SkippedRewardProgramID, like the other int ids here.
     */
    @Expose
    @SerializedName("SkippedRewardProgramID")
    private int skippedRewardProgramID;

    public int getCustomerRewardProgramID() {
        return customerRewardProgramID;
    }

    public BigDecimal getPointsBalance() {
        return pointsBalance;
    }

    public int getRewardProgramID() {
        return rewardProgramID;
    }

    public int getRewardProgramStatusTypeID() {
        return rewardProgramStatusTypeID;
    }

    public int getSkippedRewardProgramID() {
        return skippedRewardProgramID;
    }

}
