/*
 * Wraps a message code and the reward opt-in result from a response, both filled by Gson.
 * getResult() is null when the "Result" key is absent.
 */
package com.zentadex.model.customerRewardOptIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerRewardOptModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private CustomerRewardOptModelResponse result;

    public int getMessageCode() {
        return messageCode;
    }

    public CustomerRewardOptModelResponse getResult() {
        return result;
    }

}
