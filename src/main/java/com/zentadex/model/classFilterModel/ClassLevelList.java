/*
 * One class level, an id and a name, as Gson reads it. Each instance is one entry in
 * ClassFilterResult's level list.
 */
package com.zentadex.model.classFilterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ClassLevelList implements Serializable {

    @Expose
    @SerializedName("ClassLevelID")
    private int classLevelID;
    @Expose
    @SerializedName("ClassLevelName")
    private String classLevelName;

    public int getClassLevelID() {
        return classLevelID;
    }

    public String getClassLevelName() {
        return classLevelName;
    }
}
