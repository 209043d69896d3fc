/*
 * Dagger factory that builds a RemoteSelectedAudioTrackProcessor from a scope provider, a
 * SessionComponent and a CastPlayerApi. The create method takes these objects directly, and get
 * pulls them from providers.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cast.CastPlayerApi;
import com.bitmovin.player.core.di.SessionComponent;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SourceMonitorFactory implements Factory<RemoteSelectedAudioTrackProcessor> {
    /**
     * mediaStore supplies the CastPlayerApi and sourceController supplies the SessionComponent.
     */
    private final Provider<CastPlayerApi> mediaStore;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<SessionComponent> sourceController;

    public SourceMonitorFactory(Provider<ScopeProvider> provider, Provider<SessionComponent> provider2, Provider<CastPlayerApi> provider3) {
        this.scopeProvider = provider;
        this.sourceController = provider2;
        this.mediaStore = provider3;
    }

    /**
     * The processor takes its arguments in scope, session component, cast API order, which matches
     * get below.
     */
    public static RemoteSelectedAudioTrackProcessor create(ScopeProvider scopeProvider, SessionComponent sessionComponent, CastPlayerApi castPlayerApi) {
        return new RemoteSelectedAudioTrackProcessor(scopeProvider, sessionComponent, castPlayerApi);
    }

    public static SourceMonitorFactory createFactory(Provider<ScopeProvider> provider, Provider<SessionComponent> provider2, Provider<CastPlayerApi> provider3) {
        return new SourceMonitorFactory(provider, provider2, provider3);
    }

    @Override // Provider
    public RemoteSelectedAudioTrackProcessor get() {
        // Each call reads all three providers and returns a new processor, so this factory shares
        // no instance between callers.
        return create(this.scopeProvider.get(), this.sourceController.get(), this.mediaStore.get());
    }
}
