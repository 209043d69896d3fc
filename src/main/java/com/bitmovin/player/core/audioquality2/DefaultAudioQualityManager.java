/*
 * Tracks and switches the audio quality played by the local ExoPlayer engine, on top of the shared
 * quality selector base, using the audio track type with the auto entry as default. The base
 * drives it through hooks: it asks which mime types count as audio, turns each Format into an
 * AudioQuality and reads the playing format. It also reports playback quality changes as a player
 * event and filtered formats as source warnings. After each track group update, a pending quality,
 * if set, is resolved by bitrate and selected once.
 */
package com.bitmovin.player.core.audioquality2;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.InternalSource;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.quality2.AbstractQualitySelector;
import com.bitmovin.player.core.selection.EmsgTrackSelector;
import com.bitmovin.player.core.media2.MediaUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * An {@link AudioQualitySelector} that selects the audio renderer {@link AudioQuality} to use.
 */
public class DefaultAudioQualityManager extends AbstractQualitySelector<AudioQuality> implements AudioQualitySelector {

    /**
     * When set, this is resolved on the next track group update by bitrate rather than by id, and
     * then cleared.
     */
    @Nullable
    private AudioQuality pendingQuality;

    public DefaultAudioQualityManager(
        EventEmitter2 eventEmitter,
        SourceProvider sourceProvider,
        ConfigService playerStore,
        PlayerEngine playerEngine,
        EmsgTrackSelector parameters,
        ExoTrackSelection.Factory qualityConfig,
        Handler externalPlayerHandler) {
        super(
            C.TRACK_TYPE_AUDIO,
            AUTO_QUALITY,
            eventEmitter,
            sourceProvider,
            playerStore,
            playerEngine,
            parameters,
            qualityConfig,
            externalPlayerHandler
        );

        // Runs only after the base constructor has finished and every constructor argument has
        // been handed to it.
        attach();
    }

    @Override
    protected void updateAvailableQualities(TrackGroup trackGroup) {
        // The base refreshes the available list first, so the bitrate lookup in
        // applyPendingQuality searches the new tracks.
        super.updateAvailableQualities(trackGroup);

        applyPendingQuality();
    }

    /**
     * Applies the locally-stored {@link #pendingQuality} by selecting a quality with a matching bitrate.
     */
    private void applyPendingQuality() {
        AudioQuality pendingQuality = this.pendingQuality;
        if (pendingQuality == null) {
            return;
        }

        // Fallback id used when no available quality has the pending bitrate.
        String audioQualityId = "auto";
        int bandwidthToUseOnQualityChange = pendingQuality.getBitrate();
        // Cleared before selecting, so a pending quality is applied at most once even when nothing
        // matches. For example, pending 96000 with available 64000 and 128000 selects "auto",
        // while pending 128000 selects the 128000 entry's id.
        this.pendingQuality = null;
        for (AudioQuality storedQuality : getAvailableQualities()) {
            // The first entry with an equal bitrate wins, so later entries with the same bitrate
            // are never chosen.
            if (MediaUtils.equalsNullSafe(storedQuality.getBitrate(), bandwidthToUseOnQualityChange)) {
                audioQualityId = storedQuality.getId();
                break;
            }
        }

        this.selectQuality(audioQualityId);
    }


    @Override
    protected boolean isManagedMimeType(String sampleMimeType) {
        // Substring test on the mime type, so "audio/mp4a-latm" matches; a null type never does.
        return sampleMimeType != null && sampleMimeType.contains(MimeTypes.BASE_TYPE_AUDIO);
    }

    @Override
    protected Format getSelectedFormat() {
        return getExoPlayer().getAudioFormat();
    }

    @Override
    protected boolean shouldOverrideSelection() {
        return false;
    }

    @Override
    protected AudioQuality withLabel(AudioQuality quality, String label) {
        return new AudioQuality(quality.getId(), label, quality.getBitrate(), quality.getCodec());
    }

    @Override
    protected void onPlaybackQualityChanged(@Nullable AudioQuality oldQuality, @Nullable AudioQuality newQuality) {
        getEventBus().emit(new PlayerEvent.AudioPlaybackQualityChanged(oldQuality, newQuality));
    }

    @Override
    protected void onSelectedQualityChanged(@Nullable AudioQuality oldQuality, @Nullable AudioQuality newQuality) {
        // no-op
    }

    @Override
    protected AudioQuality createQuality(Format exoPlayerFormat) {
        // Integer division truncates: 128000 gives "128kbps", 127999 gives "127kbps", and an
        // unknown bitrate of Format.NO_VALUE (-1) gives "0kbps".
        String label = (exoPlayerFormat.bitrate / 1000) + "kbps";
        // Formats without an id get a generated one, so every created quality carries a non-null
        // id.
        String id = exoPlayerFormat.id != null ? exoPlayerFormat.id : AbstractQualitySelector.generateId();

        return new AudioQuality(
            id,
            label,
            exoPlayerFormat.bitrate,
            exoPlayerFormat.codecs
        );
    }

    @Override
    public AudioQuality getCurrentQuality() {
        return getSelectedQuality();
    }

    @Nullable
    @Override
    protected String resolveFormatId(String qualityId) {
        // Always null, so this class maps no quality id to a format id.
        return null;
    }

    @Override
    protected void onUnsupportedFormat(InternalSource currentSource, Format exoPlayerFormat) {
        // With no current source there is nowhere to report the warning, so the filtered format is
        // dropped silently.
        if (currentSource == null) {
            return;
        }

        String message = "The audio quality with ID " + exoPlayerFormat.id
            + ", language " + exoPlayerFormat.language
            + ", codecs " + exoPlayerFormat.codecs
            + " and bitrate " + exoPlayerFormat.bitrate
            + " was filtered out of the playback session";
        SourceEvent.Warning warning = new SourceEvent.Warning(SourceWarningCode.MediaFiltered, message);
        // The warning goes to the source's metadata store rather than to the player event emitter.
        currentSource.getMetadataStore().onWarning(warning);
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
