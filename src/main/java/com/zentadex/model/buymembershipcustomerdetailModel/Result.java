/*
 * Wraps the customer detail that Gson reads from the "CustomerDetail" key; it is null when that
 * key is absent.
 */
package com.zentadex.model.buymembershipcustomerdetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Result implements Serializable {

    @Expose
    @SerializedName("CustomerDetail")
    private CustomerDetail customerDetail;

    public CustomerDetail getCustomerDetail() {
        return customerDetail;
    }

}
