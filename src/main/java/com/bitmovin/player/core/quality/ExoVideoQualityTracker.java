/*
 * Selects and tracks video qualities for the ExoPlayer-based engine by specialising a generic
 * quality selector. It builds a labelled VideoQuality from each video Format and emits
 * VideoQualityChanged when the selected quality changes. Construction installs a track-selection
 * overrider as the track selector's video evaluator and limits selection to the display size;
 * dispose removes the evaluator again. The video adaptation from the player config, loaded in
 * onInit, decides whether selection is overridden and maps a format id to the chosen quality id.
 */
package com.bitmovin.player.core.quality;

import android.os.Handler;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoAdaptation;
import com.bitmovin.player.api.media.video.quality.VideoAdaptationData;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.DisplaySizeSource;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.InternalSource;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.quality2.AbstractQualitySelector;
import com.bitmovin.player.core.selection.EmsgTrackSelector;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public class ExoVideoQualityTracker extends AbstractQualitySelector<VideoQuality> implements VideoQualityTracker {
    private VideoAdaptation adaptation;

    public ExoVideoQualityTracker(EventEmitter2 player, DisplaySizeSource displaySizeSource, SourceProvider sourceProvider, ConfigService eventDispatcher, PlayerEngine sourceEventContext, EmsgTrackSelector qualityConfig, ExoTrackSelection.Factory mediaSourceFactory, Handler mainLooperHandler) {
        // attach installs the video evaluator on the track selector. The display size is then read
        // once, here, and applied as the viewport.
        super(2, VideoQualityTracker.AUTO_QUALITY, player, sourceProvider, eventDispatcher, sourceEventContext, qualityConfig, mediaSourceFactory, mainLooperHandler);
        attach();
        applyResolution(displaySizeSource.getDisplaySize().getWidth(), displaySizeSource.getDisplaySize().getHeight());
    }

    private void initAdaptation() {
        this.adaptation = getConfigService().getPlayerConfig().getAdaptationConfig().getVideoAdaptation();
    }

    // Limits the track selection to the given viewport size.
    private void applyResolution(int width, int height) {
        // Starting from the current parameters keeps other selector settings intact. The true flag
        // lets ExoPlayer treat the viewport as rotatable, so width and height may be swapped when
        // matching.
        DefaultTrackSelector.Parameters.Builder trackSelectorBuilder = getTrackSelector().getParameters().buildUpon().setViewportSize(width, height, true);
        getTrackSelector().setParameters(trackSelectorBuilder.build());
    }

    @Override
    protected boolean isManagedMimeType(String sampleMimeType) {
        // Any MIME type containing "video", such as video/avc, counts as managed; null does not.
        return sampleMimeType != null && sampleMimeType.contains("video");
    }

    @Override
    protected Format getSelectedFormat() {
        return getExoPlayer().getVideoFormat();
    }

    @Override
    protected boolean shouldOverrideSelection() {
        // The adaptation is set only by onInit, so overriding stays off until then, and also when
        // the config supplies none.
        return this.adaptation != null;
    }

    @Override
    protected void attach() {
        getTrackSelector().setVideoEvaluator(getTrackSelectionOverrider());
        super.attach();
    }

    @Override
    protected void onInit() {
        initAdaptation();
    }

    @Override
    protected VideoQuality withLabel(VideoQuality quality, String value) {
        return new VideoQuality(quality.getId(), value, quality.getBitrate(), quality.getCodec(), quality.getFrameRate(), quality.getWidth(), quality.getHeight());
    }

    /**
     * Playback quality changes emit nothing here; only selection changes produce an event.
     */
    @Override
    protected void onPlaybackQualityChanged(VideoQuality from, VideoQuality to) {
    }

    @Override
    protected void onSelectedQualityChanged(VideoQuality oldQuality, VideoQuality newQuality) {
        getEventBus().emit(new SourceEvent.VideoQualityChanged(oldQuality, newQuality));
    }

    @Override
    protected VideoQuality createQuality(Format format) {
        // For width 1280, height 720 and bitrate 2500000 the label is "1280x720, 2500kbps".
        // Integer division drops the remainder, so bitrates under 1000 read as 0kbps.
        String name = format.width + "x" + format.height + ", " + (format.bitrate / 1000) + "kbps";
        String formatId = format.id;
        // Formats without an id get a generated one.
        String id = formatId != null ? formatId : AbstractQualitySelector.generateId();
        return new VideoQuality(id, name, format.bitrate, format.codecs, format.frameRate, format.width, format.height);
    }

    @Override
    public void dispose() {
        // Undoes what attach set on the track selector before the base class cleans up.
        getTrackSelector().setVideoEvaluator(null);
        super.dispose();
    }

    @Override
    public VideoQuality getCurrentQuality() {
        return getSelectedQuality();
    }

    @Override
    protected String resolveFormatId(String id) {
        // Dereferences adaptation, so it relies on onInit having loaded a non-null adaptation.
        return this.adaptation.chooseQualityId(new VideoAdaptationData(id));
    }

    @Override
    protected void onUnsupportedFormat(InternalSource source, Format targetQuality) {
        // Without a source there is nowhere to record the warning, so nothing is reported.
        if (source == null) {
            return;
        }
        SourceEvent.Warning filteredForCustomRenderer = new SourceEvent.Warning(SourceWarningCode.MediaFiltered, "The video quality with ID " + targetQuality.id + ", codecs " + targetQuality.codecs + ", width " + targetQuality.width + ", height " + targetQuality.height + " and bitrate " + targetQuality.bitrate + " was filtered out of the playback session");
        source.getMetadataStore().onWarning(filteredForCustomRenderer);
    }
}
