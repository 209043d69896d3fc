/*
 * Immutable set of per-country account-number rules, taken as fifteen constructor arguments: flags
 * and int limits for the bank code, branch code, check part and account prefix, a minimum and
 * maximum account number, a country code, and three flags named for the check part and spaces.
 * Every field is private and there are no setters, so the values never change after construction.
 * Unlike the neighbouring models, this class has no Gson annotations and does not implement
 * Serializable.
 */
package com.zentadex.model;

public class SepaCountryValidationModel {

    /**
     * accountPrefix, accountPrefixLimit and accountSuffix are assigned by the constructor but have
     * no getter in this class.
     */
    private boolean accountPrefix;
    private int accountPrefixLimit;
    private boolean accountSuffix;
    private boolean isBankCode;
    private int bankCodeLimit;
    private boolean isBranchCode;
    private int branchCodeLimit;
    private boolean isCheck;
    private boolean isCheckAfterSpace;
    private boolean isCheckBeforeSpace;
    private int checkLimit;
    private boolean isCheckWithoutSpace;
    private String countryCode;
    private int maximumAccountNumber;
    private int minimumAccountNumber;

    /**
     * The parameter order differs from the field order, and arguments of the same type sit in runs
     * (five booleans, then two ints), so swapping two of them still compiles. Match the order
     * exactly: for example, minimumAccountNumber is sixth and maximumAccountNumber seventh,
     * bankCodeLimit is ninth, checkLimit eleventh and accountPrefixLimit twelfth.
     */
    public SepaCountryValidationModel(boolean isBankCode, boolean isBranchCode, boolean isCheck, boolean accountPrefix, boolean accountSuffix, int minimumAccountNumber, int maximumAccountNumber, String countryCode, int bankCodeLimit, int branchCodeLimit, int checkLimit, int accountPrefixLimit, boolean isCheckAfterSpace, boolean isCheckBeforeSpace, boolean isCheckWithoutSpace) {
        this.isBankCode = isBankCode;
        this.isBranchCode = isBranchCode;
        this.isCheck = isCheck;
        this.accountPrefix = accountPrefix;
        this.accountSuffix = accountSuffix;
        this.minimumAccountNumber = minimumAccountNumber;
        this.maximumAccountNumber = maximumAccountNumber;
        this.countryCode = countryCode;
        this.bankCodeLimit = bankCodeLimit;
        this.branchCodeLimit = branchCodeLimit;
        this.checkLimit = checkLimit;
        this.accountPrefixLimit = accountPrefixLimit;
        this.isCheckAfterSpace = isCheckAfterSpace;
        this.isCheckBeforeSpace = isCheckBeforeSpace;
        this.isCheckWithoutSpace = isCheckWithoutSpace;
    }

    public boolean isBankCode() {
        return isBankCode;
    }

    public int getBankCodeLimit() {
        return bankCodeLimit;
    }

    public boolean isBranchCode() {
        return isBranchCode;
    }

    public int getBranchCodeLimit() {
        return branchCodeLimit;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isCheckAfterSpace() {
        return isCheckAfterSpace;
    }

    public boolean isCheckBeforeSpace() {
        return isCheckBeforeSpace;
    }

    public int getCheckLimit() {
        return checkLimit;
    }

    public boolean isCheckWithoutSpace() {
        return isCheckWithoutSpace;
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
