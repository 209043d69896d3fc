/*
 * Describes one free time slot by its start date-time, start time and end time, all Strings, plus
 * the list of segments it covers, each with its resource groups. Nothing here parses the times, so
 * their format is whatever the JSON carries.
 */
package com.zentadex.model.services.serviceTimeSlots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResourcesTimeSlot implements Serializable {

    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("Segments")
    private List<ResourcesDetails> segments;
    @Expose
    @SerializedName("StartDateTime")
    private String startDateTime;
    @Expose
    @SerializedName("StartTime")
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public List<ResourcesDetails> getSegments() {
        return segments;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStartTime() {
        return startTime;
    }

}
