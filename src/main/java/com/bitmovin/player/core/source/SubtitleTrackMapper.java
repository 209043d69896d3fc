/*
 * Contract that turns a list of subtitle tracks into SubtitleMediaSource instances, given the
 * DataSource.Factory passed alongside them.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.exoplayer.SubtitleMediaSource;

import java.util.List;

public interface SubtitleTrackMapper {

    List<SubtitleMediaSource> mapSubtitles(List<? extends SubtitleTrack> subtitles,
                                           com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory);

}
