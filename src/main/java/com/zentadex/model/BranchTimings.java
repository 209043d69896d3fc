/*
 * A branch's opening hours for one day, mapped by Gson: the day id, and the start and end times
 * kept as the strings the server sends.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BranchTimings implements Serializable {

    @Expose
    @SerializedName("DayID")
    private int dayID;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("StartTime")
    private String startTime;

    public int getDayID() {
        return dayID;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

}
