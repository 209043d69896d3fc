/*
 * Envelope of a card-authorization reply: a message code and text, with the AuthCardResponse
 * details nested under "AuthCardResponse". All three fields are read-only after parsing, and
 * messageCode reads 0 when absent.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AuthCardResponseModel implements Serializable {

    @Expose
    @SerializedName("AuthCardResponse")
    private AuthCardResponse authCardResponse;
    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;

    public AuthCardResponse getAuthCardResponse() {
        return authCardResponse;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

}
