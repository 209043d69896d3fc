/*
 * Creates a CastPlaybackController2 from an EventEmitter2 and a MediaSourceHandler; both Providers
 * are kept from construction and resolved afresh on every get(), so each call yields a separate
 * controller.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback4.MediaSourceHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastReceiverStateFactory implements Factory<CastPlaybackController2> {
    private final Provider<EventEmitter2> eventProvider;
    private final Provider<MediaSourceHandler> handlerProvider;

    public CastReceiverStateFactory(Provider<EventEmitter2> eventProvider, Provider<MediaSourceHandler> handlerProvider) {
        this.eventProvider = eventProvider;
        this.handlerProvider = handlerProvider;
    }

    public static CastReceiverStateFactory createFactory(Provider<EventEmitter2> eventProvider, Provider<MediaSourceHandler> handlerProvider) {
        return new CastReceiverStateFactory(eventProvider, handlerProvider);
    }

    /**
     * Forwards both values by position without checking them, so a null from a caller reaches the
     * constructor as is.
     */
    public static CastPlaybackController2 createInstance(EventEmitter2 eventEmitter, MediaSourceHandler sourceHandler) {
        return new CastPlaybackController2(eventEmitter, sourceHandler);
    }

    @Override
    public CastPlaybackController2 get() {
        // The emitter is resolved before the MediaSourceHandler, the order the controller
        // constructor expects.
        return CastReceiverStateFactory.createInstance(this.eventProvider.get(), this.handlerProvider.get());
    }
}
