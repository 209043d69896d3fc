package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The result of a log-in: the member's access token and the companies the member belongs to.
 */
public class LoginResult implements Serializable {

    @Expose
    @SerializedName("Token")
    private Token token;
    @Expose
    @SerializedName("CompanyList")
    private List<CompanyList> companyList;
import java.util.ArrayList;

public class LoginResult implements Serializable {

    @Expose
    @SerializedName("CompanyList")
    private ArrayList<CompanyList> companyList;
    @Expose
    @SerializedName("Token")
    private Token token;

    public ArrayList<CompanyList> getCompanyList() {
        return companyList;
    }

    public Token getToken() {
        return token;
    }

    public List<CompanyList> getCompanyList() {
        return companyList;
    }

    public static class Token implements Serializable {
        @Expose
        @SerializedName("AccessToken")
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
