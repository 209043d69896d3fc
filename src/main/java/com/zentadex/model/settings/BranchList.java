package com.zentadex.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BranchList implements Serializable {

    @Expose
    @SerializedName("BranchName")
    private String branchName;
    @Expose
    @SerializedName("BranchCode")
    private String branchCode;
    @Expose
    @SerializedName("BranchID")
    private int branchID;
    @Expose
    @SerializedName("CurrencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("CountryID")
    private int countryID;
    @Expose
    @SerializedName("TimeZone")
    private String timeZone;

    public String getBranchName() {
        return branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public int getBranchID() {
        return branchID;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryID() {
        return countryID;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
