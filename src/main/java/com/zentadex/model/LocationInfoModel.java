/*
 * Gson wrapper whose only content is the Result object, parsed as a LocationInfoResult. getResult
 * returns null if that key is absent.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LocationInfoModel implements Serializable {

    @Expose
    @SerializedName("Result")
    private LocationInfoResult result;

    public LocationInfoResult getResult() {
        return result;
    }

}
