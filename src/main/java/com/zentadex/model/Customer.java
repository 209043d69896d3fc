package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Customer implements Serializable {

    @Expose
    @SerializedName("CustomerID")
    private int customerID;

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

}
