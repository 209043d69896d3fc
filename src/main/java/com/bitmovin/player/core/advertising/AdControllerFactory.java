/*
 * Builds VolumeSynchronizer objects through Dagger's Factory contract. create only stores three
 * providers. Each get call pulls one ScopeProvider, SessionComponent and PlayerAdapter from them
 * and hands them to newInstance, so every call yields a new VolumeSynchronizer.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdControllerFactory implements Factory<VolumeSynchronizer> {
    /**
     * Providers are held unresolved; nothing is created until get runs.
     */
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<SessionComponent> playerProvider;
    private final Provider<PlayerAdapter> adsProvider;

    public AdControllerFactory(Provider<ScopeProvider> scopeProvider, Provider<SessionComponent> playerProvider, Provider<PlayerAdapter> adsProvider) {
        this.scopeProvider = scopeProvider;
        this.playerProvider = playerProvider;
        this.adsProvider = adsProvider;
    }

    /**
     * Constructs directly from already resolved dependencies; get routes through here, so both
     * paths build the object the same way.
     */
    public static VolumeSynchronizer newInstance(ScopeProvider scopeProvider, SessionComponent player, PlayerAdapter ads) {
        return new VolumeSynchronizer(scopeProvider, player, ads);
    }

    public static AdControllerFactory create(Provider<ScopeProvider> scopeProvider, Provider<SessionComponent> playerProvider, Provider<PlayerAdapter> adsProvider) {
        return new AdControllerFactory(scopeProvider, playerProvider, adsProvider);
    }

    @Override
    public VolumeSynchronizer get() {
        // Providers are read in constructor parameter order on every call, and nothing is cached
        // here.
        return newInstance(scopeProvider.get(), playerProvider.get(), adsProvider.get());
    }
}
