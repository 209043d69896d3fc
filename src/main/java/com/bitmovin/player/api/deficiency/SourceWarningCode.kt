/*
 * Source warnings, numbered 2900 to 2910 as WarningCode values. In each area errors start at x000
 * and warnings at x900, so the shown ranges never overlap.
 */
package com.bitmovin.player.api.deficiency

enum class SourceWarningCode(override val value: Int) : WarningCode {
    General(2900),
    IncorrectApiUsage(2901),
    UnsupportedCodecOrFormat(2902),
    ThumbnailLoadingFailed(2903),
    ThumbnailParsingFailed(2904),
    SubtitleLoadingFailed(2905),
    SubtitleParsingFailed(2906),
    MetadataParsingFailed(2907),
    DrmSecurityLevelEnforcementFailed(2908),
    FeatureContextuallyUnsupported(2909),
    MediaFiltered(2910),
}
