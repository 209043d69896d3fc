package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WaitListItem implements Serializable {

    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("DurationInMinutes")
    private String durationInMinutes;
    @Expose
    @SerializedName("BracketName")
    private String bracketName;
    @Expose
    @SerializedName("IsHideDurationOnline")
    private boolean hideDurationOnline;
    @Expose
    @SerializedName("RequestDate")
    private String requestDate;
    @Expose
    @SerializedName("PackageName")
    private String packageName;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDurationInMinutes() {
        return durationInMinutes;
    }

    public String getBracketName() {
        return bracketName;
    }

    public boolean isHideDurationOnline() {
        return hideDurationOnline;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getPackageName() {
        return packageName;
    }

}
