/*
 * Dagger-style factory for TrackVideoQualityMapper, built from a string id, a source provider, a
 * track filter and a source event listener.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.quality2.TrackFilter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoQualityControllerFactory implements Factory<TrackVideoQualityMapper> {
    /**
     * The id comes from a Provider<String>, so it is resolved at each get rather than fixed when
     * the factory is made.
     */
    private final Provider<String> idProvider;
    private final Provider<SourceProvider> formatProvider;
    private final Provider<TrackFilter> qualityRepositoryProvider;
    private final Provider<SourceEventListener> settingsProvider;

    public VideoQualityControllerFactory(Provider<String> provider, Provider<SourceProvider> provider2, Provider<TrackFilter> provider3, Provider<SourceEventListener> provider4) {
        this.idProvider = provider;
        this.formatProvider = provider2;
        this.qualityRepositoryProvider = provider3;
        this.settingsProvider = provider4;
    }

    /**
     * Arguments go to the mapper constructor in the same order they are received.
     */
    public static TrackVideoQualityMapper create(String id, SourceProvider format, TrackFilter qualityRepository, SourceEventListener settings) {
        return new TrackVideoQualityMapper(id, format, qualityRepository, settings);
    }

    public static VideoQualityControllerFactory createFromProviders(Provider<String> idProvider, Provider<SourceProvider> formatProvider, Provider<TrackFilter> qualityRepositoryProvider, Provider<SourceEventListener> settingsProvider) {
        return new VideoQualityControllerFactory(idProvider, formatProvider, qualityRepositoryProvider, settingsProvider);
    }

    @Override
    public TrackVideoQualityMapper get() {
        // Each call resolves all four providers and returns a new mapper.
        return create(this.idProvider.get(), this.formatProvider.get(), this.qualityRepositoryProvider.get(), this.settingsProvider.get());
    }
}
