/*
 * Holds the company values and branch list read from JSON under the same six keys as
 * SettingsCompanyResult. The only difference is field order, which Gson ignores when matching
 * keys.
 */
package com.zentadex.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The Result of Home/Setting: the company's own values and its branches. */
public class SettingsResult implements Serializable {

    @Expose
    @SerializedName("CompanyName")
    private String companyName;
    @Expose
    @SerializedName("CompanyCode")
    private String companyCode;
    @Expose
    @SerializedName("CompanyPackageID")
    private int companyPackageID;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("HasMembership")
    private boolean hasMembership;
    /**
     * Null when BranchList is missing from the response, so check it before iterating.
     */
    @Expose
    @SerializedName("BranchList")
    private List<BranchList> branchList;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public int getCompanyPackageID() {
        return companyPackageID;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Named after the boolean field. Gson reads and writes the field itself, so renaming this
     * getter does not change the JSON key.
     */
    public boolean isHasMembership() {
        return hasMembership;
    }

    public List<BranchList> getBranchList() {
        return branchList;
    }
}
