/*
 * Time slot with start and end time strings read from JSON, plus a local selection flag.
 */
package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PackageTimeSlots implements Serializable {

    private boolean isChecked;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("StartTime")
    private String startTime;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

}
