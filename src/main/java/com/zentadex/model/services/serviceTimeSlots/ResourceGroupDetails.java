package com.zentadex.model.services.serviceTimeSlots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ResourceGroupDetails implements Serializable {

    @Expose
    @SerializedName("Occurences")
    private Integer occurences;
    @Expose
    @SerializedName("SegmentEndTimewithPadding")
    private String segmentEndTimewithPadding;
    @Expose
    @SerializedName("AvailableCapacityOrQty")
    private int availableCapacityOrQty;
    @Expose
    @SerializedName("Qty")
    private int qty;
    @Expose
    @SerializedName("EntityID")
    private int entityID;
    @Expose
    @SerializedName("SegmentStartTimewithPadding")
    private String segmentStartTimewithPadding;
    @Expose
    @SerializedName("ServicePackageBranchSegmentID")
    private int servicePackageBranchSegmentID;
    @Expose
    @SerializedName("ResourceGroupTypeID")
    private int resourceGroupTypeID;
    @Expose
    @SerializedName("ServicePackageBranchResourceGroupID")
    private Integer servicePackageBranchResourceGroupID;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;

    public Integer getOccurences() {
        return occurences;
    }

    public void setOccurences(Integer occurences) {
        this.occurences = occurences;
    }

    public String getSegmentEndTimewithPadding() {
        return segmentEndTimewithPadding;
    }

    public int getAvailableCapacityOrQty() {
        return availableCapacityOrQty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getEntityID() {
        return entityID;
    }

    public String getSegmentStartTimewithPadding() {
        return segmentStartTimewithPadding;
    }

    public int getServicePackageBranchSegmentID() {
        return servicePackageBranchSegmentID;
    }

    public int getResourceGroupTypeID() {
        return resourceGroupTypeID;
    }

    public Integer getServicePackageBranchResourceGroupID() {
        return servicePackageBranchResourceGroupID;
    }

    public BigDecimal getPrice() {
        return price;
    }

}
