/*
 * Converts a source's external subtitle tracks into subtitle media sources and drops any that
 * cannot be played. Each text track with a URL is converted to an ExoPlayer subtitle, built into a
 * SubtitleMediaSource, and checked against what the player engine supports. A failed conversion or
 * a failed support check raises an UnsupportedCodecOrFormat warning that carries the track URL.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.media.TrackType
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.SubtitleMediaSource
import com.bitmovin.player.core.source.SubtitleTrackUtils.hasSupportedText
import com.bitmovin.player.core.source.SubtitleTrackUtils.toExoSubtitle
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource

internal class DefaultSubtitleMediaSourceFactory(
    private val deficiencyService: SourceEventListener,
    private val exoPlayer: PlayerEngine,
) : SubtitleTrackMapper {

    override fun mapSubtitles(
        tracks: List<SubtitleTrack>,
        dataSourceFactory: DataSource.Factory,
    ): List<SubtitleMediaSource> = tracks.mapNotNull { subtitle ->
        if (subtitle.type != TrackType.Text || subtitle.url.isNullOrEmpty()) return@mapNotNull null

        val exoSubtitle = toExoSubtitle(subtitle)
        if (exoSubtitle == null) {
            deficiencyService.onWarningCode(
                SourceWarningCode.UnsupportedCodecOrFormat,
                subtitle.url,
            )
            return@mapNotNull null
        }

        val subtitleMediaSource =
            SubtitleMediaSource
                .Factory(dataSourceFactory)
                .apply { setTrackId(subtitle.id) }
                .createMediaSource(exoSubtitle, C.TIME_UNSET)

        if (!hasSupportedText(exoPlayer, subtitleMediaSource.format)) {
            deficiencyService.onWarningCode(
                SourceWarningCode.UnsupportedCodecOrFormat,
                subtitle.url,
            )
            return@mapNotNull null
        }

        subtitleMediaSource
    }

}
