/*
 * Holds the list of free time slots read from JSON, together with an interval type id. Unlike the
 * list, the id is a public field that callers read directly.
 */
package com.zentadex.model.services.serviceTimeSlots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResourcesFreeTimeSlotResult implements Serializable {

    @Expose
    @SerializedName("ResourcesFreeTimeSlots")
    private List<ResourcesTimeSlot> resourcesFreeTimeSlots;

    public List<ResourcesTimeSlot> getResourcesFreeTimeSlots() {
        return resourcesFreeTimeSlots;
    }

    /**
     * The interval type the server chose when all interval types were checked.
     */
    @Expose
    @SerializedName("TimeIntervalTypeID")
    public int TimeIntervalTypeID;
}
