/*
 * Holds the company's name, code, package id, image path, membership flag and branch list as read
 * from JSON. SettingsResult maps the same six keys, so the same body can be read into either
 * class. Fields missing from the JSON stay null, 0 or false.
 */
package com.zentadex.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SettingsCompanyResult implements Serializable {

    /**
     * Each entry is a BranchList, which is itself Serializable. The whole result can therefore go
     * through Java serialization as long as the list implementation can.
     */
    @Expose
    @SerializedName("BranchList")
    private List<BranchList> branchList;
    @Expose
    @SerializedName("CompanyCode")
    private String companyCode;
    @Expose
    @SerializedName("CompanyName")
    private String companyName;
    @Expose
    @SerializedName("CompanyPackageID")
    private int companyPackageID;
    @Expose
    @SerializedName("HasMembership")
    private boolean hasMembership;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;

    public List<BranchList> getBranchList() {
        return branchList;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyPackageID() {
        return companyPackageID;
    }

    public boolean isHasMembership() {
        return hasMembership;
    }

    public String getImagePath() {
        return imagePath;
    }

}
