/*
 * Profile details for one customer, read from a reply by Gson and editable through setters. It
 * keeps flat address fields (Address1, Address2, city, state or county, country, post code)
 * alongside a CustomerAddress list, and nothing here keeps the two in step. Every value is a
 * String or an object reference, so any key missing from the JSON leaves its field null.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class ProfileModelResult implements Serializable {

    @Expose
    @SerializedName("Address1")
    private String address1;
    @Expose
    @SerializedName("Address2")
    private String address2;
    /**
     * Birth date is kept as unparsed text, in whatever format the reply used.
     */
    @Expose
    @SerializedName("BirthDate")
    private String birthDate;
    @Expose
    @SerializedName("CityName")
    private String cityName;
    @Expose
    @SerializedName("CountryName")
    private String countryName;
    /**
     * The list is stored and returned by reference, so edits through the getter, or to a list
     * passed to the setter, show up in this object.
     */
    @Expose
    @SerializedName("CustomerAddress")
    private ArrayList<CustomerAddress> customerAddress;
    /**
     * Nested permission object, null when absent; the setter replaces the reference, not its
     * contents.
     */
    @Expose
    @SerializedName("CustomerMarketingPermission")
    private CustomerMarketingPermission customerMarketingPermission;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("Gender")
    private String gender;
    /**
     * Guest is a String, not a boolean, so callers compare its text rather than test a flag.
     */
    @Expose
    @SerializedName("Guest")
    private String guest;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    /**
     * Mobile, NumberCountryCode and Phone are three separate strings; the country code is not
     * merged into either number here.
     */
    @Expose
    @SerializedName("Mobile")
    private String mobile;
    @Expose
    @SerializedName("NumberCountryCode")
    private String numberCountryCode;
    @Expose
    @SerializedName("Phone")
    private String phone;
    @Expose
    @SerializedName("PostCode")
    private String postCode;
    @Expose
    @SerializedName("StateCountyName")
    private String stateCountyName;
    @Expose
    @SerializedName("Title")
    private String title;

    public String getAddress1() {
        return address1;
    }

    /**
     * Setters store values unchanged, with no trimming, validation or null check, so an empty or
     * null string is kept as given.
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public ArrayList<CustomerAddress> getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(ArrayList<CustomerAddress> customerAddress) {
        this.customerAddress = customerAddress;
    }

    public CustomerMarketingPermission getCustomerMarketingPermission() {
        return customerMarketingPermission;
    }

    public void setCustomerMarketingPermission(CustomerMarketingPermission customerMarketingPermission) {
        this.customerMarketingPermission = customerMarketingPermission;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Getters return the stored references; Strings are immutable, so callers cannot change a
     * field through them.
     */
    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGuest() {
        return guest;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumberCountryCode() {
        return numberCountryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getStateCountyName() {
        return stateCountyName;
    }

    public void setStateCountyName(String stateCountyName) {
        this.stateCountyName = stateCountyName;
    }

    public String getTitle() {
        return title;
    }



    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Guest can be overwritten like the name and email fields, and the new text replaces the value
     * read from the reply.
     */
    public void setGuest(String guest) {
        this.guest = guest;
    }

    // part: content — setters ActivityEditProfile calls when saving the form
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
