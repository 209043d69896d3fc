/*
 * Dagger factory that builds a CastAudioQualitySelector from a CastPlayerApi, an EventEmitter2 and
 * a SourceProvider. The instance path goes through createFactory and then get(), which pulls each
 * provider at call time. The static create lets callers pass values they have already resolved.
 */
package com.bitmovin.player.core.audioquality2;

import com.bitmovin.player.core.cast.CastPlayerApi;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastAudioQualitySelectorFactory implements Factory<CastAudioQualitySelector> {
    private final Provider<CastPlayerApi> selectorProvider;
    private final Provider<EventEmitter2> lifecycleProvider;
    private final Provider<SourceProvider> trackProvider;

    /**
     * The field names do not match their types; the arguments are forwarded in order to the
     * selector's castPlayerApi, eventEmitter and sourceProvider parameters.
     */
    public CastAudioQualitySelectorFactory(Provider<CastPlayerApi> selectorProvider, Provider<EventEmitter2> lifecycleProvider, Provider<SourceProvider> trackProvider) {
        this.selectorProvider = selectorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.trackProvider = trackProvider;
    }

    public static CastAudioQualitySelector create(CastPlayerApi selectorProvider, EventEmitter2 lifecycleProvider, SourceProvider trackProvider) {
        return new CastAudioQualitySelector(selectorProvider, lifecycleProvider, trackProvider);
    }

    public static CastAudioQualitySelectorFactory createFactory(Provider<CastPlayerApi> selectorProvider, Provider<EventEmitter2> lifecycleProvider, Provider<SourceProvider> trackProvider) {
        return new CastAudioQualitySelectorFactory(selectorProvider, lifecycleProvider, trackProvider);
    }

    @Override
    public CastAudioQualitySelector get() {
        // Nothing is cached, so each call constructs a new selector. Because the selector's
        // constructor registers cast listeners, each instance subscribes on its own.
        return create(selectorProvider.get(), lifecycleProvider.get(), trackProvider.get());
    }
}
