/*
 * Carries bank account data for a direct debit, sent as the "DirectDebit" object of
 * AddPaymentPostModel. It can be filled all at once through the six-argument constructor or field
 * by field through setters. There are no getters, so Gson reflection is the only reader.
 */
package com.zentadex.model.paymentgateway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectDebitModel {

    @Expose
    @SerializedName("AccountHolderName")
    private String accountHolderName;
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
    @Expose
    @SerializedName("AccountType")
    private String accountType;

    /**
     * Leaves every field null, and Gson's default settings omit null fields, so values never set
     * are not sent.
     */
    public DirectDebitModel(){

    }
    /**
     * The arguments are positional and all String, so swapping two of them, for example bankCode
     * and branchCode, still compiles; the order is holder name, account number, bank, branch,
     * country, account type.
     */
    public DirectDebitModel(String accountHolderName,String accountNumber,String bankCode,String branchCode,String countryCode,String accountType   ){
        this.accountHolderName=accountHolderName;
        this.accountNumber=accountNumber;
        this.bankCode=bankCode;
        this.branchCode=branchCode;
        this.countryCode=countryCode;
        this.accountType=accountType;

    }


    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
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
