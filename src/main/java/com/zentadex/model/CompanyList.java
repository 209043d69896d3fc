/*
 * Read-only company entry parsed from the CompanyList array of a LoginResult. It carries the same
 * four fields as CompaniesModelResult plus an ISOCode string.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CompanyList implements Serializable {

    @Expose
    @SerializedName("CompanyCode")
    private String companyCode;
    @Expose
    @SerializedName("CompanyID")
    private int companyID;
    @Expose
    @SerializedName("CompanyLogo")
    private String companyLogo;
    @Expose
    @SerializedName("CompanyName")
    private String companyName;
    @Expose
    @SerializedName("ISOCode")
    private String isoCode;

    public String getCompanyCode() {
        return companyCode;
    }

    public int getCompanyID() {
        return companyID;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIsoCode() {
        return isoCode;
    }

}
