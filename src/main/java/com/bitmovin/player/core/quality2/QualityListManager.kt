/*
 * Keeps a list of qualities of type E and the current quality, with autoQuality standing in after
 * any reset. Subclasses feed new track arrays into updateQualities, which keeps entries whose id
 * is already known, labels new ones through TrackLabeler and createQualityWithLabel, drops stale
 * ones and emits PlayerEvent.Ready when the list changed. reset runs at construction and, once a
 * subclass calls registerListeners, on cast stop and source unload. dispose removes those
 * listeners.
 */
package com.bitmovin.player.core.quality2

import android.annotation.SuppressLint
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastPlayerApi
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.events.EventListener2
import com.bitmovin.player.core.media3.TrackLabeler
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.media2.MediaUtils
import com.bitmovin.player.event.PrivateCastEvent

@SuppressLint("UnsafeOptInUsageError")
internal abstract class QualityListManager<E : Quality>(
    private val autoQuality: E,
    @JvmField protected val castManager: CastPlayerApi,
    @JvmField protected val eventEmitter: EventEmitter2,
    protected val sourceProvider: SourceProvider
) : Disposable {
    @JvmField protected var currentQuality: E? = null
    @JvmField protected var castState: PlayerState? = null
    protected var hasCastSession = false

    private val castStoppedListener = EventListener<PlayerEvent.CastStopped> {
        onCastStopped(it)
    }

    private val castStateListener = object : EventListener2<PrivateCastEvent.PlayerState> {
        override fun onEvent(value: PrivateCastEvent.PlayerState) {
            val state = value.playerState
            castState = state
            // Only reset clears this flag once a playing cast state has set it.
            if (!hasCastSession && state.isPlaying) {
                hasCastSession = true
            }
        }
    }

    private val sourceUnloadedListener = EventListener<SourceEvent.Unloaded> {
        onSourceUnloaded(it)
    }

    protected val qualities = mutableListOf<E>()

    /**
     * This must stay below the qualities declaration, because reset clears that list and it would
     * not be initialized yet.
     */
    init { reset() }

    private fun onCastStopped(castStopped: PlayerEvent.CastStopped) {
        reset()
    }

    private fun onSourceUnloaded(sourceUnloaded: SourceEvent.Unloaded) {
        reset()
    }

    companion object {
        /**
         * Removes the first entry of [list] with the same id as [quality] and returns whether one was found.
         */
        @JvmStatic
        protected fun <T : Quality> removeMatchingQuality(list: MutableList<T>, quality: T): Boolean {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next()
                if (MediaUtils.equalsNullSafe(quality.id, value.id)) {
                    iterator.remove()
                    return true
                }
            }
            return false
        }
    }

    override fun dispose() {
        castManager.unsubscribe(castStateListener::onEvent)
        eventEmitter.off(castStoppedListener::onEvent)
        eventEmitter.off(sourceUnloadedListener::onEvent)
    }

    protected abstract fun createQualityWithLabel(quality: E, label: String): E

    protected fun findQualityById(id: String?): E? {
        // The "auto" id resolves to autoQuality even when qualities is empty.
        if (MediaUtils.equalsNullSafe(id, "auto")) {
            return autoQuality
        }
        for (it in qualities) {
            if (MediaUtils.equalsNullSafe(it.id, id)) {
                return it
            }
        }
        return null
    }

    protected fun updateQualities(updated: Array<E?>) {
        // Every known quality matched by id in updated is removed from this copy, so what is left
        // is no longer offered. For example, with qualities [a, b] and updated [b, c],
        // freeQualities ends as [a] and newQualities as [c], so qualities becomes [b, c].
        val freeQualities = ArrayList<E>(qualities)
        val newQualities = ArrayList<E>()
        for (i in updated.indices) {
            val quality = updated[i]
            // Null entries are skipped, and entries whose id is already known are kept as the
            // existing instance.
            if (quality != null && !removeMatchingQuality(freeQualities, quality)) {
                val source = sourceProvider.getActiveSourceOrNull()
                val label = TrackLabeler.getLabel(source?.sourceConfig, updated[i])
                // The relabelled quality is also written back into the caller's array.
                if (label != updated[i]?.label) {
                    updated[i] = createQualityWithLabel(updated[i]!!, label)
                }
                newQualities.add(updated[i]!!)
            }
        }

        // If nothing was added or removed, no Ready event is emitted.
        if (newQualities.size == 0 && freeQualities.size == 0) {
            return
        }

        for (it in freeQualities) {
            qualities.remove(it)
        }
        for (it in newQualities) {
            qualities.add(it)
        }

        eventEmitter.emit(PlayerEvent.Ready())
    }

    /**
     * Without this call, cast stops and source unloads never trigger reset.
     */
    protected open fun registerListeners() {
        castManager.subscribeToClass(PrivateCastEvent.PlayerState::class.java, castStateListener)
        eventEmitter.on(PlayerEvent.CastStopped::class, castStoppedListener::onEvent)
        eventEmitter.on(SourceEvent.Unloaded::class, sourceUnloadedListener::onEvent)
    }

    protected fun reset() {
        qualities.clear()
        currentQuality = autoQuality
        hasCastSession = false
        castState = null
    }
}
