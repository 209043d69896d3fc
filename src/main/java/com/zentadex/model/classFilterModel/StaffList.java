/*
 * One staff member's id and name as Gson reads them. Each instance is one entry in
 * ClassFilterResult's staff list.
 */
package com.zentadex.model.classFilterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StaffList implements Serializable {

    @Expose
    @SerializedName("StaffID")
    private int staffID;
    @Expose
    @SerializedName("StaffName")
    private String staffName;

    public int getStaffID() {
        return staffID;
    }

    public String getStaffName() {
        return staffName;
    }
}
