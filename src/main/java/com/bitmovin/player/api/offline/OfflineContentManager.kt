package com.bitmovin.player.api.offline

/**
 * Manages the offline content of a source; the offline settings are shared by all managers.
 */
interface OfflineContentManager {
    companion object {
        var offlineConfig: OfflineConfig = OfflineConfig()
    }
}
