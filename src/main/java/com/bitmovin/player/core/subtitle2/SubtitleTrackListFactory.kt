/*
 * Builds the subtitle track lists for one source from ExoPlayer track groups. Non-empty text
 * groups are expanded into tracks, which are split by whether the source config contains them. The
 * matches, plus config tracks that lack a label and whose id none of the matches share, form
 * subtitleTracks; everything else becomes externalSubtitleTracks. The source config and the
 * forced-subtitle callback are looked up once, when the factory is built.
 */
package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.subtitle.ForcedSubtitleCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.quality2.TrackLabelFormatter
import com.google.android.exoplayer2.Tracks

internal class SubtitleTrackListFactory(
    playerConfig: PlayerConfig,
    sourceId: String,
    sourceProvider: SourceProvider,
    private val labelProvider: TrackLabelFormatter,
) : SubtitleSourceFactory {

    private val sourceConfig: SourceConfig = sourceProvider.getSource(sourceId).sourceConfig
    private val forcedCallback: ForcedSubtitleCallback = playerConfig.subtitleSettings.forcedSubtitleCallback

    override fun createSources(trackGroupInfos: List<Tracks.Group>): SubtitleSource {
        return trackGroupInfos
            .filter { trackGroupInfo ->
                // 3 is the text track type
                trackGroupInfo.type == 3 &&
                    trackGroupInfo.mediaTrackGroup.length > 0
            }.flatMap { group ->
                getSubtitleTracks(
                    trackGroup = group.mediaTrackGroup,
                    sourceConfig = sourceConfig,
                    forcedSubtitleCallback = forcedCallback,
                    trackLabelFormatter = labelProvider,
                )
            }.partition { subtitleTrack ->
                sourceConfig.containsSubtitleTrack(subtitleTrack)
            }.let { (manifestWebVTTTracks, otherTracks) ->
                // Source config tracks without labels
                val manifestSubtitleTracksWithoutLabel = sourceConfig.subtitleTracks.filter { track ->
                    track.label.isNullOrEmpty() && manifestWebVTTTracks.none { it.id == track.id }
                }

                // Example: the config lists a labelled "en" and an unlabelled "de", the groups
                // yield "en" and "fr", and only "en" is contained; the result is subtitleTracks
                // [en, de] and externalSubtitleTracks [fr].
                SubtitleSource(
                    subtitleTracks = manifestWebVTTTracks + manifestSubtitleTracksWithoutLabel,
                    externalSubtitleTracks = otherTracks,
                )
            }
    }
}
