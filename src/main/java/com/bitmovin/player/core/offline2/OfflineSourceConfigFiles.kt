/*
 * Exposes an OfflineSourceConfig's stateFile under the name outputFile as a static accessor for
 * Java callers.
 */
package com.bitmovin.player.core.offline2

import com.bitmovin.player.api.offline.OfflineSourceConfig
import java.io.File

internal object OfflineSourceConfigFiles {
    @JvmStatic
    val OfflineSourceConfig.outputFile: File?
        get() = stateFile
}
