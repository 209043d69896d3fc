/*
 * Dagger factory that creates a new DefaultDataSourceFactoryProvider from a Context, a
 * ConfigService and an HttpBandwidthState on each get, resolving all three providers at that
 * moment; provide builds the factory and createInstance takes already-resolved values.
 */
package com.bitmovin.player.core.source;

import android.content.Context;

import com.bitmovin.player.core.datasource.HttpBandwidthState;
import com.bitmovin.player.core.playback.ConfigService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourceStoreFactory implements Factory<DefaultDataSourceFactoryProvider> {
    private final Provider<Context> contextProvider;

    /**
     * Supplies the ConfigService, passed to the built object as its second argument.
     */
    private final Provider<ConfigService> sessionProvider;

    /**
     * Supplies the HttpBandwidthState that createInstance receives as bandwidthMeter and passes on
     * as the third argument.
     */
    private final Provider<HttpBandwidthState> cacheProvider;

    public SourceStoreFactory(
            Provider<Context> contextProvider,
            Provider<ConfigService> sessionProvider,
            Provider<HttpBandwidthState> cacheProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
    }

    public static DefaultDataSourceFactoryProvider createInstance(
            Context context, ConfigService session, HttpBandwidthState bandwidthMeter) {
        return new DefaultDataSourceFactoryProvider(context, session, bandwidthMeter);
    }

    public static SourceStoreFactory provide(
            Provider<Context> contextProvider,
            Provider<ConfigService> sessionProvider,
            Provider<HttpBandwidthState> cacheProvider) {
        return new SourceStoreFactory(contextProvider, sessionProvider, cacheProvider);
    }

    @Override
    public DefaultDataSourceFactoryProvider get() {
        return createInstance(
                this.contextProvider.get(), this.sessionProvider.get(), this.cacheProvider.get());
    }
}
