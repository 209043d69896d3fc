package com.zentadex.model.services.serviceSegment.helper;

import java.math.BigDecimal;

public class PriceLayoutModel {

    private BigDecimal originalPrice;
    private String duration;
    private boolean shouldShowFrom;
    private BigDecimal price;
    private int rewardPoints;

    public PriceLayoutModel(BigDecimal originalPrice, BigDecimal price, String duration, int rewardPoints, boolean shouldShowFrom) {
        this.originalPrice = originalPrice;
        this.price = price;
        this.duration = duration;
        this.rewardPoints = rewardPoints;
        this.shouldShowFrom = shouldShowFrom;
    }

    public BigDecimal getOriginalPrice() {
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
