/*
 * Gson response wrapper holding only the list under the JSON key ClassList. getClassList returns
 * null when that key is absent.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ClassResult implements Serializable {

    @Expose
    @SerializedName("ClassList")
    private List<ClassList> classList;

    public List<ClassList> getClassList() {
        return classList;
    }

}
