/*
 * Login response envelope: a message code, a message text and a nested LoginResult holding the
 * company list and the token.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoginResponseModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    /**
     * Null when the JSON has no Result key, so check it before calling getCompanyList or getToken.
     */
    @Expose
    @SerializedName("Result")
    private LoginResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public LoginResult getResult() {
        return result;
    }

}
