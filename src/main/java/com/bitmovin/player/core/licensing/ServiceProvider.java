/*
 * Dagger factory that assembles a DefaultLicensingService from six injected providers. The
 * providers are stored by the constructor and create; get resolves them in declaration order and
 * passes the values by position to newInstance, so position rather than name decides, for example,
 * that config supplies the PlayerErrorListener.
 */
package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.PlayerErrorListener;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.HttpClient;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

public final class ServiceProvider implements dagger.internal.Factory<DefaultLicensingService> {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<EventEmitter2> timer;
    private final javax.inject.Provider<LicenseKeyHolder> network;
    private final javax.inject.Provider<ConfigService> cache;
    private final javax.inject.Provider<PlayerErrorListener> config;
    private final javax.inject.Provider<HttpClient> sessionTracker;

    /**
     * Only stores the providers; no value is requested here.
     */
    public ServiceProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<EventEmitter2> timer, javax.inject.Provider<LicenseKeyHolder> network, javax.inject.Provider<ConfigService> cache, javax.inject.Provider<PlayerErrorListener> config, javax.inject.Provider<HttpClient> sessionTracker) {
        this.scopeProvider = scopeProvider;
        this.timer = timer;
        this.network = network;
        this.cache = cache;
        this.config = config;
        this.sessionTracker = sessionTracker;
    }

    @Override
    public DefaultLicensingService get() {
        // Each call asks every provider again and builds a new service instance.
        return newInstance(this.scopeProvider.get(), this.timer.get(), this.network.get(), this.cache.get(), this.config.get(), this.sessionTracker.get());
    }

    public static ServiceProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<EventEmitter2> timer, javax.inject.Provider<LicenseKeyHolder> network, javax.inject.Provider<ConfigService> cache, javax.inject.Provider<PlayerErrorListener> config, javax.inject.Provider<HttpClient> sessionTracker) {
        return new ServiceProvider(scopeProvider, timer, network, cache, config, sessionTracker);
    }

    /**
     * Constructs the service directly from given values, without checks.
     */
    public static DefaultLicensingService newInstance(ScopeProvider scopeProvider, EventEmitter2 timer, LicenseKeyHolder network, ConfigService cache, PlayerErrorListener config, HttpClient sessionTracker) {
        return new DefaultLicensingService(scopeProvider, timer, network, cache, config, sessionTracker);
    }
}
