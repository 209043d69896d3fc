package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomFilterOptionsModel implements Serializable {

    @Expose
    @SerializedName("CustomFilterOptionID")
    private int customFilterOptionID;
    @Expose
    @SerializedName("CustomFilterOptionValue")
    private String customFilterOptionValue;

    public int getCustomFilterOptionID() {
        return customFilterOptionID;
    }

    public String getCustomFilterOptionValue() {
        return customFilterOptionValue;
    }

}
