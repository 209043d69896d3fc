package com.bitmovin.player.api

/**
 * Settings that change details of the player's behaviour; [timeChangedInterval] in seconds.
 */
data class TweaksConfig @JvmOverloads constructor(
    val timeChangedInterval: Double = 0.2,
    val bandwidthEstimateWeightLimit: Int = 2000,
    val languagePropertyNormalization: Boolean = true,
    val localDynamicDashWindowUpdateInterval: Double? = null,
    val useFiletypeExtractorFallbackForHls: Boolean = false,
    val useDrmSessionForClearPeriods: Boolean = false,
    val useDrmSessionForClearSources: Boolean = false,
    val shouldApplyTtmlRegionWorkaround: Boolean = true,
    val devicesThatRequireSurfaceWorkaround: List<DeviceDescription> = emptyList(),
    val enableImageMediaPlaylistThumbnailParsingForLive: Boolean = false,
    val enableExoPlayerDebugLogging: Boolean = false,
    val discardAdsWhileCasting: Boolean = false,
    val preferSoftwareDecodingForAds: Boolean = false,
    val useFrameRenderTimeForDroppedVideoFrames: Boolean = false,
    /** A cache that sources read from (never write to); null reads straight from the network. */
    val cache: com.google.android.exoplayer2.upstream.cache.Cache? = null,
    val forcedTimeShift: Boolean = false,
)
