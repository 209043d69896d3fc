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
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;

    public boolean isAdded() {
        return isAdded;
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
