/*
 * Groups one segment's resource groups within a time slot, along with the segment's duration type
 * and value, as read from JSON. Only the list has a setter, so callers can replace it while the
 * other values stay as received.
 */
package com.zentadex.model.services.serviceTimeSlots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResourcesDetails implements Serializable {

    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("DurationValue")
    private String durationValue;
    /**
     * Null when the key is absent. The setter stores the given list reference itself, not a copy.
     */
    @Expose
    @SerializedName("ResourceGroupDetails")
    private List<ResourceGroupDetails> resourceGroupDetails;
    @Expose
    @SerializedName("ServicePackageBranchSegmentID")
    private int servicePackageBranchSegmentID;

    public int getDurationTypeID() {
        return durationTypeID;
    }

    public String getDurationValue() {
        return durationValue;
    }

    public List<ResourceGroupDetails> getResourceGroupDetails() {
        return resourceGroupDetails;
    }

    public void setResourceGroupDetails(List<ResourceGroupDetails> resourceGroupDetails) {
        this.resourceGroupDetails = resourceGroupDetails;
    }

    public int getServicePackageBranchSegmentID() {
        return servicePackageBranchSegmentID;
    }

}
