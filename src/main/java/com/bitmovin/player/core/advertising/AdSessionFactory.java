/*
 * Dagger factory for PlaybackEventEmitter: each get resolves an EventEmitter2 from the stored
 * provider and passes it to newInstance, so callers receive a new emitter on every call.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.events.EventEmitter2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdSessionFactory implements Factory<PlaybackEventEmitter> {
    private final Provider<EventEmitter2> eventEmitterProvider;

    public AdSessionFactory(Provider<EventEmitter2> eventEmitterProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
    }

    public static PlaybackEventEmitter newInstance(EventEmitter2 eventEmitter) {
        return new PlaybackEventEmitter(eventEmitter);
    }

    public static AdSessionFactory create(Provider<EventEmitter2> eventEmitterProvider) {
        return new AdSessionFactory(eventEmitterProvider);
    }

    @Override
    public PlaybackEventEmitter get() {
        // The provider is consulted on each call, so its scope decides whether emitters share one
        // EventEmitter2.
        return newInstance(eventEmitterProvider.get());
    }
}
