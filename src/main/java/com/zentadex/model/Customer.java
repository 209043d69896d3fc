/*
 * Customer profile exchanged as JSON, mapped to capitalized keys through @SerializedName. It holds
 * scalar contact and address fields, a list of CustomerAddress entries and one
 * CustomerMarketingPermission object. Every field except customerID has both a getter and a
 * setter, so the same object can be read from a response, edited and serialized back. customerID
 * has only a setter. Each field is declared next to its own accessors rather than at the top of
 * the class.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Customer implements Serializable {

    /**
     * Can be set from Java but not read back. A missing CustomerID in the JSON leaves it at 0.
     */
    @Expose
    @SerializedName("CustomerID")
    private int customerID;

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }


    /**
     * Free text: nothing here ties it to TitleList or to any other list of allowed values.
     */
    @Expose
    @SerializedName("Title")
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    @Expose
    @SerializedName("Address1")
    private String address1;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }
    @Expose
    @SerializedName("Address2")
    private String address2;

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }
    /**
     * Held as a String, not a date type, so its format is whatever the JSON or the caller
     * supplies. No parsing or validation happens here.
     */
    @Expose
    @SerializedName("BirthDate")
    private String birthDate;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
    @Expose
    @SerializedName("CityName")
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    /**
     * Primitive int: an absent CountryID gives 0, which getCountryID cannot tell apart from an id
     * of 0.
     */
    @Expose
    @SerializedName("CountryID")
    private int countryID;

    public int getCountryID() {
        return countryID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }
    @Expose
    @SerializedName("FirstName")
    private String firstName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    @Expose
    @SerializedName("LastName")
    private String lastName;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    @Expose
    @SerializedName("Email")
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    @Expose
    @SerializedName("PostCode")
    private String postCode;

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
    /**
     * Plain string, with no check against GenderList or any other list.
     */
    @Expose
    @SerializedName("Gender")
    private String gender;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    @Expose
    @SerializedName("Mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    @Expose
    @SerializedName("StateCountyName")
    private String stateCountyName;

    public String getStateCountyName() {
        return stateCountyName;
    }

    public void setStateCountyName(String stateCountyName) {
        this.stateCountyName = stateCountyName;
    }
    /**
     * Uses the fully qualified java.util.ArrayList because the file imports no collection types.
     * The getter and setter pass the same list reference, so a change made through either side
     * shows on the other.
     */
    @Expose
    @SerializedName("CustomerAddresses")
    private java.util.ArrayList<CustomerAddress> customerAddresses;

    public java.util.ArrayList<CustomerAddress> getCustomerAddresses() {
        return customerAddresses;
    }

    public void setCustomerAddresses(java.util.ArrayList<CustomerAddress> customerAddresses) {
        this.customerAddresses = customerAddresses;
    }
    /**
     * Nested object serialized under its own key. It is null when the key is absent, so callers
     * must check it before reading its Boolean flags.
     */
    @Expose
    @SerializedName("CustomerMarketingPermission")
    private CustomerMarketingPermission customerMarketingPermission;

    public CustomerMarketingPermission getCustomerMarketingPermission() {
        return customerMarketingPermission;
    }

    public void setCustomerMarketingPermission(CustomerMarketingPermission customerMarketingPermission) {
        this.customerMarketingPermission = customerMarketingPermission;
    }
}
