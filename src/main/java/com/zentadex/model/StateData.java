package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.membershipcount.MembershipCountModel;
import java.io.Serializable;
import java.util.List;

public class StateData implements Serializable {

    @Expose
    @SerializedName("Error")
    private List<Object> error;
    @Expose
    @SerializedName("Data")
    private MembershipCountModel data;
    @Expose
    @SerializedName("Status")
    private String status;

    public List<Object> getError() {
        return error;
    }

    public MembershipCountModel getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

}
