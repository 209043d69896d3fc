/*
 * Dagger factory that builds a StoreTimeProvider from a SessionComponent, a SourceProvider and a
 * PlayerEngine. create wraps three providers, and each get call reads one value from each provider
 * and passes them to newInstance, which can also be called directly with ready values.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.core.playback.SourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory implements Factory<StoreTimeProvider> {
    private final Provider<com.bitmovin.player.core.di.SessionComponent> coreProvider;
    /**
     * Supplies the SourceProvider, the second argument of StoreTimeProvider.
     */
    private final Provider<SourceProvider> rendererProvider;
    /**
     * Supplies the PlayerEngine, the third argument.
     */
    private final Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> sessionProvider;

    public ComponentFactory(Provider<com.bitmovin.player.core.di.SessionComponent> provider, Provider<SourceProvider> provider2, Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> provider3) {
        this.coreProvider = provider;
        this.rendererProvider = provider2;
        this.sessionProvider = provider3;
    }

    public static StoreTimeProvider newInstance(com.bitmovin.player.core.di.SessionComponent sessionComponent, SourceProvider sourceProvider, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine) {
        return new StoreTimeProvider(sessionComponent, sourceProvider, playerEngine);
    }

    public static ComponentFactory create(Provider<com.bitmovin.player.core.di.SessionComponent> provider, Provider<SourceProvider> provider2, Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> provider3) {
        return new ComponentFactory(provider, provider2, provider3);
    }

    @Override
    public StoreTimeProvider get() {
        // The factory keeps no instance, so each call builds a new StoreTimeProvider.
        return newInstance(this.coreProvider.get(), this.rendererProvider.get(), this.sessionProvider.get());
    }
}
