package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PackageResultModel implements Serializable {

    @Expose
    @SerializedName("TimeSlotList")
    private List<Object> timeSlotList;
    @Expose
    @SerializedName("StaffFullName")
    private String staffFullName;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("StaffID")
    private int staffID;

    public List<Object> getTimeSlotList() {
        return timeSlotList;
    }

    public String getStaffFullName() {
        return staffFullName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getStaffID() {
        return staffID;
    }

}
