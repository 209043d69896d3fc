package com.bitmovin.player.core.di

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.audioquality.AudioQualitySource
import com.bitmovin.player.core.loading.matchesKey
import com.bitmovin.player.core.media2.millisToSeconds
import com.bitmovin.player.core.playback2.BandwidthValue
import com.bitmovin.player.core.playback2.LiveWindowInformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Only valid when the receiver really is a MutableStateValue; otherwise the cast throws
 * ClassCastException.
 */
private fun <T> StateValue<T>.asMutableStateValue(): MutableStateValue<T> {
    return castToMutable()
}

/**
 * The cast is unchecked for T, so a wrong type argument surfaces later at the point of use, not
 * here.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> StateValue<T>.castToMutable(): MutableStateValue<T> =
    this as MutableStateValue<T>

/**
 * Fetches the selected audio of the active period as an [AudioQualitySource]
 *
 * @see AudioQualitySource
 * @return the selected audio if an entry matches the active period, null otherwise
 */
internal fun SourceStore.getActiveSourceMetadata(): AudioQualitySource? {
    // The first key matching the active period wins; if none matches, activeKey is null and the
    // lookup below returns null.
    val activeKey = selectedAudio.value.keys.firstOrNull { matchesKey(it, activePeriodId.value) }
    return selectedAudio.value[activeKey]
}

/**
 * The source's duration in seconds; null while no window information is known; live windows
 * report positive infinity.
 */
internal fun SourceStore.getDuration(): Double? =
        when (val windowInformation = windowInformation.value) {
            is BandwidthValue -> windowInformation.duration.millisToSeconds()
            is LiveWindowInformation -> Double.POSITIVE_INFINITY
            // Keeps "unknown" distinct from "unlimited" for callers.
            null -> null
        }

/**
 * Null when no entry matches the active period; otherwise the track keys of that period's map.
 */
internal fun SourceStore.getAudioTracks(): List<AudioTrack>? {
    val activeKey = availableAudio.value.keys.firstOrNull { matchesKey(it, activePeriodId.value) }
    return availableAudio.value[activeKey]?.keys?.toList()
}

/**
 * The audio selected in the active period (its track and quality); null when none is.
 */
internal fun SourceStore.getActiveAudio(): AudioQualitySource? {
    val activeKey = availableAudio.value.keys.firstOrNull { matchesKey(it, activePeriodId.value) }
    return selectedAudio.value[activeKey]
}

/**
 * Qualities of the selected audio track in the active period; null if the period, the selection or
 * the track has no entry.
 */
internal fun SourceStore.getAudioQualities(): List<AudioQuality>? {
    val activeKey = availableAudio.value.keys.firstOrNull { matchesKey(it, activePeriodId.value) }
    return availableAudio.value[activeKey]
        ?.let { value ->
            value[selectedAudio.value[activeKey]?.audioTrack]
        }
}

/**
 * Null when no video qualities are stored for the active period.
 */
internal fun SourceStore.getVideoQualities(): List<VideoQuality>? {
    val activeKey = availableVideoQualities.value.keys.firstOrNull { matchesKey(it, activePeriodId.value) }
    return availableVideoQualities.value[activeKey]
}

/**
 * Never null: a missing period entry contributes an empty list.
 */
internal fun SourceStore.getSubtitleTracks(): List<SubtitleTrack> {
    val activeKey = manifestSubtitleTracks.value.keys.firstOrNull { matchesKey(it, activePeriodId.value) }
    // Side-loaded tracks come first, then the manifest tracks of the active period.
    val tracks =
        sideLoadedSubtitleTracks.value + manifestSubtitleTracks.value[activeKey].orEmpty()
    // Denylisted tracks are removed from both sources, side-loaded included.
    return tracks - denylistedSubtitleTracks.value
}

/**
 * Runs [block] once, for the first loading state that is not [LoadingState.Unloaded].
 */
internal fun SourceStore.onInitialLoad(
    scope: CoroutineScope,
    block: suspend () -> Unit,
): Job {
    // take(1) ends the flow after the first match, so block runs at most once, and never if
    // loading stays Unloaded or the scope is cancelled first.
    return loadingState.observe()
        .filterNot { it == LoadingState.Unloaded }
        .take(1)
        .onEach { block() }
        .launchIn(scope)
}
