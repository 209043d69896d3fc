/*
 * Gson-mapped service category made of one ID and one name, which can also be built in code
 * through its constructor.
 */
package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ServiceCategoryList implements Serializable {

    @Expose
    @SerializedName("ServiceCategoryID")
    private int serviceCategoryID;
    @Expose
    @SerializedName("ServiceCategoryName")
    private String serviceCategoryName;

    /**
     * Declaring this constructor removes the implicit no-arg one, so Gson creates parsed instances
     * without running it and sets the fields directly.
     */
    public ServiceCategoryList(int serviceCategoryID, String serviceCategoryName) {
        this.serviceCategoryID = serviceCategoryID;
        this.serviceCategoryName = serviceCategoryName;
    }

    public int getServiceCategoryID() {
        return serviceCategoryID;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

}
