/*
 * Gson target for a wait-list reply: the JSON keys "MessageCode" and "Result" fill the two fields,
 * which are read back only through getters. A missing key leaves the code at 0 and the list null.
 */
package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class WaitListResponse implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<WaitListResult> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<WaitListResult> getResult() {
        return result;
    }

}
