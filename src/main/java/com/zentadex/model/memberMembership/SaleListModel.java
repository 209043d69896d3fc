/*
 * Wraps a sale list response as a message code and a list of SaleListResult rows under Result; the
 * list is null if that key is missing.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SaleListModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<SaleListResult> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<SaleListResult> getResult() {
        return result;
    }

}
