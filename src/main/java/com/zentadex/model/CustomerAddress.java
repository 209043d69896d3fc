/*
 * Single address record serialized under capitalized JSON keys. It holds an address type id, two
 * street lines, city, postcode and mobile, state or county as id, name and code, and country as
 * id, name and code. Getters read every field except stateCountyID. Setters exist only for seven
 * string fields, so ids and countryName change only through a constructor or Gson.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerAddress implements Serializable {

    @Expose
    @SerializedName("Address1")
    private String address1;
    @Expose
    @SerializedName("Address2")
    private String address2;
    /**
     * Primitive, so an absent AddressTypeID parses as 0.
     */
    @Expose
    @SerializedName("AddressTypeID")
    private int addressTypeID;
    @Expose
    @SerializedName("CityName")
    private String cityName;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("CountryID")
    private int countryID;
    @Expose
    @SerializedName("CountryName")
    private String countryName;
    @Expose
    @SerializedName("Mobile")
    private String mobile;
    @Expose
    @SerializedName("PostCode")
    private String postCode;
    @Expose
    @SerializedName("StateCountyCode")
    private String stateCountyCode;
    @Expose
    @SerializedName("StateCountyName")
    private String stateCountyName;

    // part: content — the address ActivityEditProfile builds when saving a profile
    @SerializedName("StateCountyID")
    @Expose
    private int stateCountyID;

    /**
     * Gives an empty record with every field null or 0, to be filled by Gson or by the setters
     * below.
     */
    public CustomerAddress() {
    }

    /**
     * The order after addressTypeID is address1, address2, countryID, cityName, countryCode,
     * mobile, postCode, stateCountyID, stateCountyName, stateCountyCode, which differs from field
     * order. countryName is not a parameter, so it stays null on objects built this way.
     */
    public CustomerAddress(int addressTypeID, String address1, String address2, int countryID, String cityName,
                           String countryCode, String mobile, String postCode, int stateCountyID,
                           String stateCountyName, String stateCountyCode) {
        this.addressTypeID = addressTypeID;
        this.address1 = address1;
        this.address2 = address2;
        this.countryID = countryID;
        this.cityName = cityName;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.postCode = postCode;
        this.stateCountyID = stateCountyID;
        this.stateCountyName = stateCountyName;
        this.stateCountyCode = stateCountyCode;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public int getAddressTypeID() {
        return addressTypeID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryID() {
        return countryID;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getStateCountyCode() {
        return stateCountyCode;
    }

    public String getStateCountyName() {
        return stateCountyName;
    }



    /**
     * These seven string setters are the only way to change a record after construction.
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setStateCountyName(String stateCountyName) {
        this.stateCountyName = stateCountyName;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
