/*
 * Dagger factory for CastTimeProvider, built from a CastPlayerApi, an EventEmitter2 and a
 * ConfigService. create stores the three providers; get reads each once per call and hands them to
 * newInstance, so each call builds a new CastTimeProvider.
 */
package com.bitmovin.player.core.playback2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourceManagerFactory implements Factory<CastTimeProvider> {
    /**
     * Supplies the CastPlayerApi, the first constructor argument.
     */
    private final Provider<com.bitmovin.player.core.cast.CastPlayerApi> engineProvider;
    /**
     * Supplies the EventEmitter2, the second constructor argument.
     */
    private final Provider<com.bitmovin.player.core.events.EventEmitter2> timelineProvider;
    /**
     * Supplies the ConfigService, the third constructor argument.
     */
    private final Provider<com.bitmovin.player.core.playback.ConfigService> eventProvider;

    public SourceManagerFactory(Provider<com.bitmovin.player.core.cast.CastPlayerApi> provider, Provider<com.bitmovin.player.core.events.EventEmitter2> provider2, Provider<com.bitmovin.player.core.playback.ConfigService> provider3) {
        this.engineProvider = provider;
        this.timelineProvider = provider2;
        this.eventProvider = provider3;
    }

    public static CastTimeProvider newInstance(com.bitmovin.player.core.cast.CastPlayerApi castPlayerApi, com.bitmovin.player.core.events.EventEmitter2 eventEmitter2, com.bitmovin.player.core.playback.ConfigService configService) {
        return new CastTimeProvider(castPlayerApi, eventEmitter2, configService);
    }

    public static SourceManagerFactory create(Provider<com.bitmovin.player.core.cast.CastPlayerApi> provider, Provider<com.bitmovin.player.core.events.EventEmitter2> provider2, Provider<com.bitmovin.player.core.playback.ConfigService> provider3) {
        return new SourceManagerFactory(provider, provider2, provider3);
    }

    @Override
    public CastTimeProvider get() {
        return newInstance(this.engineProvider.get(), this.timelineProvider.get(), this.eventProvider.get());
    }
}
