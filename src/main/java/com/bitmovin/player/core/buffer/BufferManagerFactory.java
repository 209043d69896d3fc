/*
 * Dagger factory for BufferSettingsProcessor. It keeps providers for a ScopeProvider, a
 * SessionComponent and an AdaptiveLoadControl. Each get resolves all three and constructs a
 * processor through newInstance, so two calls yield two distinct processors.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.exoplayer.AdaptiveLoadControl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BufferManagerFactory implements Factory<BufferSettingsProcessor> {
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<SessionComponent> sessionComponentProvider;
    private final Provider<AdaptiveLoadControl> loadControlProvider;

    public BufferManagerFactory(Provider<ScopeProvider> scopeProvider,
                                Provider<SessionComponent> sessionComponentProvider,
                                Provider<AdaptiveLoadControl> loadControlProvider) {
        this.scopeProvider = scopeProvider;
        this.sessionComponentProvider = sessionComponentProvider;
        this.loadControlProvider = loadControlProvider;
    }

    /**
     * Static construction path that get also uses, for callers already holding the three
     * dependencies.
     */
    public static BufferSettingsProcessor newInstance(ScopeProvider scopeProvider,
                                                      SessionComponent sessionComponent,
                                                      AdaptiveLoadControl loadControl) {
        return new BufferSettingsProcessor(scopeProvider, sessionComponent, loadControl);
    }

    public static BufferManagerFactory create(Provider<ScopeProvider> scopeProvider,
                                              Provider<SessionComponent> sessionComponentProvider,
                                              Provider<AdaptiveLoadControl> loadControlProvider) {
        return new BufferManagerFactory(scopeProvider, sessionComponentProvider, loadControlProvider);
    }

    @Override
    public BufferSettingsProcessor get() {
        // Resolution order is scope provider, session component, then load control, matching the
        // constructor parameter order.
        return newInstance(scopeProvider.get(), sessionComponentProvider.get(), loadControlProvider.get());
    }
}
