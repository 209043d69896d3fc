package com.bitmovin.player.core.advertising;

/**
 * Names the logger of the ad code (see AdLogger).
 */
final class PricingUtils {
    private PricingUtils() {
    }
}
