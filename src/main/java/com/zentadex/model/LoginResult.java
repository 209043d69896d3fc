/*
 * Login payload pairing an ArrayList of CompanyList entries with a Token object. Each is read
 * through a getter and is null when its key is absent.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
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

}
