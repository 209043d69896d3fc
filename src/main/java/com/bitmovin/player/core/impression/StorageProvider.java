/*
 * Dagger factory that assembles an ImpressionService from eight injected providers, including
 * SharedPreferences. The constructor and create only hold the providers; get resolves all eight in
 * declaration order and hands the values by position to newInstance. The fields' names are kept as
 * they are, so the parameter position decides which dependency the service gets; for example,
 * timer supplies the EventEmitter2 and dataStore the TimeProvider.
 */
package com.bitmovin.player.core.impression;

import android.content.SharedPreferences;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.media2.TimeProvider;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.HttpClient;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

public final class StorageProvider implements dagger.internal.Factory<ImpressionService> {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<SessionComponent> connector;
    private final javax.inject.Provider<EventEmitter2> timer;
    private final javax.inject.Provider<LicenseKeyHolder> network;
    private final javax.inject.Provider<ConfigService> cache;
    private final javax.inject.Provider<SharedPreferences> preferences;
    private final javax.inject.Provider<HttpClient> sessionTracker;
    private final javax.inject.Provider<TimeProvider> dataStore;

    /**
     * Nothing is resolved here; no provider is called until get.
     */
    public StorageProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SessionComponent> connector, javax.inject.Provider<EventEmitter2> timer, javax.inject.Provider<LicenseKeyHolder> network, javax.inject.Provider<ConfigService> cache, javax.inject.Provider<SharedPreferences> preferences, javax.inject.Provider<HttpClient> sessionTracker, javax.inject.Provider<TimeProvider> dataStore) {
        this.scopeProvider = scopeProvider;
        this.connector = connector;
        this.timer = timer;
        this.network = network;
        this.cache = cache;
        this.preferences = preferences;
        this.sessionTracker = sessionTracker;
        this.dataStore = dataStore;
    }

    @Override
    public ImpressionService get() {
        // Each call obtains fresh values from all eight providers and builds a new
        // ImpressionService, so any sharing of dependencies between services comes from the
        // providers' own scoping.
        return newInstance(this.scopeProvider.get(), this.connector.get(), this.timer.get(), this.network.get(), this.cache.get(), this.preferences.get(), this.sessionTracker.get(), this.dataStore.get());
    }

    public static StorageProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SessionComponent> connector, javax.inject.Provider<EventEmitter2> timer, javax.inject.Provider<LicenseKeyHolder> network, javax.inject.Provider<ConfigService> cache, javax.inject.Provider<SharedPreferences> preferences, javax.inject.Provider<HttpClient> sessionTracker, javax.inject.Provider<TimeProvider> dataStore) {
        return new StorageProvider(scopeProvider, connector, timer, network, cache, preferences, sessionTracker, dataStore);
    }

    /**
     * Builds the service directly from ready-made values, with no checks; get goes through here.
     */
    public static ImpressionService newInstance(ScopeProvider scopeProvider, SessionComponent connector, EventEmitter2 timer, LicenseKeyHolder network, ConfigService cache, SharedPreferences preferences, HttpClient sessionTracker, TimeProvider dataStore) {
        return new ImpressionService(scopeProvider, connector, timer, network, cache, preferences, sessionTracker, dataStore);
    }
}
