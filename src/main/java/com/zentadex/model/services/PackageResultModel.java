/*
 * Gson-mapped entry that pairs one staff member, given by ID, full name and image path, with a
 * list of PackageTimeSlots.
 */
package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PackageResultModel implements Serializable {

    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("StaffFullName")
    private String staffFullName;
    @Expose
    @SerializedName("StaffID")
    private int staffID;
    /**
     * Null when the JSON omits TimeSlotList; the getter returns this same list, so flags set on
     * its slots through setChecked stay in this model.
     */
    @Expose
    @SerializedName("TimeSlotList")
    private List<PackageTimeSlots> timeSlotList;

    public String getImagePath() {
        return imagePath;
    }

    public String getStaffFullName() {
        return staffFullName;
    }

    public int getStaffID() {
        return staffID;
    }

    public List<PackageTimeSlots> getTimeSlotList() {
        return timeSlotList;
    }

}
