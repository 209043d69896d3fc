package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ServiceCheckIn implements Serializable {

    @Expose
    @SerializedName("IsCheckedIn")
    private boolean checkedIn;

    public boolean isCheckedIn() {
        return checkedIn;
    }

}
