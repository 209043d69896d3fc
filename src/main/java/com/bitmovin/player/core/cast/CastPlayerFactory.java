/*
 * Supplies CastMediaQueueManager instances built from a CastContext, an EventEmitter2 and a
 * SourceProvider. The three Providers are saved at construction, and each get() calls all of them
 * and hands the results to createInstance, producing a new manager every time.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceProvider;
import com.google.android.gms.cast.framework.CastContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastPlayerFactory implements Factory<CastMediaQueueManager> {
    private final Provider<CastContext> contextProvider;
    private final Provider<EventEmitter2> dispatcherProvider;
    private final Provider<SourceProvider> trackerProvider;

    public CastPlayerFactory(Provider<CastContext> contextProvider, Provider<EventEmitter2> dispatcherProvider, Provider<SourceProvider> trackerProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.trackerProvider = trackerProvider;
    }

    public static CastPlayerFactory createFactory(Provider<CastContext> contextProvider, Provider<EventEmitter2> dispatcherProvider, Provider<SourceProvider> trackerProvider) {
        return new CastPlayerFactory(contextProvider, dispatcherProvider, trackerProvider);
    }

    /**
     * Accepts resolved values directly, for callers that already hold them.
     */
    public static CastMediaQueueManager createInstance(CastContext castContext, EventEmitter2 eventEmitter, SourceProvider sourceProvider) {
        return new CastMediaQueueManager(castContext, eventEmitter, sourceProvider);
    }

    @Override
    public CastMediaQueueManager get() {
        // The order is context, emitter, source provider, both here and in the manager
        // constructor; if any Provider throws, no manager is created.
        return CastPlayerFactory.createInstance(this.contextProvider.get(), this.dispatcherProvider.get(), this.trackerProvider.get());
    }
}
