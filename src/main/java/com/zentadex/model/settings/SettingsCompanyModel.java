/*
 * Wraps the company settings reply: a message code and a result object read from JSON. The result
 * is left null if the Result key is missing.
 */
package com.zentadex.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SettingsCompanyModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private SettingsCompanyResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public SettingsCompanyResult getResult() {
        return result;
    }

}
