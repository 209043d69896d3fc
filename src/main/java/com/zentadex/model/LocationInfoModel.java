package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class LocationInfoModel implements Serializable {

    @Expose
    @SerializedName("Result")
    private List<Object> result;

    public List<Object> getResult() {
        return result;
    }

}
