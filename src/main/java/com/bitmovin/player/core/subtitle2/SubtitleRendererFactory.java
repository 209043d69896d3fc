/*
 * Dagger factory building a CueDispatcher from a SessionComponent, an EventEmitter2 and a
 * PlayerEngine, each fetched from its provider at get time.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubtitleRendererFactory implements Factory<CueDispatcher> {
    private final Provider<SessionComponent> playerStoreProvider;
    private final Provider<EventEmitter2> eventEmitterProvider;
    private final Provider<PlayerEngine> configProvider;

    public SubtitleRendererFactory(Provider<SessionComponent> playerStoreProvider,
            Provider<EventEmitter2> eventEmitterProvider, Provider<PlayerEngine> configProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.configProvider = configProvider;
    }

    /**
     * Creates the dispatcher from concrete values; the PlayerEngine, named config here, is passed
     * as the third constructor argument.
     */
    public static CueDispatcher newInstance(SessionComponent playerStore,
            EventEmitter2 eventEmitter, PlayerEngine config) {
        return new CueDispatcher(playerStore,
                eventEmitter,
                config);
    }

    /**
     * Stores the providers without calling them.
     */
    public static SubtitleRendererFactory create(Provider<SessionComponent> playerStoreProvider,
            Provider<EventEmitter2> eventEmitterProvider, Provider<PlayerEngine> configProvider) {
        return new SubtitleRendererFactory(playerStoreProvider, eventEmitterProvider, configProvider);
    }

    @Override
    public CueDispatcher get() {
        // Every get asks each provider again and returns a new CueDispatcher.
        return newInstance(playerStoreProvider.get(), eventEmitterProvider.get(), configProvider.get());
    }
}
