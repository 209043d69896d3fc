/*
 * Combines several sequenceable loaders behind one composite that serves all standard loader
 * calls. It adds a switch that can skip buffer re-evaluation, and reports buffered and next-load
 * positions per track type from a sparse array built once at construction.
 */
package com.bitmovin.player.core.loading

import android.util.SparseArray
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.CompositeSequenceableLoader
import com.google.android.exoplayer2.source.SequenceableLoader

internal class CompositeLoader(
    private val loaders: Array<out SequenceableLoader>,
    private val composite: CompositeSequenceableLoader = CompositeSequenceableLoader(loaders),
) : SequenceableLoader by composite {

    private val loadersByType = SparseArray<MutableList<SequenceableLoader>>()

    var enabled = true

    init {
        groupLoadersByType()
    }

    /**
     * Groups the loaders by their track type once, so that lookups by type don't have to.
     */
    private fun groupLoadersByType() {
        loaders.forEach { loader ->
            val trackType = TimelineUtils.getWindowIndex(loader)
            val loaders = (loadersByType[trackType] ?: mutableListOf())
            loaders.add(loader)
            loadersByType.put(trackType, loaders)
        }
    }

    override fun reevaluateBuffer(positionUs: Long) {
        // When disabled, only re-evaluation is skipped; every other loader call still reaches the
        // composite.
        if (!enabled) return

        composite.reevaluateBuffer(positionUs)
    }

    fun getAudioBufferedPositionUs(): Long = getBufferedPositionUs(C.TRACK_TYPE_AUDIO)

    fun getVideoBufferedPositionUs(): Long = getBufferedPositionUs(C.TRACK_TYPE_VIDEO)

    fun getAudioNextLoadPositionUs(): Long = getNextLoadPositionUs(C.TRACK_TYPE_AUDIO)

    fun getVideoNextLoadPositionUs(): Long = getNextLoadPositionUs(C.TRACK_TYPE_VIDEO)

    fun getBufferedPositionUs(type: Int): Long {
        // With no loader of this type, for example no audio loader, this returns the composite's
        // overall buffered position instead.
        val loadersForType = loadersByType[type] ?: return bufferedPositionUs
        return TimelineUtils.getMaxEndTime(loadersForType, Long.MIN_VALUE)
    }

    fun getNextLoadPositionUs(type: Int): Long {
        // Same fallback as above: a missing type yields the composite's overall next load
        // position.
        val loadersForType = loadersByType[type] ?: return nextLoadPositionUs
        return TimelineUtils.getMinStartTime(loadersForType, Long.MAX_VALUE)
    }
}
