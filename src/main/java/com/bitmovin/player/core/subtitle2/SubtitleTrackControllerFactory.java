/*
 * Dagger factory creating an ExternalSubtitleHandler from a SessionComponent, a ScopeProvider and
 * a SubtitleTrackController, each taken from a provider whenever get is called.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubtitleTrackControllerFactory implements Factory<ExternalSubtitleHandler> {
    private final Provider<SessionComponent> playerStoreProvider;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<SubtitleTrackController> controllerProvider;

    public SubtitleTrackControllerFactory(Provider<SessionComponent> playerStoreProvider,
            Provider<ScopeProvider> scopeProvider, Provider<SubtitleTrackController> controllerProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.scopeProvider = scopeProvider;
        this.controllerProvider = controllerProvider;
    }

    /**
     * Direct construction path that get also uses; the controller is passed last.
     */
    public static ExternalSubtitleHandler newInstance(SessionComponent playerStore,
            ScopeProvider scopeProvider, SubtitleTrackController controller) {
        return new ExternalSubtitleHandler(playerStore,
                scopeProvider,
                controller);
    }

    /**
     * Holds the providers; resolving them waits for get.
     */
    public static SubtitleTrackControllerFactory create(Provider<SessionComponent> playerStoreProvider,
            Provider<ScopeProvider> scopeProvider, Provider<SubtitleTrackController> controllerProvider) {
        return new SubtitleTrackControllerFactory(playerStoreProvider, scopeProvider, controllerProvider);
    }

    @Override
    public ExternalSubtitleHandler get() {
        // Each call resolves all three providers and returns a new handler, so whether handlers
        // share a controller depends on what the controller provider returns.
        return newInstance(playerStoreProvider.get(), scopeProvider.get(), controllerProvider.get());
    }
}
