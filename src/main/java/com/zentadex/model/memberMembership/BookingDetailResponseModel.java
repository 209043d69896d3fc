/*
 * Response wrapper for a single booking: a MessageCode and one MemberBookedResult under Result.
 * Result is null when the key is absent, and MessageCode then reads 0.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BookingDetailResponseModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private MemberBookedResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public MemberBookedResult getResult() {
        return result;
    }

}
