package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class WaitListClassResult implements Serializable {

    @Expose
    @SerializedName("ClassData")
    private List<Object> classData;

    public List<Object> getClassData() {
        return classData;
    }

}
