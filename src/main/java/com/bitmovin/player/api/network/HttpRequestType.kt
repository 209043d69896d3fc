package com.bitmovin.player.api.network

/**
 * What an HTTP request of the player is for.
 */
enum class HttpRequestType {
    ManifestDash,
    ManifestHlsMaster,
    ManifestHlsVariant,
    ManifestSmooth,
    MediaProgressive,
    MediaAudio,
    MediaVideo,
    MediaSubtitles,
    DrmLicenseWidevine,
    KeyHlsAes,
    Unknown,
}
