package com.zentadex.model;

public class LocalUserModel {

    private String userName;
    private String customerLevelPartPaymentPercentage;
    private int companyID;
    private String branchCode;
    private int customerTypeID;
    private String companyCode;
    private int memberID;
    private boolean fromCompanyScreen;
    private boolean partPaymentAllowedOnCustomerLevel;
    private int branchID;
    private String userImagePath;
    private String userEmail;
    private String companyName;
    private String companyImagePath;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCustomerLevelPartPaymentPercentage() {
        return customerLevelPartPaymentPercentage;
    }

    public void setCustomerLevelPartPaymentPercentage(String customerLevelPartPaymentPercentage) {
        this.customerLevelPartPaymentPercentage = customerLevelPartPaymentPercentage;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public int getCustomerTypeID() {
        return customerTypeID;
    }

    public void setCustomerTypeID(int customerTypeID) {
        this.customerTypeID = customerTypeID;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public boolean isFromCompanyScreen() {
        return fromCompanyScreen;
    }

    public void setFromCompanyScreen(boolean fromCompanyScreen) {
        this.fromCompanyScreen = fromCompanyScreen;
    }

    public boolean isPartPaymentAllowedOnCustomerLevel() {
        return partPaymentAllowedOnCustomerLevel;
    }

    public void setPartPaymentAllowedOnCustomerLevel(boolean partPaymentAllowedOnCustomerLevel) {
        this.partPaymentAllowedOnCustomerLevel = partPaymentAllowedOnCustomerLevel;
    }

    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyImagePath(String companyImagePath) {
        this.companyImagePath = companyImagePath;
    }
}
