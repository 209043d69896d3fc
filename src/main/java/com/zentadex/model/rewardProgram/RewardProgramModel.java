/*
 * Gson-mapped envelope with the same shape as CustomerRewardProgramModel: a numeric MessageCode
 * and a Result parsed as CustomerRewardProgramResponse, read through getters.
 */
package com.zentadex.model.rewardProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RewardProgramModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private CustomerRewardProgramResponse result;

    public int getMessageCode() {
        return messageCode;
    }

    public CustomerRewardProgramResponse getResult() {
        return result;
    }

}
