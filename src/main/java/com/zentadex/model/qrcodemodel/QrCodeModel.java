/*
 * Wraps a QR code reply: an int MessageCode, 0 when missing, and Result as one string, null when
 * missing, with no parsing here.
 */
package com.zentadex.model.qrcodemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QrCodeModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private String result;

    public int getMessageCode() {
        return messageCode;
    }

    public String getResult() {
        return result;
    }

}
