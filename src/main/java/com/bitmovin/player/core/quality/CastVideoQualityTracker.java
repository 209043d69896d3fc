/*
 * Tracks the video quality of a cast session, starting from AUTO_QUALITY. Two cast events drive
 * it. A list of available qualities replaces the known list. A remote quality change looks both
 * ids up in that list and emits VideoQualityChanged only when a known, different quality results.
 * The quality reported to callers is taken from the last cast player state, not from the stored
 * current quality.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastPlayerApi;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.EventListener2;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.quality2.QualityListManager;
import com.bitmovin.player.event.PrivateCastEvent;

public class CastVideoQualityTracker extends QualityListManager<VideoQuality> implements VideoQualityTracker {
    private final EventListener2<PrivateCastEvent.GetAvailableVideoQualities> availableQualitiesListener;
    private final EventListener2<PrivateCastEvent.RemoteVideoQualityChanged> remoteQualityChangedListener;

    public CastVideoQualityTracker(CastPlayerApi castManager, EventEmitter2 eventEmitter, SourceProvider sourceProvider) {
        super(VideoQualityTracker.AUTO_QUALITY, castManager, eventEmitter, sourceProvider);
        CastVideoQualityTracker castVideoQualityTracker = this;
        // The listeners are kept in fields so the same instances can be passed to the cast API.
        // They are assigned before registerListeners runs, because that method reads these fields.
        this.availableQualitiesListener = event -> castVideoQualityTracker.onAvailableQualities(event);
        this.remoteQualityChangedListener = event -> castVideoQualityTracker.onRemoteQualityChanged(event);
        registerListeners();
    }

    private void onAvailableQualities(PrivateCastEvent.GetAvailableVideoQualities event) {
        updateQualities(event.getVideoQualities());
    }

    private void onRemoteQualityChanged(PrivateCastEvent.RemoteVideoQualityChanged event) {
        // Without a new id there is nothing to switch to, so the event is dropped.
        if (event.getNewQualityId() == null) {
            return;
        }
        VideoQuality newVideoQuality = findQualityById(event.getNewQualityId());
        VideoQuality oldVideoQuality = findQualityById(event.getOldQualityId());
        // Nothing is emitted if the new id is not in the known list, or if it resolves to the very
        // same object as the old id (reference comparison). An unknown old id is passed on as
        // null.
        if (newVideoQuality == null || newVideoQuality == oldVideoQuality) {
            return;
        }
        this.currentQuality = newVideoQuality;
        this.eventEmitter.emit(new SourceEvent.VideoQualityChanged(oldVideoQuality, newVideoQuality));
    }

    @Override
    public void dispose() {
        this.castManager.subscribe(this.availableQualitiesListener);
        this.castManager.subscribe(this.remoteQualityChangedListener);
        super.dispose();
    }

    @Override
    public VideoQuality getCurrentQuality() {
        // Returns null until a cast player state is known.
        PlayerState state = this.castState;
        if (state != null) {
            return state.getVideoQuality();
        }
        return null;
    }

    @Override
    protected void registerListeners() {
        super.registerListeners();
        this.castManager.subscribeToClass(PrivateCastEvent.GetAvailableVideoQualities.class, this.availableQualitiesListener);
        this.castManager.subscribeToClass(PrivateCastEvent.RemoteVideoQualityChanged.class, this.remoteQualityChangedListener);
    }

    @Override
    protected VideoQuality createQualityWithLabel(VideoQuality quality, String value) {
        // Copies every field of the quality and replaces only the label.
        return new VideoQuality(quality.getId(), value, quality.getBitrate(), quality.getCodec(), quality.getFrameRate(), quality.getWidth(), quality.getHeight());
    }
}
