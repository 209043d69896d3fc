package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PackageTimeSlots implements Serializable {

    private boolean checked;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("StartTime")
    private String startTime;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

}
