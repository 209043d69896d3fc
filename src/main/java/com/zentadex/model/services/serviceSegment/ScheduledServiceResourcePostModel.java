package com.zentadex.model.services.serviceSegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ScheduledServiceResourcePostModel implements Serializable {

    @Expose
    @SerializedName("AssetInUseQty")
    private Integer assetInUseQty;
    @Expose
    @SerializedName("DurationValue")
    private String durationValue;
    @Expose
    @SerializedName("EntityID")
    private int entityID;
    @Expose
    @SerializedName("SegmentEndTime")
    private String segmentEndTime;
    @Expose
    @SerializedName("ServicePackageEndTime")
    private String servicePackageEndTime;
    @Expose
    @SerializedName("SegmentStartTime")
    private String segmentStartTime;
    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("ServicePackageStartTime")
    private String servicePackageStartTime;
    @Expose
    @SerializedName("ResourceGroupTypeID")
    private int resourceGroupTypeID;
    @Expose
    @SerializedName("ServicePackageStartDate")
    private String servicePackageStartDate;

    public void setAssetInUseQty(Integer assetInUseQty) {
        this.assetInUseQty = assetInUseQty;
    }

    public void setDurationValue(String durationValue) {
        this.durationValue = durationValue;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setSegmentEndTime(String segmentEndTime) {
        this.segmentEndTime = segmentEndTime;
    }

    public void setServicePackageEndTime(String servicePackageEndTime) {
        this.servicePackageEndTime = servicePackageEndTime;
    }

    public void setSegmentStartTime(String segmentStartTime) {
        this.segmentStartTime = segmentStartTime;
    }

    public void setDurationTypeID(int durationTypeID) {
        this.durationTypeID = durationTypeID;
    }

    public void setServicePackageStartTime(String servicePackageStartTime) {
        this.servicePackageStartTime = servicePackageStartTime;
    }

    public void setResourceGroupTypeID(int resourceGroupTypeID) {
        this.resourceGroupTypeID = resourceGroupTypeID;
    }

    public void setServicePackageStartDate(String servicePackageStartDate) {
        this.servicePackageStartDate = servicePackageStartDate;
    }

}
