package com.bitmovin.player.core.impression;

import android.content.SharedPreferences;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.media2.TimeProvider;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.HttpClient;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

/**
 * Provider for ImpressionService. The dependencies are resolved on every get call, and the order
 * of the arguments must match the service constructor.
 */
public final class StorageProvider implements kg.b_2<ImpressionService> {
    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<SessionComponent> connector;
    private final uh.a_2<EventEmitter2> timer;
    private final uh.a_2<LicenseKeyHolder> network;
    private final uh.a_2<ConfigService> cache;
    private final uh.a_2<SharedPreferences> preferences;
    private final uh.a_2<HttpClient> sessionTracker;
    private final uh.a_2<TimeProvider> dataStore;

    public StorageProvider(uh.a_2<ScopeProvider> scopeProvider, uh.a_2<SessionComponent> connector, uh.a_2<EventEmitter2> timer, uh.a_2<LicenseKeyHolder> network, uh.a_2<ConfigService> cache, uh.a_2<SharedPreferences> preferences, uh.a_2<HttpClient> sessionTracker, uh.a_2<TimeProvider> dataStore) {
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
        // The field names do not describe their types, for example timer holds an EventEmitter2.
        // Go by the types when reordering.
        return newInstance(this.scopeProvider.get(), this.connector.get(), this.timer.get(), this.network.get(), this.cache.get(), this.preferences.get(), this.sessionTracker.get(), this.dataStore.get());
    }

    public static StorageProvider create(uh.a_2<ScopeProvider> scopeProvider, uh.a_2<SessionComponent> connector, uh.a_2<EventEmitter2> timer, uh.a_2<LicenseKeyHolder> network, uh.a_2<ConfigService> cache, uh.a_2<SharedPreferences> preferences, uh.a_2<HttpClient> sessionTracker, uh.a_2<TimeProvider> dataStore) {
        return new StorageProvider(scopeProvider, connector, timer, network, cache, preferences, sessionTracker, dataStore);
    }

    public static ImpressionService newInstance(ScopeProvider scopeProvider, SessionComponent connector, EventEmitter2 timer, LicenseKeyHolder network, ConfigService cache, SharedPreferences preferences, HttpClient sessionTracker, TimeProvider dataStore) {
        return new ImpressionService(scopeProvider, connector, timer, network, cache, preferences, sessionTracker, dataStore);
    }
}
