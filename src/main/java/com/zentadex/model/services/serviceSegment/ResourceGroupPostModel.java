/*
 * Resource group record with public capitalized fields and no @SerializedName, so Gson's default
 * naming uses each field name as its JSON key. Values arrive through a ten-argument constructor,
 * and capacity, custom-price flag, entity ID, entity name and price also have setters. A Gson that
 * requires @Expose would skip these fields, since none carry it.
 */
package com.zentadex.model.services.serviceSegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ResourceGroupPostModel implements Serializable {

    public int AvailableCapacityOrQty;
    public boolean CustomPrice;
    public String DisplayName;
    public int EntityID;
    public String EntityName;
    public boolean IsDisplayOnline;
    public BigDecimal Price;
    public int ResourceGroupTypeID;
    public int ServicePackageBranchResourceGroupID;
    public int ServicePackageBranchSegmentID;

    /**
     * Parameter order differs from field order: segment ID, resource group ID, type ID, entity ID,
     * display name, online flag, custom price flag, price, capacity or quantity, entity name.
     * Swapping two of the int arguments still compiles, so check the order at each call.
     */
    public ResourceGroupPostModel(int ServicePackageBranchSegmentID, int ServicePackageBranchResourceGroupID, int ResourceGroupTypeID, int EntityID, String DisplayName, boolean IsDisplayOnline, boolean CustomPrice, BigDecimal Price, int AvailableCapacityOrQty, String EntityName) {
        this.ServicePackageBranchSegmentID = ServicePackageBranchSegmentID;
        this.ServicePackageBranchResourceGroupID = ServicePackageBranchResourceGroupID;
        this.ResourceGroupTypeID = ResourceGroupTypeID;
        this.EntityID = EntityID;
        this.DisplayName = DisplayName;
        this.IsDisplayOnline = IsDisplayOnline;
        this.CustomPrice = CustomPrice;
        this.Price = Price;
        this.AvailableCapacityOrQty = AvailableCapacityOrQty;
        this.EntityName = EntityName;
    }

    public void setAvailableCapacityOrQty(int AvailableCapacityOrQty) {
        this.AvailableCapacityOrQty = AvailableCapacityOrQty;
    }

    public void setCustomPrice(boolean CustomPrice) {
        this.CustomPrice = CustomPrice;
    }

    public void setEntityID(int EntityID) {
        this.EntityID = EntityID;
    }

    public String getEntityName() {
        return EntityName;
    }

    public void setEntityName(String EntityName) {
        this.EntityName = EntityName;
    }

    public void setPrice(BigDecimal Price) {
        this.Price = Price;
    }

}
