/*
 * Wraps a membership payment response as a message code and a list of MemPaymentResult entries
 * under Result.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MembershipPaymentModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    /**
     * Null, not empty, when Result is missing from the JSON.
     */
    @Expose
    @SerializedName("Result")
    private List<MemPaymentResult> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<MemPaymentResult> getResult() {
        return result;
    }

}
