package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.HashMap;

public class ClassFilterModelData implements Serializable {

    @Expose
    @SerializedName("EndDate")
    private String endDate;
    @Expose
    @SerializedName("NameParamsHashMap")
    private HashMap<String,String> nameParamsHashMap;
    @Expose
    @SerializedName("ParamsHashMap")
    private HashMap<String,Integer> paramsHashMap;
    @Expose
    @SerializedName("StartDate")
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public HashMap<String,String> getNameParamsHashMap() {
        return nameParamsHashMap;
    }

    public void setNameParamsHashMap(HashMap<String,String> nameParamsHashMap) {
        this.nameParamsHashMap = nameParamsHashMap;
    }

    public HashMap<String,Integer> getParamsHashMap() {
        return paramsHashMap;
    }

    public void setParamsHashMap(HashMap<String,Integer> paramsHashMap) {
        this.paramsHashMap = paramsHashMap;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
