/*
 * Builds the selectable video, audio and text options for period 0 of prepared content and keeps a
 * download state for each stream key. Every supported format in the helper's track groups is
 * resolved to a stream key, one format is kept per key, and each is paired with the state held in
 * stateStore. Persisted track states seed that store on load. Later download changes and removals
 * update it for DASH, HLS and SmoothStreaming requests, while WebVTT requests use the single
 * optionState from the base class. A change that alters some state notifies the listener as
 * changed, or as ready after a removal that leaves no tasks.
 */
package com.bitmovin.player.core.offline3

import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.offline2.RangeParcelable
import com.bitmovin.player.core.offline4.AudioOptionEntry
import com.bitmovin.player.core.offline4.InternalOfflineOptionEntry
import com.bitmovin.player.core.offline4.OfflineOptionGroups
import com.bitmovin.player.core.offline4.TextOptionEntry
import com.bitmovin.player.core.offline4.VideoOptionEntry
import com.bitmovin.player.core.offline4.flattenEntries
import com.bitmovin.player.core.media2.MimeType
import com.bitmovin.player.core.streamkey.DashStreamKey
import com.bitmovin.player.core.streamkey.HlsStreamKey
import com.bitmovin.player.core.streamkey.SmoothStreamKey
import com.bitmovin.player.core.trackstate.TrackState
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray

internal class OfflineTrackDownloader : AbstractOfflineDownloader() {

    val stateStore: OfflineOptionStateStore by lazy { OfflineOptionStateStore() }

    /**
     * Synchronized because findStreamKey replaces the helper's track selections for the period.
     * The groupIndex argument reaches findStreamKey as the format index inside currentGroup.
     * Returns null when no stream key is found.
     */
    @Synchronized
    private fun createTrackKey(periodIndex: Int, groupIndex: Int, currentGroup: TrackGroup, currentFormat: Format): RangeParcelable? {
        val streamKey = StreamKeyUtils.findStreamKey(downloadHelper, periodIndex, currentGroup, groupIndex)
        val key = if (streamKey != null) {
            RangeParcelable(
                periodIndex,
                streamKey.groupIndex,
                streamKey.streamIndex,
                StreamKeyUtils.getFormatType(currentFormat),
            )
        } else {
            return null
        }

        return key
    }

    @Synchronized
    private fun collectBestFormats(periodIndex: Int, groups: TrackGroupArray): Map<StreamKey, Format> {
        val formats = mutableMapOf<StreamKey, Format>()
        for (groupIdx in 0 until groups.length) {
            val group = groups[groupIdx]
            for (formatIdx in 0 until group.length) {
                val currentFormat = group.getFormat(formatIdx)
                val formatType = StreamKeyUtils.getFormatType(currentFormat)
                if (StreamKeyUtils.supportedTrackTypes.contains(formatType)) {
                    // Formats without a stream key are skipped.
                    val key = createTrackKey(periodIndex, formatIdx, group, currentFormat)?.streamKey ?: continue
                    val current = formats[key]
                    val type = current?.let { StreamKeyUtils.getFormatType(it) }
                    // One format per key: text is always replaced, audio only by video
                    if (current == null || type == C.TRACK_TYPE_TEXT || (type == C.TRACK_TYPE_AUDIO && formatType == C.TRACK_TYPE_VIDEO)) {
                        // For example, a key met first by a text format, then by audio, then by
                        // video ends up holding the video format. A second audio or video format
                        // for the same key keeps the first one.
                        formats[key] = currentFormat
                    }
                }
            }
        }

        return formats
    }

    @Synchronized
    private fun buildTrackLists(groups: TrackGroupArray, periodIndex: Int): Triple<List<VideoOptionEntry>, List<AudioOptionEntry>, List<TextOptionEntry>> {
        val videos = mutableListOf<VideoOptionEntry>()
        val audios = mutableListOf<AudioOptionEntry>()
        val subtitles = mutableListOf<TextOptionEntry>()
        // Only text, audio and video formats reach this map, so every entry lands in one of the
        // three lists, with its state read from stateStore by its key.
        for ((key, format) in collectBestFormats(periodIndex, groups)) {
            val state = stateStore.getState(key)
            when (StreamKeyUtils.getFormatType(format)) {
                C.TRACK_TYPE_AUDIO -> audios.add(
                    AudioOptionEntry(
                        format.id,
                        format.bitrate,
                        format.sampleMimeType,
                        format.codecs,
                        format.language,
                        channels = format.channelCount,
                        bitrate = format.bitrate,
                        optionData = key,
                        state = state,
                    ),
                )
                C.TRACK_TYPE_VIDEO -> videos.add(
                    VideoOptionEntry(
                        format.id,
                        format.bitrate,
                        format.sampleMimeType,
                        format.codecs,
                        format.language,
                        width = format.width,
                        height = format.height,
                        frameRate = format.frameRate,
                        optionData = key,
                        state = state,
                    ),
                )
                C.TRACK_TYPE_TEXT -> subtitles.add(
                    TextOptionEntry(
                        format.id,
                        format.bitrate,
                        format.sampleMimeType,
                        format.codecs,
                        format.language,
                        optionData = key,
                        state = state,
                    ),
                )
            }
        }

        return Triple(videos, audios, subtitles)
    }

