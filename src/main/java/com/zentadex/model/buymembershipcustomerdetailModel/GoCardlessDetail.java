/*
 * Holds a bank account's details as six strings. Gson maps them from JSON keys, and the object
 * moves between Android components as a Parcelable. The Parcel constructor reads the fields back
 * in the same order writeToParcel writes them, so both lists must change together.
 */
package com.zentadex.model.buymembershipcustomerdetailModel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoCardlessDetail implements Parcelable {

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("AccountType")
    private String accountType;
    @Expose
    @SerializedName("BankCode")
    private String bankCode;
    @Expose
    @SerializedName("BankName")
    private String bankName;
    @Expose
    @SerializedName("BranchCode")
    private String branchCode;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;

    public GoCardlessDetail() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Reads six values in this order: accountNumber, accountType, bankCode, bankName, branchCode,
     * countryCode. readValue carries no field name, so reordering lines here alone would put one
     * field's value into another. writeValue tags each entry with its type, so a null string
     * written out comes back as null.
     */
    protected GoCardlessDetail(Parcel in) {
        accountNumber = (String) in.readValue(GoCardlessDetail.class.getClassLoader());
        accountType = (String) in.readValue(GoCardlessDetail.class.getClassLoader());
        bankCode = (String) in.readValue(GoCardlessDetail.class.getClassLoader());
        bankName = (String) in.readValue(GoCardlessDetail.class.getClassLoader());
        branchCode = (String) in.readValue(GoCardlessDetail.class.getClassLoader());
        countryCode = (String) in.readValue(GoCardlessDetail.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel
     * and to size arrays of them.
     */
    public static final Creator<GoCardlessDetail> CREATOR = new Creator<GoCardlessDetail>() {
        @Override
        public GoCardlessDetail createFromParcel(Parcel in) {
            return new GoCardlessDetail(in);
        }

        @Override
        public GoCardlessDetail[] newArray(int size) {
            return new GoCardlessDetail[size];
        }
    };

    /**
     * 0 marks that none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(accountNumber);
        dest.writeValue(accountType);
        dest.writeValue(bankCode);
        dest.writeValue(bankName);
        dest.writeValue(branchCode);
        dest.writeValue(countryCode);
    }

}
