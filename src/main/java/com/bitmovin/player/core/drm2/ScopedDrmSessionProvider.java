/*
 * Dagger factory that assembles a DefaultDrmService from five providers: a String, a
 * ScopeProvider, a ThumbnailComponent, an EventEmitter3 and a PlayerEngine. Each get() reads every
 * provider once and forwards the values to newInstance, so each call constructs a new
 * DefaultDrmService. create() wraps the providers in this factory, and newInstance can be used
 * directly with ready values.
 */
package com.bitmovin.player.core.drm2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.exoplayer.PlayerEngine;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScopedDrmSessionProvider implements Factory<DefaultDrmService> {
    private final Provider<ThumbnailComponent> configProvider;
    private final Provider<PlayerEngine> licenseProvider;
    private final Provider<EventEmitter3> callbackProvider;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<String> licenseUrl;

    /**
     * The field names do not follow the types they hold: configProvider supplies the
     * ThumbnailComponent, licenseProvider the PlayerEngine and callbackProvider the EventEmitter3,
     * so match by type when changing the wiring.
     */
    public ScopedDrmSessionProvider(Provider<String> licenseUrl,
            Provider<ScopeProvider> scopeProvider,
            Provider<ThumbnailComponent> configProvider,
            Provider<EventEmitter3> callbackProvider,
            Provider<PlayerEngine> licenseProvider) {
        this.licenseUrl = licenseUrl;
        this.scopeProvider = scopeProvider;
        this.configProvider = configProvider;
        this.callbackProvider = callbackProvider;
        this.licenseProvider = licenseProvider;
    }

    public static DefaultDrmService newInstance(String licenseUrl,
            ScopeProvider scopeProvider,
            ThumbnailComponent thumbnailComponent,
            EventEmitter3 eventEmitter,
            PlayerEngine playerEngine) {
        return new DefaultDrmService(licenseUrl, scopeProvider, thumbnailComponent, eventEmitter, playerEngine);
    }

    public static ScopedDrmSessionProvider create(Provider<String> licenseUrl,
            Provider<ScopeProvider> scopeProvider,
            Provider<ThumbnailComponent> configProvider,
            Provider<EventEmitter3> callbackProvider,
            Provider<PlayerEngine> licenseProvider) {
        return new ScopedDrmSessionProvider(licenseUrl, scopeProvider, configProvider, callbackProvider,
                licenseProvider);
    }

    @Override
    public DefaultDrmService get() {
        // The argument order is string, scope provider, thumbnail component, emitter and engine,
        // matching the DefaultDrmService constructor.
        return newInstance(licenseUrl.get(),
                scopeProvider.get(),
                configProvider.get(),
                callbackProvider.get(),
                licenseProvider.get());
    }
}
