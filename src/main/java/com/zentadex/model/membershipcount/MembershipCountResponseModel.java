/*
 * Wraps a membership count response as a message code and one MembershipCountModel, read from the
 * Model key rather than Result.
 */
package com.zentadex.model.membershipcount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipCountResponseModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Model")
    private MembershipCountModel model;

    public int getMessageCode() {
        return messageCode;
    }

    public MembershipCountModel getModel() {
        return model;
    }

}
