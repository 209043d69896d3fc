/*
 * Dagger factory that builds an AudioTrackMapper from a string, a SourceProvider, an
 * AudioQualitiesProvider, a SourceEventListener and a TrackIdMapper. The create method takes these
 * objects directly, and get pulls each one from its provider and passes it to create.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.core.audioquality2.AudioQualitiesProvider;
import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class TrackSelectorFactory implements Factory<AudioTrackMapper> {
    /**
     * The field names do not match the supplied types: playerConfig supplies the SourceProvider,
     * trackResolver the AudioQualitiesProvider and eventEmitter the SourceEventListener.
     */
    private final Provider<String> idProvider;
    private final Provider<TrackIdMapper> mapper;
    private final Provider<SourceEventListener> eventEmitter;
    private final Provider<SourceProvider> playerConfig;
    private final Provider<AudioQualitiesProvider> trackResolver;

    /**
     * The constructor, createFactory, create and get all take the five dependencies in the
     * AudioTrackMapper constructor's order, with the String first and the TrackIdMapper last.
     */
    public TrackSelectorFactory(Provider<String> provider, Provider<SourceProvider> provider2, Provider<AudioQualitiesProvider> provider3, Provider<SourceEventListener> provider4, Provider<TrackIdMapper> provider5) {
        this.idProvider = provider;
        this.playerConfig = provider2;
        this.trackResolver = provider3;
        this.eventEmitter = provider4;
        this.mapper = provider5;
    }

    public static AudioTrackMapper create(String str, SourceProvider sourceProvider, AudioQualitiesProvider audioQualitiesProvider, SourceEventListener sourceEventListener, TrackIdMapper trackIdMapper) {
        return new AudioTrackMapper(str, sourceProvider, audioQualitiesProvider, sourceEventListener, trackIdMapper);
    }

    public static TrackSelectorFactory createFactory(Provider<String> provider, Provider<SourceProvider> provider2, Provider<AudioQualitiesProvider> provider3, Provider<SourceEventListener> provider4, Provider<TrackIdMapper> provider5) {
        return new TrackSelectorFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override // Provider
    public AudioTrackMapper get() {
        // Each call reads all five providers and returns a new mapper; no instance is kept.
        return create(this.idProvider.get(), this.playerConfig.get(), this.trackResolver.get(), this.eventEmitter.get(), this.mapper.get());
    }
}
