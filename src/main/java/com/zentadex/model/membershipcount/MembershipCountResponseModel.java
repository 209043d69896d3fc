package com.zentadex.model.membershipcount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipCountResponseModel implements Serializable {

    @Expose
    @SerializedName("Model")
    private MembershipCountModel model;
    @Expose
    @SerializedName("MessageCode")
    private int messageCode;

    public MembershipCountModel getModel() {
        return model;
    }

    public int getMessageCode() {
        return messageCode;
    }

}
