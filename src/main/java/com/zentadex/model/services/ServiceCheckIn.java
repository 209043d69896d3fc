/*
 * Check-in record naming a customer, a sale detail and a customer booking, with a checked-in flag.
 * All four fields are set only by the constructor, and only the flag can be read back.
 */
package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ServiceCheckIn implements Serializable {

    @Expose
    @SerializedName("IsCheckedIn")
    private boolean isCheckedIn;
    @Expose
    @SerializedName("CustomerBookingID")
    private int customerBookingID;
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    @Expose
    @SerializedName("SaleDetailID")
    private int saleDetailID;

    /**
     * Parameter order is customer, sale detail, booking, then flag; for example new
     * ServiceCheckIn(7, 12, 3, true) gives customerBookingID 3 and saleDetailID 12.
     */
    public ServiceCheckIn(int customerID, int saleDetailID, int customerBookingID, boolean isCheckedIn) {
        this.customerID = customerID;
        this.saleDetailID = saleDetailID;
        this.customerBookingID = customerBookingID;
        this.isCheckedIn = isCheckedIn;
    }

    public boolean isCheckedIn() {
        return isCheckedIn;
    }

}
