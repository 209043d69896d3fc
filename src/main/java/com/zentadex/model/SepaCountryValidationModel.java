package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SepaCountryValidationModel implements Serializable {

    @Expose
    @SerializedName("IsBranchCode")
    private boolean branchCode;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("BankCodeLimit")
    private int bankCodeLimit;
    @Expose
    @SerializedName("MaximumAccountNumber")
    private int maximumAccountNumber;
    @Expose
    @SerializedName("IsCheckAfterSpace")
    private boolean checkAfterSpace;
    @Expose
    @SerializedName("MinimumAccountNumber")
    private String minimumAccountNumber;
    @Expose
    @SerializedName("IsCheckWithoutSpace")
    private boolean checkWithoutSpace;
    @Expose
    @SerializedName("IsCheckBeforeSpace")
    private boolean checkBeforeSpace;
    @Expose
    @SerializedName("IsCheck")
    private boolean check;
    @Expose
    @SerializedName("CheckLimit")
    private int checkLimit;
    @Expose
    @SerializedName("BranchCodeLimit")
    private int branchCodeLimit;
    @Expose
    @SerializedName("IsBankCode")
    private boolean bankCode;

    public boolean isBranchCode() {
        return branchCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getBankCodeLimit() {
        return bankCodeLimit;
    }

    public int getMaximumAccountNumber() {
        return maximumAccountNumber;
    }

    public boolean isCheckAfterSpace() {
        return checkAfterSpace;
    }

    public String getMinimumAccountNumber() {
        return minimumAccountNumber;
    }

    public boolean isCheckWithoutSpace() {
        return checkWithoutSpace;
    }

    public boolean isCheckBeforeSpace() {
        return checkBeforeSpace;
    }

    public boolean isCheck() {
        return check;
    }

    public int getCheckLimit() {
        return checkLimit;
    }

    public int getBranchCodeLimit() {
        return branchCodeLimit;
    }

    public boolean isBankCode() {
        return bankCode;
    }

}
