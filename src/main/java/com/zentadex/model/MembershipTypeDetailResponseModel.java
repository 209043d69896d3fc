/*
 * Gson envelope for a membership type-detail reply: a numeric MessageCode, 0 when absent, and a
 * Result list of MembershipTypeDetailModel entries, null when omitted.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MembershipTypeDetailResponseModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<MembershipTypeDetailModel> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<MembershipTypeDetailModel> getResult() {
        return result;
    }

}
