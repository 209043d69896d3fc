package com.bitmovin.player.core.factory

import com.bitmovin.player.api.vr.VrRenderer

internal abstract class VrRendererFactory {

    companion object {
        /**
         * Provides no VR renderer.
         *
         * @return always `null`
         */
        fun createVrRenderer(): VrRenderer? = null
    }
}
