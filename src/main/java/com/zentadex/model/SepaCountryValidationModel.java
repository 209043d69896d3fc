package com.zentadex.model;

public class SepaCountryValidationModel {

    private boolean branchCode;
    private String countryCode;
    private int bankCodeLimit;
    private int maximumAccountNumber;
    private boolean checkAfterSpace;
    private int minimumAccountNumber;
    private boolean checkWithoutSpace;
    private boolean checkBeforeSpace;
    private boolean check;
    private int checkLimit;
    private int branchCodeLimit;
    private boolean bankCode;
    private boolean accountPrefix;
    private boolean accountSuffix;
    private int accountPrefixLimit;

    public SepaCountryValidationModel(boolean bankCode, boolean branchCode, boolean check, boolean accountPrefix, boolean accountSuffix, int minimumAccountNumber, int maximumAccountNumber, String countryCode, int bankCodeLimit, int branchCodeLimit, int checkLimit, int accountPrefixLimit, boolean checkAfterSpace, boolean checkBeforeSpace, boolean checkWithoutSpace) {
        this.bankCode = bankCode;
        this.branchCode = branchCode;
        this.check = check;
        this.accountPrefix = accountPrefix;
        this.accountSuffix = accountSuffix;
        this.minimumAccountNumber = minimumAccountNumber;
        this.maximumAccountNumber = maximumAccountNumber;
        this.countryCode = countryCode;
        this.bankCodeLimit = bankCodeLimit;
        this.branchCodeLimit = branchCodeLimit;
        this.checkLimit = checkLimit;
        this.accountPrefixLimit = accountPrefixLimit;
        this.checkAfterSpace = checkAfterSpace;
        this.checkBeforeSpace = checkBeforeSpace;
        this.checkWithoutSpace = checkWithoutSpace;
    }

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

    public int getMinimumAccountNumber() {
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
