/*
 * Describes one branch as read from JSON: its id and code, name, country, currency and time zone.
 * Gson fills the private fields by reflection, and there are no setters, so the values stay as
 * received.
 */
package com.zentadex.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BranchList implements Serializable {

    @Expose
    @SerializedName("BranchCode")
    private String branchCode;
    @Expose
    @SerializedName("BranchID")
    private int branchID;
    @Expose
    @SerializedName("BranchName")
    private String branchName;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("CountryID")
    private int countryID;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CurrencySymbol")
    private String currencySymbol;
    /**
     * Kept as the raw String from the response; nothing here converts it to a zone object.
     */
    @Expose
    @SerializedName("TimeZone")
    private String timeZone;

    public String getBranchCode() {
        return branchCode;
    }

    public int getBranchID() {
        return branchID;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryID() {
        return countryID;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getTimeZone() {
        return timeZone;
    }

}
