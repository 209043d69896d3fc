/*
 * Gson envelope for a member lookup reply: MessageCode carries a numeric status and Result the
 * member's details. A missing key leaves messageCode at 0 and result null.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberInfo implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private MemberInfoResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public MemberInfoResult getResult() {
        return result;
    }

}
