/*
 * Gson envelope for a preferences reply: MessageCode as an int status, 0 when missing, and Result
 * holding the permission flags, null when missing.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PreferencesModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private PreferencesResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public PreferencesResult getResult() {
        return result;
    }

}
