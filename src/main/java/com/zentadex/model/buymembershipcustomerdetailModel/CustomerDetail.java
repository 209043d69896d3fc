/*
 * Read-only customer profile parsed from JSON: birth date, email, first name and last name as
 * strings, plus a list of CustomerAddress entries. The birth date is kept as a raw string and is
 * not parsed here.
 */
package com.zentadex.model.buymembershipcustomerdetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.CustomerAddress;
import java.io.Serializable;
import java.util.ArrayList;

public class CustomerDetail implements Serializable {

    @Expose
    @SerializedName("BirthDate")
    private String birthDate;
    @Expose
    @SerializedName("CustomerAddress")
    private ArrayList<CustomerAddress> customerAddress;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Returns the stored list itself, which is null rather than empty when "CustomerAddress" was
     * never filled, and changes to the returned list change this object.
     */
    public ArrayList<CustomerAddress> getCustomerAddress() {
        return customerAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

}
