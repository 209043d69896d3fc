/*
 * Dagger factory that builds a DefaultDrmSessionManagerFactory from four injected providers: a
 * DrmSessionManagerCache, an Android Context, a ConfigService and an EventEmitter2. Each get()
 * pulls one value from every provider and passes them to newInstance, so each call constructs a
 * new DefaultDrmSessionManagerFactory. create() wraps the providers in this factory, and
 * newInstance can also be called directly with ready values.
 */
package com.bitmovin.player.core.drm2;

import android.content.Context;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ConfigService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DrmSessionManagerProvider implements Factory<DefaultDrmSessionManagerFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<ConfigService> cacheProvider;
    private final Provider<EventEmitter2> configProvider;
    private final Provider<DrmSessionManagerCache> loaderProvider;

    /**
     * The field names do not match their types: cacheProvider supplies the ConfigService and
     * configProvider the EventEmitter2, so rewire by type.
     */
    public DrmSessionManagerProvider(Provider<DrmSessionManagerCache> loaderProvider,
            Provider<Context> contextProvider,
            Provider<ConfigService> cacheProvider,
            Provider<EventEmitter2> configProvider) {
        this.loaderProvider = loaderProvider;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    public static DefaultDrmSessionManagerFactory newInstance(DrmSessionManagerCache
            drmSessionManagerCache,
            Context context,
            ConfigService playbackCache,
            EventEmitter2 eventEmitter2) {
        return new DefaultDrmSessionManagerFactory(drmSessionManagerCache, context, playbackCache,
                eventEmitter2);
    }

    public static DrmSessionManagerProvider create(Provider<DrmSessionManagerCache> loaderProvider,
            Provider<Context> contextProvider,
            Provider<ConfigService> cacheProvider,
            Provider<EventEmitter2> configProvider) {
        return new DrmSessionManagerProvider(loaderProvider, contextProvider, cacheProvider, configProvider);
    }

    @Override
    public DefaultDrmSessionManagerFactory get() {
        // Values go to newInstance in the order cache, context, config service, emitter, which
        // matches the DefaultDrmSessionManagerFactory constructor.
        return newInstance(
                loaderProvider.get(),
                contextProvider.get(),
                cacheProvider.get(),
                configProvider.get());
    }
}
