package com.zentadex.model;

public class SepaCountryValidationModel {

    private boolean accountPrefix;
    private int accountPrefixLimit;
    private boolean accountSuffix;
    private boolean bankCode;
    private int bankCodeLimit;
    private boolean branchCode;
    private int branchCodeLimit;
    private boolean check;
    private boolean checkAfterSpace;
    private boolean checkBeforeSpace;
    private int checkLimit;
    private boolean checkWithoutSpace;
    private String countryCode;
    private int maximumAccountNumber;
    private int minimumAccountNumber;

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

    public boolean isBankCode() {
        return bankCode;
    }

    public int getBankCodeLimit() {
        return bankCodeLimit;
    }

    public boolean isBranchCode() {
        return branchCode;
    }

    public int getBranchCodeLimit() {
        return branchCodeLimit;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isCheckAfterSpace() {
        return checkAfterSpace;
    }

    public boolean isCheckBeforeSpace() {
        return checkBeforeSpace;
    }

    public int getCheckLimit() {
        return checkLimit;
    }

    public boolean isCheckWithoutSpace() {
        return checkWithoutSpace;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getMaximumAccountNumber() {
        return maximumAccountNumber;
    }

    public int getMinimumAccountNumber() {
        return minimumAccountNumber;
    }

}
