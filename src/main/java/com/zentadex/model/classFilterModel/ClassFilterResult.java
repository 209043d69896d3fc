/*
 * Gathers the options for filtering classes: category, level, facility and staff lists, each made
 * of id and name pairs. Gson fills each list from its own key. A missing key leaves that list
 * null, while an empty array gives an empty list, so each of the four must be checked on its own.
 */
package com.zentadex.model.classFilterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ClassFilterResult implements Serializable {

    @Expose
    @SerializedName("ClassCategoryList")
    private List<ClassCategoryList> classCategoryList;
    @Expose
    @SerializedName("ClassLevelList")
    private List<ClassLevelList> classLevelList;
    @Expose
    @SerializedName("FacilityList")
    private List<FacilityModel> facilityList;
    @Expose
    @SerializedName("StaffList")
    private List<StaffList> staffList;

    public List<ClassCategoryList> getClassCategoryList() {
        return classCategoryList;
    }

    public List<ClassLevelList> getClassLevelList() {
        return classLevelList;
    }

    public List<FacilityModel> getFacilityList() {
        return facilityList;
    }

    public List<StaffList> getStaffList() {
        return staffList;
    }

}
