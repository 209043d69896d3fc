/*
 * Plain in-memory record of user, company and branch details. It has no Gson annotations, so no
 * JSON key names are attached to it. Most fields have both accessors, but branchID,
 * companyImagePath, companyName and userEmail have only setters. Every field starts at null, 0 or
 * false until a caller sets it.
 */
package com.zentadex.model;

public class LocalUserModel {

    private String branchCode;
    private int branchID;
    private String companyCode;
    private int companyID;
    private String companyImagePath;
    private String companyName;
    /**
     * A percentage held as a String, so callers parse it themselves. Nothing here checks that it
     * is numeric or between 0 and 100.
     */
    private String customerLevelPartPaymentPercentage;
    private int customerTypeID;
    /**
     * The is prefix yields the accessors isFromCompanyScreen and setFromCompanyScreen, following
     * the JavaBeans pattern for booleans.
     */
    private boolean isFromCompanyScreen;
    private int memberID;
    /**
     * Independent of customerLevelPartPaymentPercentage: setting one never changes the other, so a
     * false flag can sit beside a non-null percentage.
     */
    private boolean isPartPaymentAllowedOnCustomerLevel;
    private String userEmail;
    private String userImagePath;
    private String userName;

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setCompanyImagePath(String companyImagePath) {
        this.companyImagePath = companyImagePath;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCustomerLevelPartPaymentPercentage() {
        return customerLevelPartPaymentPercentage;
    }

    public void setCustomerLevelPartPaymentPercentage(String customerLevelPartPaymentPercentage) {
        this.customerLevelPartPaymentPercentage = customerLevelPartPaymentPercentage;
    }

    public int getCustomerTypeID() {
        return customerTypeID;
    }

    public void setCustomerTypeID(int customerTypeID) {
        this.customerTypeID = customerTypeID;
    }

    public boolean isFromCompanyScreen() {
        return isFromCompanyScreen;
    }

    public void setFromCompanyScreen(boolean isFromCompanyScreen) {
        this.isFromCompanyScreen = isFromCompanyScreen;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public boolean isPartPaymentAllowedOnCustomerLevel() {
        return isPartPaymentAllowedOnCustomerLevel;
    }

    public void setPartPaymentAllowedOnCustomerLevel(boolean isPartPaymentAllowedOnCustomerLevel) {
        this.isPartPaymentAllowedOnCustomerLevel = isPartPaymentAllowedOnCustomerLevel;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
