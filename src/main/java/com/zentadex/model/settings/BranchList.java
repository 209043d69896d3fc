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

    public String getBranchCode() {
        return branchCode;
    }

    public int getBranchID() {
        return branchID;
    }

    public String getBranchName() {
        return branchName;
    }

}
