/*
 * Dagger-style factory for CastVideoQualityTracker. get pulls one value from each provider and
 * builds a new tracker, so every call yields a fresh instance.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.core.cast.CastPlayerApi;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastVideoQualityTrackerFactory implements Factory<CastVideoQualityTracker> {
    private final Provider<CastPlayerApi> castSessionProvider;
    private final Provider<EventEmitter2> playerProvider;
    private final Provider<SourceProvider> formatProvider;

    /**
     * Providers are kept in argument order (cast API, event emitter, source provider), and get
     * reads them in that order.
     */
    public CastVideoQualityTrackerFactory(Provider<CastPlayerApi> provider, Provider<EventEmitter2> provider2, Provider<SourceProvider> provider3) {
        this.castSessionProvider = provider;
        this.playerProvider = provider2;
        this.formatProvider = provider3;
    }

    /**
     * Builds the tracker directly from ready values, without providers; get delegates here.
     */
    public static CastVideoQualityTracker create(CastPlayerApi castSession, EventEmitter2 player, SourceProvider format) {
        return new CastVideoQualityTracker(castSession, player, format);
    }

    public static CastVideoQualityTrackerFactory createFromProviders(Provider<CastPlayerApi> castSessionProvider, Provider<EventEmitter2> playerProvider, Provider<SourceProvider> formatProvider) {
        return new CastVideoQualityTrackerFactory(castSessionProvider, playerProvider, formatProvider);
    }

    @Override
    public CastVideoQualityTracker get() {
        // Each call queries all three providers again, so no tracker is cached here.
        return create(this.castSessionProvider.get(), this.playerProvider.get(), this.formatProvider.get());
    }
}
