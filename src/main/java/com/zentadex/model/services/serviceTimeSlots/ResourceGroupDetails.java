/*
 * Describes one resource group inside a segment of a free time slot, read from JSON by Gson. Its
 * ids have the same types and nullability as those taken by the two grouping key classes, so a key
 * can be built straight from its getters. After reading, setOccurences can overwrite the count,
 * and setQty fixes the quantity at 1. Because qty keeps @Expose, that value goes out whenever the
 * object is written to JSON.
 */
package com.zentadex.model.services.serviceTimeSlots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ResourceGroupDetails implements Serializable {

    @Expose
    @SerializedName("AvailableCapacityOrQty")
    private int availableCapacityOrQty;
    @Expose
    @SerializedName("EntityID")
    private int entityID;
    /**
     * This is Integer, so a missing or null count stays null, and setOccurences also accepts null.
     * Check the getter's result before unboxing it.
     */
    @Expose
    @SerializedName("Occurences")
    private Integer occurences;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    /**
     * Has no getter. The value is read from JSON and written back as is unless setQty has replaced
     * it.
     */
    @Expose
    @SerializedName("Qty")
    private int qty;
    @Expose
    @SerializedName("ResourceGroupTypeID")
    private int resourceGroupTypeID;
    @Expose
    @SerializedName("SegmentEndTimewithPadding")
    private String segmentEndTimewithPadding;
    @Expose
    @SerializedName("SegmentStartTimewithPadding")
    private String segmentStartTimewithPadding;
    /**
     * Unlike the segment id, this can be null. Compare it with Objects.equals, as the key classes
     * do, rather than ==, which compares Integer references.
     */
    @Expose
    @SerializedName("ServicePackageBranchResourceGroupID")
    private Integer servicePackageBranchResourceGroupID;
    @Expose
    @SerializedName("ServicePackageBranchSegmentID")
    private int servicePackageBranchSegmentID;

    public int getAvailableCapacityOrQty() {
        return availableCapacityOrQty;
    }

    public int getEntityID() {
        return entityID;
    }

    public Integer getOccurences() {
        return occurences;
    }

    public void setOccurences(Integer occurences) {
        this.occurences = occurences;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getResourceGroupTypeID() {
        return resourceGroupTypeID;
    }

    public String getSegmentEndTimewithPadding() {
        return segmentEndTimewithPadding;
    }

    public String getSegmentStartTimewithPadding() {
        return segmentStartTimewithPadding;
    }

    public Integer getServicePackageBranchResourceGroupID() {
        return servicePackageBranchResourceGroupID;
    }

    public int getServicePackageBranchSegmentID() {
        return servicePackageBranchSegmentID;
    }

    /**
     * One of each picked resource group is booked.
     */
    public void setQty() {
        this.qty = 1;
    }
}
