/*
 * Holds one add-on as read from JSON by Gson, which fills the private fields by reflection. The
 * getters return what the response carried, and an absent key leaves 0, false or null. Only
 * IsAdded has a setter, so the selected state can be changed on the object after reading. Because
 * that field keeps @Expose, the change also goes out if the object is written back.
 */
package com.zentadex.model.services.serviceSegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ServiceAddOnModel implements Serializable {

    @Expose
    @SerializedName("IsAdded")
    private boolean isAdded;
    @Expose
    @SerializedName("AddonName")
    private String addonName;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("DurationValue")
    private String durationValue;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    /**
     * Amounts are BigDecimal, so decimal prices keep exact digits. A missing key returns null, so
     * arithmetic on these values needs a null check first.
     */
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;
    @Expose
    @SerializedName("ServicePackageAddOnID")
    private int servicePackageAddOnID;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private BigDecimal totalTaxPercentage;

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public int getServicePackageAddOnID() {
        return servicePackageAddOnID;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    public String getAddonName() {
        return addonName;
    }

    public String getDescription() {
        return description;
    }

    public int getDurationTypeID() {
        return durationTypeID;
    }

    public String getDurationValue() {
        return durationValue;
    }

    public String getImagePath() {
        return imagePath;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

}
