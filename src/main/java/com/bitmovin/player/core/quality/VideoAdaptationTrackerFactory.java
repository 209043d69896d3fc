/*
 * Dagger-style factory for FrameTimestampTracker, which is built from a player engine and a time
 * provider.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.TimeProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoAdaptationTrackerFactory implements Factory<FrameTimestampTracker> {
    private final Provider<PlayerEngine> adaptationProvider;
    private final Provider<TimeProvider> trackSourceProvider;

    /**
     * Keeps the providers unresolved; they are only queried when get runs.
     */
    public VideoAdaptationTrackerFactory(Provider<PlayerEngine> provider, Provider<TimeProvider> provider2) {
        this.adaptationProvider = provider;
        this.trackSourceProvider = provider2;
    }

    public static FrameTimestampTracker create(PlayerEngine adaptation, TimeProvider trackSource) {
        return new FrameTimestampTracker(adaptation, trackSource);
    }

    public static VideoAdaptationTrackerFactory createFromProviders(Provider<PlayerEngine> adaptationProvider, Provider<TimeProvider> trackSourceProvider) {
        return new VideoAdaptationTrackerFactory(adaptationProvider, trackSourceProvider);
    }

    @Override
    public FrameTimestampTracker get() {
        // Each call resolves both providers and returns a new tracker; nothing is cached.
        return create(this.adaptationProvider.get(), this.trackSourceProvider.get());
    }
}
