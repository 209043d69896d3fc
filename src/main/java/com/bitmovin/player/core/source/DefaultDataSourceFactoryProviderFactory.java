/*
 * Builds DefaultDataSourceFactoryProvider objects from three dependencies. create and the
 * constructor only store the providers. get reads each provider and passes the three values to
 * newInstance, which calls the provider's constructor. Nothing is cached here, so every get call
 * reads all three providers again.
 */
package com.bitmovin.player.core.source;

import android.content.Context;
import com.bitmovin.player.core.datasource.HttpBandwidthState;
import com.bitmovin.player.core.playback.ConfigService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new data source factory provider on each get call. Written for the
 * graph, as the factories beside it are.
 */
public final class DefaultDataSourceFactoryProviderFactory implements Factory<DefaultDataSourceFactoryProvider> {
    /**
     * The providers are only stored; none is read until get, so building this factory builds none
     * of its dependencies.
     */
    private final Provider<? extends Context> contextProvider;
    private final Provider<? extends ConfigService> configServiceProvider;
    private final Provider<? extends HttpBandwidthState> bandwidthMeterProvider;

    public DefaultDataSourceFactoryProviderFactory(Provider<? extends Context> contextProvider, Provider<? extends ConfigService> configServiceProvider, Provider<? extends HttpBandwidthState> bandwidthMeterProvider) {
        this.contextProvider = contextProvider;
        this.configServiceProvider = configServiceProvider;
        this.bandwidthMeterProvider = bandwidthMeterProvider;
    }

    @Override
    public DefaultDataSourceFactoryProvider get() {
        // The providers are read in constructor order: context, config service, then bandwidth
        // state. The bandwidth state fills the parameter named bandwidthMeter.
        return newInstance(contextProvider.get(), configServiceProvider.get(), bandwidthMeterProvider.get());
    }

    public static DefaultDataSourceFactoryProviderFactory create(Provider<? extends Context> contextProvider, Provider<? extends ConfigService> configServiceProvider, Provider<? extends HttpBandwidthState> bandwidthMeterProvider) {
        return new DefaultDataSourceFactoryProviderFactory(contextProvider, configServiceProvider, bandwidthMeterProvider);
    }

    /**
     * newInstance takes plain values, so a caller that already holds them can build the provider
     * without wrapping them in Provider objects.
     */
    public static DefaultDataSourceFactoryProvider newInstance(Context context, ConfigService configService, HttpBandwidthState bandwidthMeter) {
        return new DefaultDataSourceFactoryProvider(context, configService, bandwidthMeter);
    }
}
