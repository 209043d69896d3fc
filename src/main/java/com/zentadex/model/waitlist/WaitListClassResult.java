/*
 * Holds the list of ClassData entries read from JSON, which stays null if the ClassData key is
 * absent.
 */
package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.ClassData;
import java.io.Serializable;
import java.util.List;

public class WaitListClassResult implements Serializable {

    @Expose
    @SerializedName("ClassData")
    private List<ClassData> classData;

    public List<ClassData> getClassData() {
        return classData;
    }

}
