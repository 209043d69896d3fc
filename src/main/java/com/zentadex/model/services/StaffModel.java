/*
 * Gson-mapped staff member with full name, ID and image path, set by parsing or by the constructor
 * and read through getters only.
 */
package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StaffModel implements Serializable {

    @Expose
    @SerializedName("StaffFullName")
    private String staffFullName;
    @Expose
    @SerializedName("StaffID")
    private int staffID;
    @Expose
    @SerializedName("StaffImagePath")
    private String staffImagePath;

    /**
     * Makes no null checks, so a null name or image path is stored and later returned as is by its
     * getter.
     */
    public StaffModel(String staffFullName, int staffID, String staffImagePath) {
        this.staffFullName = staffFullName;
        this.staffID = staffID;
        this.staffImagePath = staffImagePath;
    }

    public String getStaffFullName() {
        return staffFullName;
    }

    public int getStaffID() {
        return staffID;
    }

    public String getStaffImagePath() {
        return staffImagePath;
    }

}
