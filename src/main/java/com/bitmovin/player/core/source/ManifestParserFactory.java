/*
 * Dagger factory that builds a new DefaultMediaSourceFactoryProvider from five dependencies. The
 * constructor only stores the Provider handles; get resolves each one, in field order, on every
 * call and hands the values to createInstance, so nothing is cached here and each get returns a
 * fresh object. provide is the static way to build the factory itself, and createInstance can be
 * called directly when the five values are already at hand.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.dash.CustomDashMediaSource.InjectionCallback;
import com.bitmovin.player.core.loading.CompositeLoaderFactory;
import com.bitmovin.player.core.playback.ConfigService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManifestParserFactory implements Factory<DefaultMediaSourceFactoryProvider> {
    private final Provider<ConfigService> configServiceProvider;

    private final Provider<InjectionCallback> injectionCallbackProvider;

    private final Provider<CompositeLoaderFactory> loaderFactoryProvider;

    /**
     * Supplies a BaseUrlExclusionList; its value reaches the built object as the fourth
     * constructor argument.
     */
    private final Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> parserFactoryProvider;

    private final Provider<EventEmitter3> eventEmitterProvider;

    public ManifestParserFactory(
            Provider<ConfigService> configServiceProvider,
            Provider<InjectionCallback> injectionCallbackProvider,
            Provider<CompositeLoaderFactory> loaderFactoryProvider,
            Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> parserFactoryProvider,
            Provider<EventEmitter3> eventEmitterProvider) {
        this.configServiceProvider = configServiceProvider;
        this.injectionCallbackProvider = injectionCallbackProvider;
        this.loaderFactoryProvider = loaderFactoryProvider;
        this.parserFactoryProvider = parserFactoryProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    /**
     * The argument order here must match the DefaultMediaSourceFactoryProvider constructor, since
     * all five values are passed through positionally.
     */
    public static DefaultMediaSourceFactoryProvider createInstance(
            ConfigService configService,
            InjectionCallback injectionCallback,
            CompositeLoaderFactory loaderFactory,
            com.google.android.exoplayer2.source.dash.BaseUrlExclusionList parserFactory,
            EventEmitter3 eventEmitter) {
        return new DefaultMediaSourceFactoryProvider(
                configService, injectionCallback, loaderFactory, parserFactory, eventEmitter);
    }

    public static ManifestParserFactory provide(
            Provider<ConfigService> configServiceProvider,
            Provider<InjectionCallback> injectionCallbackProvider,
            Provider<CompositeLoaderFactory> loaderFactoryProvider,
            Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> parserFactoryProvider,
            Provider<EventEmitter3> eventEmitterProvider) {
        return new ManifestParserFactory(
                configServiceProvider,
                injectionCallbackProvider,
                loaderFactoryProvider,
                parserFactoryProvider,
                eventEmitterProvider);
    }

    @Override
    public DefaultMediaSourceFactoryProvider get() {
        // Each provider's get runs here on every call, so whether the inner values are shared is
        // left to the providers.
        return createInstance(
                this.configServiceProvider.get(),
                this.injectionCallbackProvider.get(),
                this.loaderFactoryProvider.get(),
                this.parserFactoryProvider.get(),
                this.eventEmitterProvider.get());
    }
}
