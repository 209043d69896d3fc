/*
 * Dagger factory that constructs a DefaultAudioQualitiesProvider from a String, a SourceProvider,
 * a TrackFilter and a SourceEventListener. get() resolves each provider per call and delegates to
 * the static create. createFactory wraps the four providers into a factory instance.
 */
package com.bitmovin.player.core.audioquality2;

import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.quality2.TrackFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackAudioQualityFactory implements Factory<DefaultAudioQualitiesProvider> {
    private final Provider<String> nameProvider;
    private final Provider<SourceProvider> trackProvider;
    private final Provider<TrackFilter> qualityProvider;
    private final Provider<SourceEventListener> settingsProvider;

    /**
     * The names do not match the types; values reach the provider's constructor in the order
     * string, source provider, track filter, source event listener.
     */
    public PlaybackAudioQualityFactory(Provider<String> nameProvider, Provider<SourceProvider> trackProvider, Provider<TrackFilter> qualityProvider, Provider<SourceEventListener> settingsProvider) {
        this.nameProvider = nameProvider;
        this.trackProvider = trackProvider;
        this.qualityProvider = qualityProvider;
        this.settingsProvider = settingsProvider;
    }

    public static DefaultAudioQualitiesProvider create(String nameProvider, SourceProvider trackProvider, TrackFilter qualityProvider, SourceEventListener settingsProvider) {
        return new DefaultAudioQualitiesProvider(nameProvider, trackProvider, qualityProvider, settingsProvider);
    }

    public static PlaybackAudioQualityFactory createFactory(Provider<String> nameProvider, Provider<SourceProvider> trackProvider, Provider<TrackFilter> qualityProvider, Provider<SourceEventListener> settingsProvider) {
        return new PlaybackAudioQualityFactory(nameProvider, trackProvider, qualityProvider, settingsProvider);
    }

    @Override
    public DefaultAudioQualitiesProvider get() {
        // Builds a new provider on every call; nothing is cached here.
        return create(nameProvider.get(), trackProvider.get(), qualityProvider.get(), settingsProvider.get());
    }
}
