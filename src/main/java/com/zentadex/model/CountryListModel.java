/*
 * Country entry with a numeric id, name, ISO code and phone code. Gson fills it from a CountryList
 * array, or callers build it through the constructor.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CountryListModel implements Serializable {

    @Expose
    @SerializedName("CountryID")
    private int countryID;
    @Expose
    @SerializedName("CountryName")
    private String countryName;
    @Expose
    @SerializedName("ISOCode")
    private String iSOCode;
    @Expose
    @SerializedName("PhoneCode")
    private String phoneCode;

    /**
     * Parameters come in the order id, ISO code, phone code, name, which differs from the field
     * declaration order. All three are Strings, so swapping any two of them compiles without
     * error.
     */
    public CountryListModel(int countryID, String iSOCode, String phoneCode, String countryName) {
        this.countryID = countryID;
        this.iSOCode = iSOCode;
        this.phoneCode = phoneCode;
        this.countryName = countryName;
    }

    public int getCountryID() {
        return countryID;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getISOCode() {
        return iSOCode;
    }

}
