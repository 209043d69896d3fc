/*
 * Tracks the qualities of one track type, audio or video, for the player engine and reports what
 * is requested and what is actually playing. Track changes, decoder input format changes and
 * playlist transitions feed it. From these it rebuilds availableQualities out of the selected
 * TrackGroup and updates selectedQuality and playbackQuality, signalling each change through
 * abstract callbacks. Subclasses decide how formats become qualities, which MIME types they manage
 * and how format ids resolve. selectQuality writes overrides into the EmsgTrackSelector, and
 * trackSelectionOverrider can redirect a suggested track index. attach registers the listeners and
 * dispose removes them; both end in reset, and once disposed the guarded paths do nothing.
 */
package com.bitmovin.player.core.quality2

import android.os.Handler
import android.util.Pair
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media3.TrackLabeler
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.selection.EmsgTrackSelector
import com.bitmovin.player.core.selection.EvaluatedTrackSelection
import com.bitmovin.player.core.media2.MediaUtils.equalsNullSafe as areEqual
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import java.util.UUID

/**
 * Base class for selecting qualities (audio or video) from a set of [TrackGroup]s.
 */
internal abstract class AbstractQualitySelector<E : Quality> protected constructor(
    private val trackType: Int,
    private val defaultQuality: E,
    eventBus: EventEmitter2,
    sourceProvider: SourceProvider,
    configService: ConfigService,
    exoPlayer: PlayerEngine,
    trackSelector: EmsgTrackSelector,
    trackSelectionFactory: ExoTrackSelection.Factory,
    private val handler: Handler,
) : Disposable {
    /**
     * Assigned in init from the constructor arguments, so they are set before reset and onInit
     * run.
     */
    protected var eventBus: EventEmitter2
    protected var sourceProvider: SourceProvider
    protected var configService: ConfigService
    protected var exoPlayer: PlayerEngine
    protected var trackSelector: EmsgTrackSelector
    protected var trackSelectionFactory: ExoTrackSelection.Factory
    /**
     * Set only by dispose; checked by the evaluator, the input format callbacks and
     * updateTrackGroup so they stop acting after disposal.
     */
    private var isDisposed = false
    /**
     * Compared with areEqual before each rebuild, so availableQualities is rebuilt only when the
     * selected group really changes.
     */
    protected var currentTrackGroup: TrackGroup? = null
    protected var availableQualities: MutableList<E> = ArrayList()
    /**
     * The quality asked for through selectQuality; reset puts it back to defaultQuality rather
     * than null.
     */
    protected var selectedQuality: E? = null
    /**
     * The quality of the format the decoder is actually receiving; null until a format is
     * reported.
     */
    protected var playbackQuality: E? = null
    protected var currentFormat: Format? = null
    /**
     * Returns -1 to leave the suggested index alone, otherwise an index in trackGroup. For
     * example, if newIndex points at format "a" and resolveFormatId("a") returns "b", the result
     * is the index of "b" in the group; if it returns "a" or null, the result is -1.
     */
    protected var trackSelectionOverrider: EvaluatedTrackSelection.Evaluator =
        object : EvaluatedTrackSelection.Evaluator {
            override fun evaluate(trackGroup: TrackGroup, currentIndex: Int, newIndex: Int): Int {
                if (isDisposed) {
                    return -1
                }
                if (!shouldOverrideSelection()) {
                    return -1
                }
                val format = trackGroup.getFormat(newIndex)
                if (findQuality(format.id) == null) {
                    return -1 // The format doesn't belong to one of the available qualities.
                }
                val resolvedId = resolveFormatId(format.id) ?: return -1 // No other format id was resolved.
                return if (format.id != resolvedId) {
                    // Point the selection to the format with the resolved id.
                    indexOfFormat(trackGroup, resolvedId)
                } else -1 // The suggested format already has the resolved id.
            }
        }
    private val playlistTransitionListener: (PlayerEvent.PlaylistTransition) -> Unit =
        { handlePlaylistTransition(it) }
    private val analyticsListener: AnalyticsListener = object : AnalyticsListener {
        // Takes the first group of this selector's track type that is selected, or null if none.
        // For that group it rebuilds the qualities only when it differs from the current one.
        override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
            var newTrackGroup: TrackGroup? = null
            for (trackGroupInfo in tracks.groups) {
                if (trackGroupInfo.type == trackType && trackGroupInfo.isSelected) {
                    newTrackGroup = trackGroupInfo.mediaTrackGroup
                    break
                }
            }
            if (!areEqual(currentTrackGroup, newTrackGroup)) {
                currentTrackGroup = newTrackGroup
                updateAvailableQualities(newTrackGroup)
            }
        }

        override fun onVideoInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?,
        ) {
            // Each callback forwards only when it matches this selector's own track type, so an
            // audio selector ignores video format changes and the reverse.
            if (this@AbstractQualitySelector.trackType == C.TRACK_TYPE_VIDEO && !isDisposed) {
                handleInputFormatChanged(eventTime, format)
            }
        }

        override fun onAudioInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?,
        ) {
            if (this@AbstractQualitySelector.trackType == C.TRACK_TYPE_AUDIO && !isDisposed) {
                handleInputFormatChanged(eventTime, format)
            }
        }
    }

    /**
     * Runs inside the base constructor, so overrides of reset and onInit execute before any
     * subclass property initializers.
     */
    init {
        this.eventBus = eventBus
        this.sourceProvider = sourceProvider
        this.configService = configService
        this.exoPlayer = exoPlayer
        this.trackSelector = trackSelector
        this.trackSelectionFactory = trackSelectionFactory
        reset()
        onInit()
    }

    private fun handleInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
    ) {
        // Format changes reported for a window other than the one currently playing are dropped,
        // so playbackQuality follows only the current item.
        if (eventTime.currentWindowIndex != eventTime.windowIndex) {
            // The format change is not for the current window.
            return
        }
        updateCurrentFormat(format)
    }

    companion object {
        /**
         * Returns a new random unique id.
         */
        @JvmStatic
        protected fun generateId(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Returns the index of the format with the given `id` in `trackGroup`, or -1.
         */
        @JvmStatic
        protected fun indexOfFormat(trackGroup: TrackGroup, id: String): Int {
            // Linear scan that returns the first match; formats whose id is null never match.
            for (i in 0 until trackGroup.length) {
                val formatId = trackGroup.getFormat(i).id
                if (formatId != null
                    && formatId == id
                ) {
                    return i
                }
            }
            return -1
        }

        /**
         * Returns the first [TrackGroup] from `trackInfo` that contains a format with the given `id`,
         * together with the index of that format.
         */
        @JvmStatic
        fun findTrack(
            trackInfo: MappingTrackSelector.MappedTrackInfo,
            id: String,
        ): Pair<TrackGroup, Int>? {
            // Searches renderers in order and, within each, groups in order; the first hit wins.
            // With groups [x] and [a, b] on two renderers and id "b", the result is the second
            // group with index 1.
            for (rendererIndex in 0 until trackInfo.rendererCount) {
                val trackGroups = trackInfo.getTrackGroups(rendererIndex)
                if (trackGroups != null) {
                    for (trackGroupIndex in 0 until trackGroups.length) {
                        val group = trackGroups.get(trackGroupIndex)
                        val trackIndex: Int = indexOfFormat(group, id)
                        if (trackIndex >= 0) {
                            return Pair(group, trackIndex)
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * Returns the [TrackSelection] that is being managed by this selector, or null if no
     * such selection exists.
     */
    private fun findManagedSelection(selections: TrackSelectionArray): TrackSelection? {
        for (i in 0 until selections.length) {
            // Returns the first selection whose selected format has a sample MIME type this
            // subclass manages.
            val selection = selections.get(i) as ExoTrackSelection?
            if (selection != null) {
                val format = selection.selectedFormat
                if (format != null && isManagedMimeType(format.sampleMimeType)) {
                    return selection
                }
            }
        }
        return null
    }

    private fun onFormatChanged(format: Format?) {
        updateCurrentFormat(format)
    }

    /**
     * An equal format is ignored, so repeated reports produce no callback. currentFormat is set
     * before the callback, so subclasses see the new format inside onPlaybackQualityChanged.
     */
    protected open fun updateCurrentFormat(format: Format?) {
        if (areEqual(format, currentFormat)) {
            return
        }
        val quality = if (format == null) null else toQuality(format)
        val oldQuality = playbackQuality
        currentFormat = format
        updatePlaybackQuality(oldQuality, quality)
    }

    private fun updatePlaybackQuality(oldQuality: E?, newQuality: E?) {
        playbackQuality = newQuality
        onPlaybackQualityChanged(oldQuality, newQuality)
    }

    /**
     * A null id is ignored. If the id is unknown, is already selected, or cannot be found in the
     * mapped tracks, nothing changes. selectedQuality is updated only after the override has been
     * written.
     */
    protected open fun selectQuality(id: String?) {
        if (id == null) {
            return
        }

        // Drop the overrides of this track type (an override without tracks would turn the type off).
        if (id.equals("auto", ignoreCase = true)) {
            // "auto" matches in any case. It removes only this track type's overrides and leaves
            // other types untouched.
            val defaultOverrides = trackSelector.getParameters()
            val overridesBuilder = defaultOverrides.buildUpon()
            // Iterates the old parameters, so clearing entries on the builder does not disturb the
            // loop.
            for (groupOverride in defaultOverrides.overrides.values.asList()) {
                if (groupOverride.type != trackType) {
                    continue
                }
                overridesBuilder.clearOverride(groupOverride.mediaTrackGroup)
            }
            trackSelector.setParameters(overridesBuilder.build())
            updateSelectedQuality(defaultQuality)
            return
        }
        val newQuality: E? = findQuality(id)
        if (newQuality == null || newQuality.id == selectedQuality?.id) {
            return
        }
        val trackSelectionInfo: MappingTrackSelector.MappedTrackInfo? = trackSelector.getCurrentMappedTrackInfo()
        if (trackSelectionInfo == null) {
            return
        }
        val mapping: Pair<TrackGroup, Int>? = findTrack(trackSelectionInfo, id)
        if (mapping == null) {
            return
        }
        // An override with a single track index pins playback of that group to that one track.
        val overrideBuilder =
            trackSelector.getParameters().buildUpon().addOverride(
                TrackSelectionOverride(
                    mapping.first,
                    listOf(mapping.second),
                ),
            )
        trackSelector.setParameters(overrideBuilder.build())
        updateSelectedQuality(newQuality)
    }

    private fun handlePlaylistTransition(playlistTransition: PlayerEvent.PlaylistTransition) {
        // Returns early unless the current selections contain one this subclass manages.
        val selections = exoPlayer.getCurrentTrackSelections()
        findManagedSelection(selections)
            ?: return // There's no selection to manage.

        // Identify the new TrackGroup for the TrackSelection.
        updateTrackGroup(selections)

        // Report the currently selected format.
        val newSelectedFormat: Format? = getSelectedFormat()
        // The format is read now but reported later on the handler's thread, so the callback sees
        // the value from the moment of the transition.
        handler.post { onFormatChanged(newSelectedFormat) }
    }

    /**
     * A null selection gives a null group, which empties availableQualities.
     */
    private fun updateTrackGroup(trackSelectionArray: TrackSelectionArray) {
        if (isDisposed) {
            return
        }
        val selection = findManagedSelection(trackSelectionArray)
        var selectedTrackGroup: TrackGroup? = null
        if (selection != null) {
            selectedTrackGroup = selection.trackGroup
        }
        if (!areEqual(currentTrackGroup, selectedTrackGroup)) {
            currentTrackGroup = selectedTrackGroup
            updateAvailableQualities(selectedTrackGroup)
        }
    }

    /**
     * Rebuilds [availableQualities] from the formats of the provided `trackGroup`.
     */
    protected open fun updateAvailableQualities(trackGroup: TrackGroup?) {
        // A null group yields an empty list. Without mapped track info the previous list is kept.
        // Filtered tracks go to onUnsupportedFormat instead of the list: a group of 3 formats with
        // 1 filtered yields 2 qualities in group order.
        val newQualityList: MutableList<E> = ArrayList()
        if (trackGroup == null) {
            availableQualities = newQualityList
            return
        }
        val info = trackSelector.getCurrentMappedTrackInfo() ?: return

        // Compute the new qualities.
        for (i in 0 until trackGroup.length) {
            val format: Format = trackGroup.getFormat(i)
            if (isTrackFiltered(configService, info, trackGroup, i)) {
                onUnsupportedFormat(sourceProvider.getActiveSourceOrNull(), format)
            } else {
                val quality: E = toQuality(format)
                newQualityList.add(quality)
            }
        }
        // Set the new qualities.
        availableQualities = newQualityList
    }

    /**
     * Clears derived state only; the listeners and injected dependencies stay as they are.
     */
    protected open fun reset() {
        currentFormat = null
        currentTrackGroup = null
        selectedQuality = defaultQuality
        playbackQuality = null
        availableQualities.clear()
    }

    protected open fun onInit() {}

    /**
     * Registers both listeners and then resets, so each attach starts from the default selection
     * with no qualities.
     */
    protected open fun attach() {
        exoPlayer.addAnalyticsListener(analyticsListener)
        eventBus.on(PlayerEvent.PlaylistTransition::class, playlistTransitionListener)
        reset()
    }

    /**
     * Removes the listeners before setting the flag; from then on the evaluator returns -1 and the
     * format callbacks return at once.
     */
    override fun dispose() {
        exoPlayer.removeAnalyticsListener(analyticsListener)
        eventBus.off(playlistTransitionListener)
        reset()
        isDisposed = true
    }

    protected abstract fun shouldOverrideSelection(): Boolean
    /**
     * Returns true if the specified sample MIME type is managed by this selector.
     */
    protected abstract fun isManagedMimeType(mimeType: String?): Boolean
    /**
     * Returns the currently selected [Format].
     */
    protected abstract fun getSelectedFormat(): Format?
    /**
     * Returns the id of the format that should be selected for the format with the given id,
     * or null if there is none.
     */
    protected abstract fun resolveFormatId(formatId: String?): String?
    /**
     * Returns a quality that represents the given `sourceFormat`.
     */
    protected abstract fun createQuality(sourceFormat: Format): E
    /**
     * Returns a quality with the given id, or null if no such quality exists.
     */
    protected open fun findQuality(id: String?): E? {
        // Returns the first quality with that id, looking only at availableQualities, so it fails
        // until a track group has been processed.
        return availableQualities
            .firstOrNull { it.id == id }
    }

    /**
     * No callback when the new quality equals the current one.
     */
    private fun updateSelectedQuality(quality: E) {
        if (areEqual(selectedQuality, quality)) {
            return
        }
        val oldQuality = selectedQuality
        selectedQuality = quality
        onSelectedQualityChanged(oldQuality, quality)
    }

    /**
     * The label comes from TrackLabeler with the active source's config, or null when there is no
     * source. A copy is made through withLabel only when that label differs.
     */
    protected open fun toQuality(format: Format): E {
        val quality = createQuality(format)
        val source = sourceProvider.getActiveSourceOrNull()
        val label = TrackLabeler.getLabel(source?.sourceConfig, quality)
        return if (!areEqual(label, quality.label)) withLabel(quality, label) else quality
    }

    /**
     * Returns a quality like the given one, carrying the given label.
     */
    protected abstract fun withLabel(quality: E, label: String?): E
    /**
     * Called when the selected quality changes.
     */
    protected abstract fun onSelectedQualityChanged(oldQuality: E?, newQuality: E?)
    /**
     * Called when the quality of the current format changes.
     */
    protected abstract fun onPlaybackQualityChanged(oldQuality: E?, newQuality: E?)
    /**
     * Called for a format of the track group that is not offered as a quality.
     */
    protected abstract fun onUnsupportedFormat(source: InternalSource?, format: Format)
}
