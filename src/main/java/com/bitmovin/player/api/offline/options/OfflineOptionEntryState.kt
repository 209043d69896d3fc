package com.bitmovin.player.api.offline.options

/**
 * The download state of an offline option entry.
 */
enum class OfflineOptionEntryState {
    NotDownloaded,
    Downloading,
    Downloaded,
    Deleting,
    Suspended,
    Failed,
}
