package com.zentadex.model.rewardProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerRewardProgramResponse implements Serializable {

    @Expose
    @SerializedName("MaximumPointsRedeemLimit")
    private String maximumPointsRedeemLimit;
    @Expose
    @SerializedName("RewardProgramRedemptionValue")
    private int rewardProgramRedemptionValue;
    @Expose
    @SerializedName("PointsBalance")
    private Integer pointsBalance;
    @Expose
    @SerializedName("RewardProgramRedemptionPoints")
    private int rewardProgramRedemptionPoints;
    @Expose
    @SerializedName("MinimumPointsRequiredtoRedeem")
    private String minimumPointsRequiredtoRedeem;

    public String getMaximumPointsRedeemLimit() {
        return maximumPointsRedeemLimit;
    }

    public int getRewardProgramRedemptionValue() {
        return rewardProgramRedemptionValue;
    }

    public Integer getPointsBalance() {
        return pointsBalance;
    }

    public int getRewardProgramRedemptionPoints() {
        return rewardProgramRedemptionPoints;
    }

    public String getMinimumPointsRequiredtoRedeem() {
        return minimumPointsRequiredtoRedeem;
    }

}
