/*
 * Gson-mapped envelope whose only field is a Result parsed as StaffWithTimeSlots, left null when
 * the JSON has no Result.
 */
package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PackageModel implements Serializable {

    @Expose
    @SerializedName("Result")
    private StaffWithTimeSlots result;

    public StaffWithTimeSlots getResult() {
        return result;
    }

}
