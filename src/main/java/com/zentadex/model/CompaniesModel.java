/*
 * Gson envelope for a company list: a numeric message code, a message text and a Result array of
 * CompaniesModelResult entries, all read-only once parsed.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class CompaniesModel implements Serializable {

    /**
     * Stays 0 when the JSON omits MessageCode, since Gson leaves primitive fields at their initial
     * value.
     */
    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("Result")
    private ArrayList<CompaniesModelResult> result;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public ArrayList<CompaniesModelResult> getResult() {
        return result;
    }

}
