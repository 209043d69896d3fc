/*
 * Acts as a function value that accepts OfflineEvent.Error. Each error is converted with
 * OfflineErrorMapper.toPublicError and reported to the listener with the fixed source config.
 */
package com.bitmovin.player.core.offline5

import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.source.SourceConfig

internal class OfflineErrorForwarder(
    private val listener: OfflineContentManagerListener,
    private val sourceConfig: SourceConfig,
) : (OfflineEvent.Error) -> Unit {

    override fun invoke(error: OfflineEvent.Error) {
        listener.onError(sourceConfig, OfflineErrorMapper.toPublicError(error))
    }
}
