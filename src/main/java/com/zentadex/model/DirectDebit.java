/*
 * Bank-account payload for a direct debit, filled through setters with no getters. It holds holder
 * name, account number, bank code, branch code and country code, and Gson writes each under its
 * capitalized key.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DirectDebit implements Serializable {

    @Expose
    @SerializedName("AccountHolderName")
    private String accountHolderName;
    /**
     * Kept as a String so leading zeros and long digit runs pass through unchanged. Nothing here
     * checks length or characters.
     */
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("BankCode")
    private String bankCode;
    @Expose
    @SerializedName("BranchCode")
    private String branchCode;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

}
