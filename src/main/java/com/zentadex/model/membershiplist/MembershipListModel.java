/*
 * Wraps a membership list response as a message code and the MembershipListResult rows. The rows
 * are typed as ArrayList rather than List, so Gson builds an ArrayList for them.
 */
package com.zentadex.model.membershiplist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class MembershipListModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private ArrayList<MembershipListResult> result;

    public int getMessageCode() {
        return messageCode;
    }

    public ArrayList<MembershipListResult> getResult() {
        return result;
    }

}
