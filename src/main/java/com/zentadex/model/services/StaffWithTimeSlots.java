package com.zentadex.model.services;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Staff entries that have open time slots, and separately staff that only accept a wait list. Both
 * reuse PackageResultModel and have getters only.
 */
public class StaffWithTimeSlots {
    @a_2
    @c_2("StaffWithTimeSlots")
    private List<PackageResultModel> staffWithTimeSlots = null;

    @a_2
    @c_2("WaitListStaffs")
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
        // Null when the response has no WaitListStaffs key.
        return waitListStaffs;
    }
    
}
