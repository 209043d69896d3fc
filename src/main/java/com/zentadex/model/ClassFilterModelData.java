/*
 * Mutable filter holder for classes: start and end dates as strings, plus one map from string keys
 * to integers and one from string keys to strings.
 */
package com.zentadex.model;

import java.util.HashMap;

public class ClassFilterModelData {

    /**
     * Kept as a raw string: no format check or ordering against startDate happens here.
     */
    private String endDate;
    private HashMap<String,String> nameParamsHashMap;
    private HashMap<String,Integer> paramsHashMap;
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

    /**
     * Stores the caller's map reference without copying, so later changes to that map show through
     * getParamsHashMap.
     */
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
