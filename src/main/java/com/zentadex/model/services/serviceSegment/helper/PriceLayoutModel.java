package com.zentadex.model.services.serviceSegment.helper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class PriceLayoutModel implements Serializable {

    @Expose
    @SerializedName("OriginalPrice")
    private String originalPrice;
    @Expose
    @SerializedName("Duration")
    private String duration;
    @Expose
    @SerializedName("IsShouldShowFrom")
    private boolean shouldShowFrom;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("RewardPoints")
    private int rewardPoints;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isShouldShowFrom() {
        return shouldShowFrom;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

}
