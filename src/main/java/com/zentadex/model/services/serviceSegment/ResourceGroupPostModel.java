package com.zentadex.model.services.serviceSegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class ResourceGroupPostModel implements Serializable {

    @Expose
    @SerializedName("EntityName")
    private String entityName;
    @Expose
    @SerializedName("EntityID")
    private int entityID;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("AvailableCapacityOrQty")
    private int availableCapacityOrQty;
    @Expose
    @SerializedName("CustomPrice")
    private boolean customPrice;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setAvailableCapacityOrQty(int availableCapacityOrQty) {
        this.availableCapacityOrQty = availableCapacityOrQty;
    }

    public void setCustomPrice(boolean customPrice) {
        this.customPrice = customPrice;
    }

}
