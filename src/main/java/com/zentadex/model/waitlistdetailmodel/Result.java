/*
 * Detail record of one wait-list request, filled by Gson from the reply's "Result" object and
 * exposed read-only. Dates and times arrive as strings and stay unparsed, so any formatting is
 * left to callers. Missing keys leave strings null and ints 0.
 */
package com.zentadex.model.waitlistdetailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Result implements Serializable {

    @Expose
    @SerializedName("BookingType")
    private String bookingType;
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    /**
     * Read together with durationValue; this class does not combine the type and the value.
     */
    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("DurationValue")
    private int durationValue;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("Notes")
    private String notes;
    /**
     * Kept as the raw text the server sent, so a bad format shows up only where a caller parses
     * it.
     */
    @Expose
    @SerializedName("RequestDate")
    private String requestDate;
    @Expose
    @SerializedName("ResourceNames")
    private String resourceNames;
    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("ServicePackageName")
    private String servicePackageName;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    /**
     * A numeric status code; it is 0 both when the key is missing and when the server sends 0.
     */
    @Expose
    @SerializedName("WaitListStatusTypeID")
    private int waitListStatusTypeID;

    public String getBookingType() {
        return bookingType;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getDurationTypeID() {
        return durationTypeID;
    }

    public int getDurationValue() {
        return durationValue;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getResourceNames() {
        return resourceNames;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getWaitListStatusTypeID() {
        return waitListStatusTypeID;
    }

}
