/*
 * Wraps a page reply: MessageCode is an int that reads as 0 when the key is missing, and Result is
 * a WebPageModel that stays null when its key is missing.
 */
package com.zentadex.model.pagebuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WebPageResponseModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private WebPageModel result;

    public int getMessageCode() {
        return messageCode;
    }

    public WebPageModel getResult() {
        return result;
    }

}
