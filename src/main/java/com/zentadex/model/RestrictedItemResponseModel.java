/*
 * Response envelope that pairs a numeric message code with a list of RestrictedItemModel entries.
 * It has no setters, so both values are filled only when the object is built from JSON.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class RestrictedItemResponseModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private ArrayList<RestrictedItemModel> result;

    public int getMessageCode() {
        return messageCode;
    }

    /**
     * Returns the stored list itself, which is null rather than empty when "Result" was never
     * filled, so check it before iterating.
     */
    public ArrayList<RestrictedItemModel> getResult() {
        return result;
    }

}
