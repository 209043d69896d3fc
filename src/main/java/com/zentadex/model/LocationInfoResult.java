/*
 * Lookup lists from one JSON response: countries as CountryListModel entries, state or county
 * entries, and plain string lists of genders and titles. Each getter returns the parsed list
 * itself, or null when its key is absent.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class LocationInfoResult implements Serializable {

    @Expose
    @SerializedName("CountryList")
    private List<CountryListModel> countryList;
    /**
     * Holds raw strings only: no ids or codes travel with the gender or title values.
     */
    @Expose
    @SerializedName("GenderList")
    private List<String> genderList;
    @Expose
    @SerializedName("StateCountyList")
    private List<StateCountyListModel> stateCountyList;
    @Expose
    @SerializedName("TitleList")
    private List<String> titleList;

    public List<CountryListModel> getCountryList() {
        return countryList;
    }

    public List<String> getGenderList() {
        return genderList;
    }

    public List<StateCountyListModel> getStateCountyList() {
        return stateCountyList;
    }

    public List<String> getTitleList() {
        return titleList;
    }

}
