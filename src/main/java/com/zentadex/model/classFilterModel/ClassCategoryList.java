/*
 * One class category, an id and a name, as Gson reads it. Each instance is one entry in
 * ClassFilterResult's category list.
 */
package com.zentadex.model.classFilterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ClassCategoryList implements Serializable {

    @Expose
    @SerializedName("ClassCategoryID")
    private int classCategoryID;
    @Expose
    @SerializedName("ClassCategoryName")
    private String classCategoryName;

    public int getClassCategoryID() {
        return classCategoryID;
    }

    public String getClassCategoryName() {
        return classCategoryName;
    }
}
