/*
 * Gson-mapped reply to a save-membership request, holding a message code, message text and a
 * Result with the payment details returned by the server.
 */
package com.zentadex.model.savemembershipmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SaveMembershipModel implements Serializable {

    /**
     * Boxed Integer, so an absent MessageCode reads back as null rather than zero; callers must
     * check before unboxing.
     */
    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("Result")
    private SaveMembershipResult result;

    public Integer getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public SaveMembershipResult getResult() {
        return result;
    }

}
