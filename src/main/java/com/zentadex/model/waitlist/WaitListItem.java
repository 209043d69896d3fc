/*
 * Describes one wait list entry as read from JSON. It holds the package name and optional
 * membership, the request date, a time bracket with start and end times, the duration, price,
 * status type and detail id. There are no setters, so the values stay as received.
 */
package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class WaitListItem implements Serializable {

    @Expose
    @SerializedName("BracketName")
    private String bracketName;
    /**
     * This is Integer, so a missing or null value stays null; check it before unboxing to int.
     */
    @Expose
    @SerializedName("CustomerMembershipID")
    private Integer customerMembershipID;
    /**
     * The duration arrives as a String, not a number, so any arithmetic needs parsing first.
     * IsHideDurationOnline travels beside it as a separate flag.
     */
    @Expose
    @SerializedName("DurationInMinutes")
    private String durationInMinutes;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("IsHideDurationOnline")
    private boolean isHideDurationOnline;
    /**
     * BigDecimal keeps the decimal price exact. The value is null when ItemPrice is absent.
     */
    @Expose
    @SerializedName("ItemPrice")
    private BigDecimal itemPrice;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("RequestDate")
    private String requestDate;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("WaitListDetailId")
    private int waitListDetailId;
    /**
     * Kept as the raw type id from the response; nothing here maps it to a named status.
     */
    @Expose
    @SerializedName("WaitListStatusTypeID")
    private int waitListStatusTypeID;

    public String getBracketName() {
        return bracketName;
    }

    public Integer getCustomerMembershipID() {
        return customerMembershipID;
    }

    public String getDurationInMinutes() {
        return durationInMinutes;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isHideDurationOnline() {
        return isHideDurationOnline;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getWaitListDetailId() {
        return waitListDetailId;
    }

    public int getWaitListStatusTypeID() {
        return waitListStatusTypeID;
    }

}
