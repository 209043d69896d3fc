/*
 * Dagger factory that builds a PlaybackStateSync from a session component, an event emitter and
 * the player engine; get() resolves the three providers and forwards them through newInstance to
 * the constructor.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory5 implements Factory<PlaybackStateSync> {
    private final Provider<SessionComponent> sessionComponent;
    private final Provider<EventEmitter2> eventEmitter;
    private final Provider<PlayerEngine> playerEngine;

    /**
     * Stores the providers only, and none is invoked here.
     */
    public ComponentFactory5(final Provider<SessionComponent> sessionComponent, final Provider<EventEmitter2> eventEmitter,
                             final Provider<PlayerEngine> playerEngine) {
        this.sessionComponent = sessionComponent;
        this.eventEmitter = eventEmitter;
        this.playerEngine = playerEngine;
    }

    /**
     * Static entry for direct construction; it does no validation and passes its arguments in
     * constructor order.
     */
    public static PlaybackStateSync newInstance(SessionComponent sessionComponent, EventEmitter2 eventEmitter,
                                                PlayerEngine playerEngine) {
        return new PlaybackStateSync(sessionComponent, eventEmitter, playerEngine);
    }

    public static ComponentFactory5 create(final Provider<SessionComponent> sessionComponent, final Provider<EventEmitter2> eventEmitter,
                                           final Provider<PlayerEngine> playerEngine) {
        return new ComponentFactory5(sessionComponent, eventEmitter, playerEngine);
    }

    @Override
    public PlaybackStateSync get() {
        // Resolves each provider once per call, in field order, and returns a new
        // PlaybackStateSync each time.
        return newInstance(sessionComponent.get(), eventEmitter.get(), playerEngine.get());
    }
}
