/*
 * Bundles the values for one price display into an object whose fields are set only in the
 * constructor and never change afterward.
 */
package com.zentadex.model.services.serviceSegment.helper;

import java.math.BigDecimal;

public class PriceLayoutModel {

    private String duration;
    private BigDecimal originalPrice;
    private BigDecimal price;
    private int rewardPoints;
    private boolean shouldShowFrom;

    /**
     * The arguments come in the order original price, price, duration, reward points, flag, which
     * differs from the field order. Positional calls must follow this signature.
     */
    public PriceLayoutModel(BigDecimal originalPrice, BigDecimal price, String duration, int rewardPoints, boolean shouldShowFrom) {
        this.originalPrice = originalPrice;
        this.price = price;
        this.duration = duration;
        this.rewardPoints = rewardPoints;
        this.shouldShowFrom = shouldShowFrom;
    }

    public String getDuration() {
        return duration;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

    public boolean isShouldShowFrom() {
        return shouldShowFrom;
    }

}
