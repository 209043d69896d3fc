/*
 * Wraps a wait list class reply: a message code and a list of results, each holding its own
 * ClassData list, so class entries sit two lists deep.
 */
package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class WaitListClassResponse implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<WaitListClassResult> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<WaitListClassResult> getResult() {
        return result;
    }

}
