/*
 * Request body asking for a customer's forms: form type, customer and source type ids, plus a list
 * of item queries. All are set once through the constructor and written by Gson. The list is
 * stored as passed, so with Gson's default settings a null list is omitted from the JSON and an
 * empty one is sent as [].
 */
package com.zentadex.model.customerForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class CustomerFormData implements Serializable {

    @Expose
    @SerializedName("CustomerFormQuery")
    private ArrayList<CustomerFormQuery> customerFormQuery;
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    @Expose
    @SerializedName("FormTypeID")
    private int formTypeID;
    @Expose
    @SerializedName("SourceTypeID")
    private int sourceTypeID;

    public CustomerFormData(int formTypeID, int customerID, int sourceTypeID, ArrayList<CustomerFormQuery> customerFormQuery) {
        this.formTypeID = formTypeID;
        this.customerID = customerID;
        this.sourceTypeID = sourceTypeID;
        this.customerFormQuery = customerFormQuery;
    }

}
