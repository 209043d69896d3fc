package com.zentadex.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A company's settings (Home/Setting): its name, code, logo, package and branches, and whether
 * the member has a membership there.
 */
public class SettingsCompanyResult implements Serializable {

    @Expose
    @SerializedName("CompanyName")
    private String companyName;
public class SettingsCompanyResult implements Serializable {

    @Expose
    @SerializedName("BranchList")
    private List<BranchList> branchList;
    @Expose
    @SerializedName("CompanyCode")
    private String companyCode;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @SerializedName("CompanyName")
    private String companyName;
    @Expose
    @SerializedName("CompanyPackageID")
    private int companyPackageID;
    @Expose
    @SerializedName("HasMembership")
    private boolean hasMembership;
    @Expose
    @SerializedName("BranchList")
    private List<BranchList> branchList;

    public String getCompanyName() {
        return companyName;
    @SerializedName("ImagePath")
    private String imagePath;

    public List<BranchList> getBranchList() {
        return branchList;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getImagePath() {
        return imagePath;
    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyPackageID() {
        return companyPackageID;
    }

    public boolean isHasMembership() {
        return hasMembership;
    }

    public List<BranchList> getBranchList() {
        return branchList;
    }
    public String getImagePath() {
        return imagePath;
    }

}
