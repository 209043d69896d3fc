/*
 * Gson-mapped reward figures carried in a reward-program reply's Result: the points balance, the
 * minimum points needed before redeeming, a redemption ceiling, and a pair of redemption points
 * and redemption value.
 */
package com.zentadex.model.rewardProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerRewardProgramResponse implements Serializable {

    /**
     * Read as a double, unlike the int fields below, so a fractional limit in the JSON keeps its
     * fraction.
     */
    @Expose
    @SerializedName("MaximumPointsRedeemLimit")
    private double maximumPointsRedeemLimit;
    @Expose
    @SerializedName("MinimumPointsRequiredtoRedeem")
    private int minimumPointsRequiredtoRedeem;
    /**
     * Boxed Integer, unlike the other fields, so a missing or null PointsBalance stays null;
     * unboxing it without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("PointsBalance")
    private Integer pointsBalance;
    @Expose
    @SerializedName("RewardProgramRedemptionPoints")
    private int rewardProgramRedemptionPoints;
    @Expose
    @SerializedName("RewardProgramRedemptionValue")
    private int rewardProgramRedemptionValue;

    public double getMaximumPointsRedeemLimit() {
        return maximumPointsRedeemLimit;
    }

    public int getMinimumPointsRequiredtoRedeem() {
        return minimumPointsRequiredtoRedeem;
    }

    public Integer getPointsBalance() {
        return pointsBalance;
    }

    public int getRewardProgramRedemptionPoints() {
        return rewardProgramRedemptionPoints;
    }

    public int getRewardProgramRedemptionValue() {
        return rewardProgramRedemptionValue;
    }

}
