/*
 * Creates CompositeLoader instances for the player, sets each one's re-evaluation switch from the
 * buffer config, and keeps the most recent one reachable.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.player.core.playback.ConfigService
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.SequenceableLoader

internal class CompositeLoaderFactory(
    private val configService: ConfigService,
) : CompositeSequenceableLoaderFactory {

    var compositeLoader: CompositeLoader? = null
        private set

    override fun createCompositeSequenceableLoader(vararg loaders: SequenceableLoader): SequenceableLoader {
        return createCompositeLoader(loaders).apply {
            // Read once per creation, so a later config change does not reach loaders already
            // built.
            enabled = configService.playerConfig.bufferConfig.isBufferReevaluationEnabled

            compositeLoader = this
        }
    }
}
