/*
 * One facility, an id and a name, read by Gson. Instances make up ClassFilterResult's facility
 * list, and an absent id reads as 0.
 */
package com.zentadex.model.classFilterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FacilityModel implements Serializable {

    @Expose
    @SerializedName("FacilityID")
    private int facilityID;
    @Expose
    @SerializedName("FacilityName")
    private String facilityName;

    public int getFacilityID() {
        return facilityID;
    }

    public String getFacilityName() {
        return facilityName;
    }
}
