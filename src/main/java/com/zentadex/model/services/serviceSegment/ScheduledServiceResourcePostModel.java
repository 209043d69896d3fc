/*
 * Collects the scheduling values for one service resource so Gson can write them as JSON under the
 * capitalized keys given by each @SerializedName. The class has only setters, so callers fill it
 * step by step. Nothing checks that a value was set: an unset int goes out as 0, and an unset
 * String or Integer stays null.
 */
package com.zentadex.model.services.serviceSegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ScheduledServiceResourcePostModel implements Serializable {

    /**
     * This is Integer rather than int, so the quantity can be left null. Gson's default setting
     * drops null fields when writing, so the AssetInUseQty key is then left out entirely instead
     * of being sent as 0.
     */
    @Expose
    @SerializedName("AssetInUseQty")
    private Integer assetInUseQty;
    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    /**
     * The duration value and all the times are plain Strings whose format is whatever the caller
     * passes, because nothing here parses or checks them.
     */
    @Expose
    @SerializedName("DurationValue")
    private String durationValue;
    @Expose
    @SerializedName("EntityID")
    private int entityID;
    @Expose
    @SerializedName("ResourceGroupTypeID")
    private int resourceGroupTypeID;
    @Expose
    @SerializedName("SegmentEndTime")
    private String segmentEndTime;
    @Expose
    @SerializedName("SegmentStartTime")
    private String segmentStartTime;
    @Expose
    @SerializedName("ServicePackageEndTime")
    private String servicePackageEndTime;
    @Expose
    @SerializedName("ServicePackageStartDate")
    private String servicePackageStartDate;
    @Expose
    @SerializedName("ServicePackageStartTime")
    private String servicePackageStartTime;

    public void setAssetInUseQty(Integer assetInUseQty) {
        this.assetInUseQty = assetInUseQty;
    }

    public void setDurationTypeID(int durationTypeID) {
        this.durationTypeID = durationTypeID;
    }

    public void setDurationValue(String durationValue) {
        this.durationValue = durationValue;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setResourceGroupTypeID(int resourceGroupTypeID) {
        this.resourceGroupTypeID = resourceGroupTypeID;
    }

    public void setSegmentEndTime(String segmentEndTime) {
        this.segmentEndTime = segmentEndTime;
    }

    public void setSegmentStartTime(String segmentStartTime) {
        this.segmentStartTime = segmentStartTime;
    }

    public void setServicePackageEndTime(String servicePackageEndTime) {
        this.servicePackageEndTime = servicePackageEndTime;
    }

    public void setServicePackageStartDate(String servicePackageStartDate) {
        this.servicePackageStartDate = servicePackageStartDate;
    }

    public void setServicePackageStartTime(String servicePackageStartTime) {
        this.servicePackageStartTime = servicePackageStartTime;
    }

}
