package com.zentadex.model.buymembershipcustomerdetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.CustomerAddress;
import java.io.Serializable;
import java.util.ArrayList;

public class CustomerDetail implements Serializable {

    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("CustomerAddress")
    private ArrayList<CustomerAddress> customerAddress;
    @Expose
    @SerializedName("BirthDate")
    private String birthDate;
    @Expose
    @SerializedName("FirstName")
    private String firstName;

    public String getEmail() {
        return email;
    }

    public String getLastName() {
        return lastName;
    }

    public ArrayList<CustomerAddress> getCustomerAddress() {
        return customerAddress;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getFirstName() {
        return firstName;
    }

}
