/*
 * Builds a CompositeLoader with its default composite from the given loaders.
 */
package com.bitmovin.player.core.loading

import com.google.android.exoplayer2.source.SequenceableLoader

internal fun createCompositeLoader(loaders: Array<out SequenceableLoader>) = CompositeLoader(loaders)
