/*
 * Carries the gateway schema reply's payload: the list of countries and a scheme string, each null
 * when its key is missing.
 */
package com.zentadex.model.getwayschemaandcountriesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GatewaySchemaCountriesResult implements Serializable {

    @Expose
    @SerializedName("CountriesList")
    private List<CountriesList> countriesList;
    @Expose
    @SerializedName("Scheme")
    private String scheme;

    public List<CountriesList> getCountriesList() {
        return countriesList;
    }

    public String getScheme() {
        return scheme;
    }

}
