package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.PlayerErrorListener;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.HttpClient;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

/**
 * Provider for DefaultLicensingService. The six dependencies are passed in the order of the
 * constructor's parameters.
 */
public final class ServiceProvider implements kg.b_2<DefaultLicensingService> {
    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<EventEmitter2> timer;
    private final uh.a_2<LicenseKeyHolder> network;
    private final uh.a_2<ConfigService> cache;
    private final uh.a_2<PlayerErrorListener> config;
    private final uh.a_2<HttpClient> sessionTracker;

    public ServiceProvider(uh.a_2<ScopeProvider> scopeProvider, uh.a_2<EventEmitter2> timer, uh.a_2<LicenseKeyHolder> network, uh.a_2<ConfigService> cache, uh.a_2<PlayerErrorListener> config, uh.a_2<HttpClient> sessionTracker) {
        this.scopeProvider = scopeProvider;
        this.timer = timer;
        this.network = network;
        this.cache = cache;
        this.config = config;
        this.sessionTracker = sessionTracker;
    }

    @Override
    public DefaultLicensingService get() {
        return newInstance(this.scopeProvider.get(), this.timer.get(), this.network.get(), this.cache.get(), this.config.get(), this.sessionTracker.get());
    }

    public static ServiceProvider create(uh.a_2<ScopeProvider> scopeProvider, uh.a_2<EventEmitter2> timer, uh.a_2<LicenseKeyHolder> network, uh.a_2<ConfigService> cache, uh.a_2<PlayerErrorListener> config, uh.a_2<HttpClient> sessionTracker) {
        return new ServiceProvider(scopeProvider, timer, network, cache, config, sessionTracker);
    }

    public static DefaultLicensingService newInstance(ScopeProvider scopeProvider, EventEmitter2 timer, LicenseKeyHolder network, ConfigService cache, PlayerErrorListener config, HttpClient sessionTracker) {
        return new DefaultLicensingService(scopeProvider, timer, network, cache, config, sessionTracker);
    }
}
