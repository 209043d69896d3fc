/*
 * Player warnings, numbered 1900 to 1906. Player codes sit in the 1000s, and warnings start at
 * 1900.
 */
package com.bitmovin.player.api.deficiency

enum class PlayerWarningCode(override val value: Int) : WarningCode {
    General(1900),
    IncorrectApiUsage(1901),
    FeatureContextuallyUnsupported(1902),
    AdvertisingGeneral(1903),
    RemotePlaybackFailed(1904),
    CastSourceMappingFailed(1905),
    AdDiscarded(1906),
}
