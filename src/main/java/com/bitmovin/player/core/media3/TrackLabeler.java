/*
 * Picks the label shown for a track or a quality. It uses the label the object carries unless the
 * source config's LabelingConfig has a labeler for that object's type and the labeler returns a
 * non-null label. getLabel checks the argument type and the config, then asks getCustomLabel,
 * which tries the audio track, subtitle track, video quality and audio quality labelers in that
 * order.
 */
package com.bitmovin.player.core.media3;

import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;

public class TrackLabeler {
    /**
     * Any argument that is not a Quality or a Track, null included, throws before the config is
     * consulted. With no SourceConfig the carried label is returned as it is, and a labeler that
     * returns null also falls back to it.
     */
    public static String getLabel(SourceConfig sourceConfig, Object trackOrQuality) {
        String baseLabel = null;
        if (trackOrQuality instanceof Quality) {
            baseLabel = ((Quality) trackOrQuality).getLabel();
        } else if (trackOrQuality instanceof Track) {
            baseLabel = ((Track) trackOrQuality).getLabel();
        } else {
            throw new IllegalArgumentException("The argument is not of the right type");
        }

        if (sourceConfig == null) {
            return baseLabel;
        }

        String customLabel = getCustomLabel(trackOrQuality, sourceConfig.getLabelingConfig());
        if (customLabel != null) {
            return customLabel;
        }

        return baseLabel;
    }

    /**
     * The first branch whose type matches and whose labeler is set wins. Other types, such as a
     * Track that is neither audio nor subtitle, get null. labelingConfig is dereferenced without a
     * null check, so the source config must supply one.
     */
    private static String getCustomLabel(Object trackOrQuality, LabelingConfig labelingConfig) {
        if (trackOrQuality instanceof AudioTrack && labelingConfig.getAudioTrackLabeler() != null) {
            return labelingConfig.getAudioTrackLabeler().getLabelFor((AudioTrack) trackOrQuality);
        } else if (trackOrQuality instanceof SubtitleTrack && labelingConfig.getSubtitleTrackLabeler() != null) {
            return labelingConfig.getSubtitleTrackLabeler().getLabelFor((SubtitleTrack) trackOrQuality);
        } else if (trackOrQuality instanceof VideoQuality && labelingConfig.getVideoQualityLabeler() != null) {
            return labelingConfig.getVideoQualityLabeler().getLabelFor((VideoQuality) trackOrQuality);
        } else if (trackOrQuality instanceof AudioQuality && labelingConfig.getAudioQualityLabeler() != null) {
            return labelingConfig.getAudioQualityLabeler().getLabelFor((AudioQuality) trackOrQuality);
        }
        return null;
    }
}
