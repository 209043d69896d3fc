/*
 * Builds a request pairing one booked item, its type, date and times with a promo code ID and
 * type.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PromoReschedulePostModel implements Serializable {

    @Expose
    @SerializedName("BookingDate")
    private String bookingDate;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;
    @Expose
    @SerializedName("PromoCodeTypeID")
    private int promoCodeTypeID;
    @Expose
    @SerializedName("StartTime")
    private String startTime;

    /**
     * Date and times are strings sent as given, with no parsing here. Four int arguments share a
     * type, so swapping itemID with promoCodeID, for one, still compiles.
     */
    public PromoReschedulePostModel(int itemID, int itemTypeID, String bookingDate, String startTime, String endTime, int promoCodeID, int promoCodeTypeID) {
        this.itemID = itemID;
        this.itemTypeID = itemTypeID;
        this.bookingDate = bookingDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.promoCodeID = promoCodeID;
        this.promoCodeTypeID = promoCodeTypeID;
    }

}
