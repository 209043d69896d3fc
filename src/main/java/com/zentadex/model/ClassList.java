/*
 * Groups the ClassData entries that Gson reads from "ClassPOSList" under one occurrence date. The
 * list stays null until a JSON key or the setter supplies it, so callers must check it before
 * iterating.
 */
package com.zentadex.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassList {
    @Expose
    @SerializedName("OccurrenceDate")
    private String occurrenceDate;
    @Expose
    @SerializedName("ClassPOSList")
    private List<ClassData> classPOSList = null;

    public List<ClassData> getClassPOSList() {
        return classPOSList;
    }

    public String getOccurrenceDate() {
        return occurrenceDate;
    }

    public void setClassPOSList(List<ClassData> classPOSList) {
        this.classPOSList = classPOSList;
    }

    public void setOccurrenceDate(String occurrenceDate) {
        this.occurrenceDate = occurrenceDate;
    }
}
