/*
 * A date and request-count pair that Gson maps to the "Date" and "NumberOfRequests" keys. Unlike
 * the reply models beside it, it has setters, so code can fill it before it is serialised.
 */
package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WaitListSelectedBracketsRequests implements Serializable {

    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("NumberOfRequests")
    private int numberOfRequests;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNumberOfRequests() {
        return numberOfRequests;
    }

    public void setNumberOfRequests(int numberOfRequests) {
        this.numberOfRequests = numberOfRequests;
    }

}
