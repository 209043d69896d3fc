package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ClassFilterSelectModel implements Serializable {

    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Position")
    private int position;

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

}
