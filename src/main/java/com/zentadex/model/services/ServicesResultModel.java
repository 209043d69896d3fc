/*
 * Holds the payload under the services response's Result key: one list of service categories and
 * one list of services, each bound by Gson to the JSON key in its @SerializedName. Callers read
 * the lists through the getters, and each setter replaces a whole list reference.
 */
package com.zentadex.model.services;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServicesResultModel {

    @Expose
    @SerializedName("ServiceCategoryList")
    private List<ServiceCategoryList> serviceCategoryList = null;
    @Expose
    @SerializedName("ServiceList")
    private List<ServiceList> serviceList = null;

    /**
     * 
     * @return
     *     The serviceCategoryList
     */
    public List<ServiceCategoryList> getServiceCategoryList() {
        return serviceCategoryList;
    }

    /**
     * 
     * @return
     *     The serviceList
     */
    public List<ServiceList> getServiceList() {
        return serviceList;
    }

    /**
     * 
     * @param serviceCategoryList
     *     The ServiceCategoryList
     */
    public void setServiceCategoryList(List<ServiceCategoryList> serviceCategoryList) {
        this.serviceCategoryList = serviceCategoryList;
    }

    /**
     * 
     * @param serviceList
     *     The ServiceList
     */
    public void setServiceList(List<ServiceList> serviceList) {
        this.serviceList = serviceList;
    }

}
