/*
 * Wraps a download reply: a message code, message text, and a Result holding the file's name and
 * content. Every field has a setter, so callers can build or change one by hand as well as receive
 * it from Gson.
 */
package com.zentadex.model.downloadpdfmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DownloadPdfModel implements Serializable {

    /**
     * Boxed Integer rather than int, so a reply without the key gives null, and comparing it by
     * unboxing then throws.
     */
    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;

    public Integer getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(Integer messageCode) {
        this.messageCode = messageCode;
    }
    @Expose
    @SerializedName("MessageText")
    private String messageText;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
    @Expose
    @SerializedName("Result")
    private DownloadPdfResult result;

    public DownloadPdfResult getResult() {
        return result;
    }

    public void setResult(DownloadPdfResult result) {
        this.result = result;
    }
}
