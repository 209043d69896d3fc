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

import e7.a0;
import e7.s_2;

/**
 * Tracks and overrides the video quality in the local engine, keeping selection inside the
 * viewport size.
 */
public class ExoVideoQualityTracker extends AbstractQualitySelector<VideoQuality> implements VideoQualityTracker {
    private VideoAdaptation adaptation;

    public ExoVideoQualityTracker(EventEmitter2 player, DisplaySizeSource displaySizeSource, SourceProvider sourceProvider, ConfigService eventDispatcher, PlayerEngine sourceEventContext, EmsgTrackSelector qualityConfig, s_2.b_2 mediaSourceFactory, Handler mainLooperHandler) {
        // The 2 is passed to the superclass unexplained, and AUTO_QUALITY stands for automatic
        // selection.
        super(2, VideoQualityTracker.AUTO_QUALITY, player, sourceProvider, eventDispatcher, sourceEventContext, qualityConfig, mediaSourceFactory, mainLooperHandler);
        // setUp runs before applyResolution so the override hook is registered before the first
        // selector parameters change.
        setUp();
        applyResolution(displaySizeSource.a().b(), displaySizeSource.a().a());
    }

    private void initAdaptation() {
        // Stays null until onInitialize runs; isOverrideAllowed relies on that.
        this.adaptation = this.playerStore.a().a().f();
    }

    // Limits the track selection to the given viewport size.
    private void applyResolution(int width, int height) {
        // Rebuilds from the current parameters so only the viewport constraint changes and other
        // settings are kept.
        a0.a_2 trackSelectorBuilder = this.trackSelector.L().A().K(width, height, true);
        this.trackSelector.m0(trackSelectorBuilder.A());
    }

    @Override
    protected boolean isSupportedSampleMimeType(String sampleMimeType) {
        // Matches by substring, so any MIME type containing "video" counts as supported.
        return sampleMimeType != null && sampleMimeType.contains("video");
    }

    @Override
    protected Format getCurrentFormat() {
        return this.playerAdapter.getVideoFormat();
    }

    @Override
    protected boolean isOverrideAllowed() {
        // Overrides are refused until the adaptation has been read in onInitialize.
        return this.adaptation != null;
    }

    @Override
    protected void setUp() {
        // The hook is installed before super.setUp so it is in place whatever the base setup
        // triggers.
        this.trackSelector.r0(this.trackSelectionOverrider);
        super.setUp();
    }

    @Override
    protected void onInitialize() {
        initAdaptation();
    }

    @Override
    protected VideoQuality copyWithName(VideoQuality quality, String value) {
        return new VideoQuality(quality.getId(), value, quality.d(), quality.e(), quality.f(), quality.h(), quality.g());
    }

    @Override
    protected void onQualityChanging(VideoQuality from, VideoQuality to) {
    }

    @Override
    protected void notifyQualityChanged(VideoQuality oldQuality, VideoQuality newQuality) {
        this.eventEmitter.E(new SourceEvent.VideoQualityChanged(oldQuality, newQuality));
    }

    @Override
    protected VideoQuality createQuality(Format format) {
        // Label example: 1920 by 1080 at 2500000 bps gives "1920x1080, 2500kbps"; integer division
        // drops the remainder.
        String name = format.u + "x" + format.w + ", " + (format.h / 1000) + "kbps";
        String formatId = format.a;
        // Formats without an ID get a generated one so each quality still has an identifier.
        String id = formatId != null ? formatId : AbstractQualitySelector.createUniqueId();
        return new VideoQuality(id, name, format.h, format.i, format.x, format.u, format.w);
    }

    @Override
    public void release() {
        // The hook is cleared before the base release so the selector stops calling back into a
        // released tracker.
        this.trackSelector.r0(null);
        super.release();
    }

    @Override
    public VideoQuality getCurrentQuality() {
        return this.lastQuality;
    }

    @Override
    protected String resolveOverrideId(String id) {
        // Only valid after onInitialize, because adaptation is dereferenced without a null check.
        return this.adaptation.a(new VideoAdaptationData(id));
    }

    @Override
    protected void applyTrackOverride(InternalSource source, Format targetQuality) {
        // Without a source there is nowhere to record the warning, so nothing is reported.
        if (source == null) {
            return;
        }
        SourceEvent.Warning filteredForCustomRenderer = new SourceEvent.Warning(SourceWarningCode.MediaFiltered, "The video quality with ID " + targetQuality.a + ", codecs " + targetQuality.i + ", width " + targetQuality.u + ", height " + targetQuality.w + " and bitrate " + targetQuality.h + " was filtered out of the playback session");
        source.getMetadataStore().a(filteredForCustomRenderer);
    }
}
