/*
 * Wraps a popup reply: a message code and text plus the PopUpModel entries found under Result, all
 * filled by Gson through the serialized names. Result is null when that key is missing.
 */
package com.zentadex.model.popup;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopUpResponseModel {

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;

    @Expose
    @SerializedName("MessageText")
    private String messageText;

    @Expose
    @SerializedName("Result")
    private List<PopUpModel> result;

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a Double for a
     * number.
     */
    @Expose
    @SerializedName("TotalRecord")
    private Object  totalRecord;


    public Integer getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public List<PopUpModel> getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }
}
