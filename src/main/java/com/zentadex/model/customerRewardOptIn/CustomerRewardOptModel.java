package com.zentadex.model.customerRewardOptIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerRewardOptModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private String messageCode;
    @Expose
    @SerializedName("Result")
    private CustomerRewardOptModelResponse result;

    public String getMessageCode() {
        return messageCode;
    }

    public CustomerRewardOptModelResponse getResult() {
        return result;
    }

}
