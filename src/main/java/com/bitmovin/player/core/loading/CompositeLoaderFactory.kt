package com.bitmovin.player.core.loading

import com.bitmovin.player.core.playback.ConfigService
import i6.i_2
import i6.x0_2

internal class CompositeLoaderFactory(
    private val configService: ConfigService,
) : i_2 {

    /**
     * Holds only the most recently created loader; each call to a replaces it.
     */
    var compositeLoader: CompositeLoader? = null
        private set

    override fun a(vararg loaders: x0_2): x0_2 {
        return createCompositeLoader(loaders).apply {
            // Read from the config at creation time, so a later config change does not affect a
            // loader already built.
            enabled = configService.playerConfig.bufferConfig.isBufferReevaluationEnabled

            compositeLoader = this
        }
    }
}
