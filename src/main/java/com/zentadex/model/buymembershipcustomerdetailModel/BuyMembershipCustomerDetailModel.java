/*
 * Response envelope with a boxed message code and a Result object, both filled only from JSON
 * because there are no setters. messageCode is an Integer, so it may be null, and unboxing it to
 * int would throw NullPointerException.
 */
package com.zentadex.model.buymembershipcustomerdetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BuyMembershipCustomerDetailModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;
    @Expose
    @SerializedName("Result")
    private Result result;

    public Integer getMessageCode() {
        return messageCode;
    }

    public Result getResult() {
        return result;
    }

}
