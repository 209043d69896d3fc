/*
 * Dagger factory that builds a DefaultSourceRegistry from an event emitter, a session component
 * and a playlist configuration. The argument order here starts with the emitter, while the sibling
 * factories put the session component first, so callers of newInstance or create must follow this
 * signature.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory3 implements Factory<DefaultSourceRegistry> {
    private final Provider<EventEmitter2> eventEmitter;
    private final Provider<SessionComponent> sessionComponent;
    private final Provider<PlaylistConfig> playlistConfig;

    public ComponentFactory3(final Provider<EventEmitter2> eventEmitter, final Provider<SessionComponent> sessionComponent,
                             final Provider<PlaylistConfig> playlistConfig) {
        this.eventEmitter = eventEmitter;
        this.sessionComponent = sessionComponent;
        this.playlistConfig = playlistConfig;
    }

    /**
     * Passes the three values straight to the DefaultSourceRegistry constructor without checks, so
     * a null reaches the constructor unchanged.
     */
    public static DefaultSourceRegistry newInstance(EventEmitter2 eventEmitter, SessionComponent sessionComponent,
                                                    PlaylistConfig playlistConfig) {
        return new DefaultSourceRegistry(eventEmitter, sessionComponent, playlistConfig);
    }

    public static ComponentFactory3 create(final Provider<EventEmitter2> eventEmitter, final Provider<SessionComponent> sessionComponent,
                                           final Provider<PlaylistConfig> playlistConfig) {
        return new ComponentFactory3(eventEmitter, sessionComponent, playlistConfig);
    }

    @Override
    public DefaultSourceRegistry get() {
        // Each call yields a new registry built from freshly resolved providers, and the factory
        // keeps no instance.
        return newInstance(eventEmitter.get(), sessionComponent.get(), playlistConfig.get());
    }
}
