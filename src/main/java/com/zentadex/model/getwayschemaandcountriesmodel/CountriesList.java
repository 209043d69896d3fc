/*
 * Describes one country entry from the gateway schema reply: its numeric ID, name, ISO code and
 * phone code.
 */
package com.zentadex.model.getwayschemaandcountriesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CountriesList implements Serializable {

    @Expose
    @SerializedName("CountryID")
    private int countryID;
    @Expose
    @SerializedName("CountryName")
    private String countryName;
    /**
     * The field is named iSOCode, so the getter reads getISOCode(). The JSON key comes from
     * SerializedName, not from these names.
     */
    @Expose
    @SerializedName("ISOCode")
    private String iSOCode;
    /**
     * Kept as text, so any leading plus sign or zeros survive exactly as sent.
     */
    @Expose
    @SerializedName("PhoneCode")
    private String phoneCode;

    public int getCountryID() {
        return countryID;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getISOCode() {
        return iSOCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

}
