/*
 * Read-only pair of a code and a display name, parsed from "StateCountyCode" and
 * "StateCountyName". Both getters return null when the value was never filled.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StateCountyListModel implements Serializable {

    @Expose
    @SerializedName("StateCountyCode")
    private String stateCountyCode;
    @Expose
    @SerializedName("StateCountyName")
    private String stateCountyName;

    public String getStateCountyCode() {
        return stateCountyCode;
    }

    public String getStateCountyName() {
        return stateCountyName;
    }

}
