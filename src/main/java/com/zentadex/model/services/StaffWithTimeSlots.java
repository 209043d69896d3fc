/*
 * Binds two lists of PackageResultModel entries from a JSON response: staff with open time slots
 * and staff on a waiting list, each under its own @SerializedName key.
 */
package com.zentadex.model.services;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaffWithTimeSlots {
    @Expose
    @SerializedName("StaffWithTimeSlots")
    private List<PackageResultModel> staffWithTimeSlots = null;

    /**
     * Null unless the response carries this key.
     */
    @Expose
    @SerializedName("WaitListStaffs")
    private List<PackageResultModel> waitListStaffs = null;
    
    /**
     * @return the staffWithTimeSlots
     */
    public List<PackageResultModel> getStaffWithTimeSlots() {
        return staffWithTimeSlots;
    }

    /**
     * @return the waitListStaffs
     */
    public List<PackageResultModel> getWaitListStaffs() {
        return waitListStaffs;
    }
    
}
