package com.zentadex.model.waitlistdetailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Result implements Serializable {

    @Expose
    @SerializedName("ResourceNames")
    private String resourceNames;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("DurationValue")
    private String durationValue;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("Notes")
    private String notes;
    @Expose
    @SerializedName("BookingType")
    private String bookingType;
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    @Expose
    @SerializedName("RequestDate")
    private String requestDate;
    @Expose
    @SerializedName("WaitListStatusTypeID")
    private int waitListStatusTypeID;
    @Expose
    @SerializedName("ServicePackageName")
    private String servicePackageName;

    public String getResourceNames() {
        return resourceNames;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getDurationTypeID() {
        return durationTypeID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getDurationValue() {
        return durationValue;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public int getWaitListStatusTypeID() {
        return waitListStatusTypeID;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

}