    private fun resetStreamKeyStates(download: Download): Boolean {
        val keys = download.request.streamKeys
        // A request without stream keys is treated as covering every option, so all stored keys
        // and the thumbnail state are reset and a change is always reported.
        if (keys.isEmpty()) {
            stateStore.clear()
            optionState = OfflineOptionEntryState.NotDownloaded
            return true
        }

        // Computed before the reset: the removal counts as a change only if some key was in a
        // state other than NotDownloaded.
        val hadActiveState = keys.any { stateStore.getState(it) != OfflineOptionEntryState.NotDownloaded }
        keys.forEach { key ->
            stateStore.setState(key, OfflineOptionEntryState.NotDownloaded)
        }

        return hadActiveState
    }

    private fun applyStreamKeyStates(download: Download): Boolean {
        // An empty key list falls back to every option's key. That path calls getOptions, which
        // fails its check unless preparation has finished.
        val keys = download.request.streamKeys.ifEmpty {
            getOptions().flattenEntries().map { (it as InternalOfflineOptionEntry).optionData }
        }

        var hasChanged = false
        keys.forEach { key ->
            val oldState = stateStore.getState(key)
            val newState = resolveNextState(oldState, download.state)
            // newState and setState still run for every key after a change has been found.
            hasChanged = hasChanged || oldState != newState
            stateStore.setState(key, newState)
        }

        return hasChanged
    }

    override fun getOptions(): OfflineContentOptions {
        // Throws IllegalStateException until prepareDownload has completed.
        check(isFinished()) { "DownloadHandler not prepared" }
        val selectedTrackOption = selectedTrackOption
        val groups = downloadHelper.getTrackGroups(0)

        // Content without track groups, compared by identity with the EMPTY instance, gets a
        // single entry whose state is stored under StreamKey(0, 0, 0).
        if (groups === TrackGroupArray.EMPTY) {
            val state = stateStore.getState(StreamKey(0, 0, 0))
            return createOfflineEntry(state, selectedTrackOption)
        }

        val (videos, audios, subtitles) = buildTrackLists(groups, 0)

        return OfflineOptionGroups(
            videoOptions = videos,
            audioOptions = audios,
            textOptions = subtitles,
            trackKeys = selectedTrackOption,
        )
    }

    override fun onTracksLoaded(trackStates: Array<TrackState>) {
        // Thumbnail states are applied to optionState and filtered out. The rest map their held
        // stream key to a state: a later duplicate key overwrites an earlier one, and serializers
        // without a key are skipped.
        trackStates.filterNot { applyTrackState(it) }
            .associate { it.serializer.heldStreamKey() to fromStatusCode(it.version) }.forEach {
                if (it.key != null) {
                    stateStore.setState(it.key!!, it.value)
                }
            }
    }

    override fun onDownloadChanged(download: Download) {
        // The base call updates the progress tracker before states are mapped.
        super.onDownloadChanged(download)

        val message = "Download changed for ${download.request.id} to ${download.state}"
        InternalLogger.debug(message)
        StreamKeyUtils.logger.debug(message)

        // Adaptive formats track state per stream key and WebVTT uses optionState. Any other mime
        // type, or an update that changes no state, stops here.
        val shouldSkip = when (download.request.mimeType) {
            MimeType.Dash.mimeType, MimeType.Hls.mimeType, MimeType.SmoothStreaming.mimeType ->
                !applyStreamKeyStates(download)
            MimeType.TextMimeType.WebVtt.mimeType -> !updateStateFromDownload(download)
            else -> true
        }

        if (shouldSkip) return

        // Completed downloads do not trigger onDownloadsChanged.
        if (download.state != Download.STATE_COMPLETED) {
            onDownloadsChanged()
        }
    }

    override fun onDownloadRemoved(download: Download) {
        val message = "Download ${download.request.id} removed"
        InternalLogger.debug(message)
        StreamKeyUtils.logger.debug(message)

        // The base call removes the task first, so hasTasks below already reflects this removal.
        super.onDownloadRemoved(download)

        val shouldSkip = when (download.request.mimeType) {
            MimeType.Dash.mimeType, MimeType.Hls.mimeType, MimeType.SmoothStreaming.mimeType ->
                !resetStreamKeyStates(download)
            MimeType.TextMimeType.WebVtt.mimeType -> !hasStateChanged()
            else -> true
        }

        if (shouldSkip) return

        // If tasks are still pending, the content is reported as changed; if none are left,
        // onDownloadsReady is sent.
        if (progressTracker.hasTasks()) {
            onDownloadsChanged()
        } else {
            onDownloadsReady()
        }
    }

    // The stream key serializers hold the engine's StreamKey (final in 2.19.1) instead of being one.
    private fun Any?.heldStreamKey(): StreamKey? = when (this) {
        is DashStreamKey -> streamKey
        is HlsStreamKey -> streamKey
        is SmoothStreamKey -> streamKey
        else -> null
    }
}
