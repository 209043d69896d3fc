/*
 * Mirrors the audio quality of a remote cast session: the quality list and the current choice come
 * from cast events, not from a local renderer. The constructor subscribes two listeners on the
 * cast API. One replaces the stored list through updateQualities. The other looks up the old and
 * new ids in that list, stores the new entry and emits SourceEvent.AudioQualityChanged. A change
 * event can only match after a list event has filled the list, because lookups search nothing
 * else.
 */
package com.bitmovin.player.core.audioquality2;

import androidx.annotation.Nullable;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastPlayerApi;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.EventListener2;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.quality2.QualityListManager;
import com.bitmovin.player.event.PrivateCastEvent;

public class CastAudioQualitySelector extends QualityListManager<AudioQuality> implements AudioQualitySelector {
    /**
     * Kept as a field so the listener instance stays fixed for the object's lifetime and can be
     * handed to the cast API more than once.
     */
    private final EventListener2<PrivateCastEvent.GetAvailableAudioQualities> availableQualitiesListener =
        this::onAvailableQualities;

    private final EventListener2<PrivateCastEvent.RemoteAudioQualityChanged> remoteQualityChangedListener =
        this::onRemoteQualityChanged;

    /**
     * Creates new instance.
     *
     * @param castPlayerApi the cast API
     * @param eventEmitter the event emitter
     * @param sourceProvider the source provider
     */
    public CastAudioQualitySelector(CastPlayerApi castPlayerApi, EventEmitter2 eventEmitter, SourceProvider sourceProvider) {
        super(AUTO_QUALITY, castPlayerApi, eventEmitter, sourceProvider);
        // Field initializers have already run by this point, so registerListeners hands non-null
        // listeners to the cast API.
        this.registerListeners();
    }

    private void onAvailableQualities(PrivateCastEvent.GetAvailableAudioQualities event) {
        this.updateQualities(event.getAudioQualities());
    }

    private void onRemoteQualityChanged(PrivateCastEvent.RemoteAudioQualityChanged event) {
        // A change without a new id is dropped with no state change and no event.
        if (event.getNewQualityId() == null) {
            return;
        }

        AudioQuality newQuality = findQualityById(event.getNewQualityId());
        AudioQuality oldQuality = findQualityById(event.getOldQualityId());
        // Unknown new ids are ignored. Identical old and new ids resolve to the same list entry,
        // so a change from "a" to "a" emits nothing. An old id missing from the list still emits,
        // with a null old quality.
        if (newQuality == null || newQuality == oldQuality) {
            return;
        }

        this.currentQuality = newQuality;
        this.eventEmitter.emit(new SourceEvent.AudioQualityChanged(
            oldQuality,
            newQuality
        ));
    }

    @Override
    public void dispose() {
        castManager.subscribe(availableQualitiesListener);
        castManager.subscribe(remoteQualityChangedListener);

        super.dispose();
    }

    /**
     * Reads the latest cast player state, not the currentQuality field set on remote changes, and
     * returns null until a state is present.
     */
    @Override
    @Nullable
    public AudioQuality getCurrentQuality() {
        // A local copy makes the null check and the read use the same state object.
        PlayerState castState = this.castState;
        return castState != null ? castState.getAudioQuality() : null;
    }

    @Override
    protected void registerListeners() {
        super.registerListeners();

        castManager.subscribeToClass(PrivateCastEvent.GetAvailableAudioQualities.class, this.availableQualitiesListener);
        castManager.subscribeToClass(PrivateCastEvent.RemoteAudioQualityChanged.class, this.remoteQualityChangedListener);
    }

    @Override
    protected AudioQuality createQualityWithLabel(AudioQuality quality, String label) {
        // Keeps the id, bitrate and codec, so only the label differs from the given quality.
        return new AudioQuality(quality.getId(), label, quality.getBitrate(), quality.getCodec());
    }
}
