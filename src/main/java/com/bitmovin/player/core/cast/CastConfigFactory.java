/*
 * Supplies CastSourceLoader instances: six Providers are kept from construction and, on each
 * get(), resolved and passed to createInstance, which builds a new loader. The loader receives the
 * player config, player module and source provider first, then the CastContext, CastMediaLoader
 * and CastRemoteController. No result is cached between calls.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.media2.PlayerModule;
import com.bitmovin.player.core.playback.SourceProvider;
import com.google.android.gms.cast.framework.CastContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastConfigFactory implements Factory<CastSourceLoader> {
    private final Provider<CastContext> contextProvider;
    private final Provider<CastMediaLoader> routeProvider;
    private final Provider<CastRemoteController> remoteProvider;

    /**
     * Declared after the Cast providers above, but the constructor, createFactory and
     * createInstance all take these three first.
     */
    private final Provider<PlayerConfig> configProvider;
    private final Provider<PlayerModule> routerProvider;
    private final Provider<SourceProvider> trackerProvider;

    public CastConfigFactory(
            final Provider<PlayerConfig> configProvider,
            final Provider<PlayerModule> routerProvider,
            final Provider<SourceProvider> trackerProvider,
            final Provider<CastContext> contextProvider,
            final Provider<CastMediaLoader> routeProvider,
            final Provider<CastRemoteController> remoteProvider) {
        this.configProvider = configProvider;
        this.routerProvider = routerProvider;
        this.trackerProvider = trackerProvider;
        this.contextProvider = contextProvider;
        this.routeProvider = routeProvider;
        this.remoteProvider = remoteProvider;
    }

    public static CastConfigFactory createFactory(final Provider<PlayerConfig> configProvider, final Provider<PlayerModule> routerProvider, final Provider<SourceProvider> trackerProvider, final Provider<CastContext> contextProvider, final Provider<CastMediaLoader> routeProvider, final Provider<CastRemoteController> remoteProvider) {
        return new CastConfigFactory(configProvider, routerProvider, trackerProvider, contextProvider, routeProvider, remoteProvider);
    }

    /**
     * defaultConfig is simply the PlayerConfig argument; it is forwarded unchanged as the loader's
     * first constructor argument, with the other five values following in order.
     */
    public static CastSourceLoader createInstance(PlayerConfig defaultConfig, PlayerModule playerModule, SourceProvider sourceProvider, CastContext castContext, CastMediaLoader castMediaLoader, CastRemoteController castRemoteController) {
        return new CastSourceLoader(defaultConfig, playerModule, sourceProvider, castContext, castMediaLoader, castRemoteController);
    }

    @Override
    public CastSourceLoader get() {
        // Each Provider is called once, in the constructor's argument order, so a Provider that
        // throws stops the loader from being built.
        return createInstance(this.configProvider.get(), this.routerProvider.get(), this.trackerProvider.get(), this.contextProvider.get(), this.routeProvider.get(), this.remoteProvider.get());
    }
}
