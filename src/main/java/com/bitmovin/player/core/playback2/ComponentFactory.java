package com.bitmovin.player.core.playback2;

import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Injection factory for StoreTimeProvider; dependencies are resolved at each get, not at
 * construction.
 */
public final class ComponentFactory implements kg.b_2<StoreTimeProvider> {
    private final uh.a_2<com.bitmovin.player.core.di.SessionComponent> coreProvider;
    private final uh.a_2<SourceProvider> rendererProvider;
    private final uh.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> sessionProvider;

    public ComponentFactory(uh.a_2<com.bitmovin.player.core.di.SessionComponent> provider, uh.a_2<SourceProvider> provider2, uh.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> provider3) {
        this.coreProvider = provider;
        this.rendererProvider = provider2;
        this.sessionProvider = provider3;
    }

    public static StoreTimeProvider newInstance(com.bitmovin.player.core.di.SessionComponent sessionComponent, SourceProvider sourceProvider, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine) {
        return new StoreTimeProvider(sessionComponent, sourceProvider, playerEngine);
    }

    public static ComponentFactory create(uh.a_2<com.bitmovin.player.core.di.SessionComponent> provider, uh.a_2<SourceProvider> provider2, uh.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> provider3) {
        return new ComponentFactory(provider, provider2, provider3);
    }

    @Override
    public StoreTimeProvider get() {
        return newInstance(this.coreProvider.get(), this.rendererProvider.get(), this.sessionProvider.get());
    }
}
