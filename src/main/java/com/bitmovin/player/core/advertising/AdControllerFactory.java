package com.bitmovin.player.core.advertising;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;

/**
 * Injection factory that builds a new VolumeSynchronizer from three providers on every get call.
 */
public final class AdControllerFactory implements kg.b_2<VolumeSynchronizer> {
    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<SessionComponent> playerProvider;
    private final uh.a_2<PlayerAdapter> adsProvider;

    public AdControllerFactory(uh.a_2<ScopeProvider> scopeProvider, uh.a_2<SessionComponent> playerProvider, uh.a_2<PlayerAdapter> adsProvider) {
        this.scopeProvider = scopeProvider;
        this.playerProvider = playerProvider;
        this.adsProvider = adsProvider;
    }

    public static VolumeSynchronizer newInstance(ScopeProvider scopeProvider, SessionComponent player, PlayerAdapter ads) {
        return new VolumeSynchronizer(scopeProvider, player, ads);
    }

    public static AdControllerFactory create(uh.a_2<ScopeProvider> scopeProvider, uh.a_2<SessionComponent> playerProvider, uh.a_2<PlayerAdapter> adsProvider) {
        return new AdControllerFactory(scopeProvider, playerProvider, adsProvider);
    }

    @Override
    public VolumeSynchronizer get() {
        // The providers are resolved at each get call, not at construction, so each instance sees
        // the current bindings.
        return newInstance(scopeProvider.get(), playerProvider.get(), adsProvider.get());
    }
}
