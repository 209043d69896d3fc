/*
 * Gson-mapped reply to a join request that keeps only its numeric MessageCode; Gson ignores any
 * other JSON keys.
 */
package com.zentadex.model.rewardProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class JoinRewardProgramResponse implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;

    public int getMessageCode() {
        return messageCode;
    }

}
