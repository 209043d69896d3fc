package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PackageModel implements Serializable {

    @Expose
    @SerializedName("Result")
    private List<Object> result;

    public List<Object> getResult() {
        return result;
    }

}
