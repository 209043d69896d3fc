package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerAddress implements Serializable {

    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("PostCode")
    private String postCode;
    @Expose
    @SerializedName("StateCountyName")
    private String stateCountyName;
    @Expose
    @SerializedName("Mobile")
    private String mobile;
    @Expose
    @SerializedName("Address2")
    private String address2;
    @Expose
    @SerializedName("CityName")
    private String cityName;
    @Expose
    @SerializedName("CountryName")
    private String countryName;
    @Expose
    @SerializedName("Address1")
    private String address1;
    @Expose
    @SerializedName("AddressTypeID")
    private int addressTypeID;
    @Expose
    @SerializedName("StateCountyCode")
    private String stateCountyCode;
    @Expose
    @SerializedName("CountryID")
    private int countryID;

    public String getCountryCode() {
        return countryCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getStateCountyName() {
        return stateCountyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getAddress1() {
        return address1;
    }

    public int getAddressTypeID() {
        return addressTypeID;
    }

    public String getStateCountyCode() {
        return stateCountyCode;
    }

    public int getCountryID() {
        return countryID;
    }

}
