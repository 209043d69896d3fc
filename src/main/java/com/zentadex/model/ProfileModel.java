/*
 * Gson envelope for a profile reply: MessageCode as an int status, 0 when missing, and Result with
 * the profile details, null when missing.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProfileModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private ProfileModelResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public ProfileModelResult getResult() {
        return result;
    }

}
