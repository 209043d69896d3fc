/*
 * Holds the description and reward program name that Gson reads from a reward opt-in reply.
 * Neither field has a setter, so both are filled only by parsing and stay null when their keys are
 * absent.
 */
package com.zentadex.model.customerRewardOptIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerRewardOptModelResponse implements Serializable {

    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("RewardProgramName")
    private String rewardProgramName;

    public String getDescription() {
        return description;
    }

    public String getRewardProgramName() {
        return rewardProgramName;
    }

}
