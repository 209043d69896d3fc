/*
 * Login request carrying branch and company ids, an email and a password. Each is set through a
 * setter, none can be read back, and Gson writes each under its capitalized JSON key.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Login implements Serializable {

    /**
     * The primitive ids stay 0 unless set, and a 0 is then serialized as it is.
     */
    @Expose
    @SerializedName("BranchID")
    private int branchID;
    @Expose
    @SerializedName("CompanyID")
    private int companyID;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Password")
    private String password;

    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
