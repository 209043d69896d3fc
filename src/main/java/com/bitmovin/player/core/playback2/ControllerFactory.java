/*
 * Dagger factory for LiveEdgeProvider, which takes a SessionComponent, a PlayerEngine, a
 * TimeProvider, a ScopeProvider and a PlayerConfig. create stores five providers, and get reads
 * each once per call and passes the values to newInstance, so every call yields a new
 * LiveEdgeProvider; newInstance can also be used directly.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<LiveEdgeProvider> {
    private final Provider<com.bitmovin.player.core.di.SessionComponent> coreProvider;
    /**
     * Supplies the PlayerEngine, the second constructor argument.
     */
    private final Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> bridgeProvider;
    /**
     * Supplies the media2 TimeProvider, the third constructor argument.
     */
    private final Provider<com.bitmovin.player.core.media2.TimeProvider> sessionProvider;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<PlayerConfig> configProvider;

    public ControllerFactory(Provider<com.bitmovin.player.core.di.SessionComponent> provider, Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> provider2, Provider<com.bitmovin.player.core.media2.TimeProvider> provider3, Provider<ScopeProvider> provider4, Provider<PlayerConfig> provider5) {
        this.coreProvider = provider;
        this.bridgeProvider = provider2;
        this.sessionProvider = provider3;
        this.scopeProvider = provider4;
        this.configProvider = provider5;
    }

    public static LiveEdgeProvider newInstance(com.bitmovin.player.core.di.SessionComponent sessionComponent, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, com.bitmovin.player.core.media2.TimeProvider timeProvider, ScopeProvider scopeProvider, PlayerConfig playerConfig) {
        return new LiveEdgeProvider(sessionComponent, playerEngine, timeProvider, scopeProvider, playerConfig);
    }

    public static ControllerFactory create(Provider<com.bitmovin.player.core.di.SessionComponent> provider, Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> provider2, Provider<com.bitmovin.player.core.media2.TimeProvider> provider3, Provider<ScopeProvider> provider4, Provider<PlayerConfig> provider5) {
        return new ControllerFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public LiveEdgeProvider get() {
        // Values are read in the order the LiveEdgeProvider constructor expects them; nothing is
        // cached between calls.
        return newInstance(this.coreProvider.get(), this.bridgeProvider.get(), this.sessionProvider.get(), this.scopeProvider.get(), this.configProvider.get());
    }
}
