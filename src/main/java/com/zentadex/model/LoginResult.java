package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The Result of CustomerAuthentication/Login: the session token and the member's companies. */
public class LoginResult implements Serializable {

    @Expose
    @SerializedName("Token")
    private LoginToken token;
    @Expose
    @SerializedName("CompanyList")
    private List<CompanyList> companyList;

    public LoginToken getToken() {
        return token;
    }

    public List<CompanyList> getCompanyList() {
        return companyList;
    }
}
