package com.bitmovin.player.core.loading

import i6.x0_2

/**
 * Single creation point for CompositeLoader.
 */
internal fun createCompositeLoader(loaders: Array<out x0_2>) = CompositeLoader(loaders)
