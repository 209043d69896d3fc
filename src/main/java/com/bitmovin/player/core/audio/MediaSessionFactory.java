/*
 * Dagger factory that builds a PreferredAudioProcessor from a ThumbnailComponent, an
 * EmsgTrackSelector and a scope provider. The create method takes these objects directly, and get
 * pulls them from the stored providers.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.selection.EmsgTrackSelector;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class MediaSessionFactory implements Factory<PreferredAudioProcessor> {
    /**
     * The providers are typed with wildcards, so providers of subtypes can be passed in; each get
     * still yields the declared base type.
     */
    private final Provider<? extends EmsgTrackSelector> mediaConfig;
    private final Provider<? extends ScopeProvider> scopeProvider;
    private final Provider<? extends ThumbnailComponent> sessionState;

    /**
     * Unlike the other audio factories here, this one takes the component first and the scope
     * provider last; create and get keep that order.
     */
    public MediaSessionFactory(Provider<? extends ThumbnailComponent> provider, Provider<? extends EmsgTrackSelector> provider2, Provider<? extends ScopeProvider> provider3) {
        this.sessionState = provider;
        this.mediaConfig = provider2;
        this.scopeProvider = provider3;
    }

    public static PreferredAudioProcessor create(ThumbnailComponent thumbnailComponent, EmsgTrackSelector emsgTrackSelector, ScopeProvider scopeProvider) {
        return new PreferredAudioProcessor(thumbnailComponent, emsgTrackSelector, scopeProvider);
    }

    public static MediaSessionFactory createFactory(Provider<? extends ThumbnailComponent> provider, Provider<? extends EmsgTrackSelector> provider2, Provider<? extends ScopeProvider> provider3) {
        return new MediaSessionFactory(provider, provider2, provider3);
    }

    @Override // Provider
    public PreferredAudioProcessor get() {
        // Every call builds a new processor from the providers' current values.
        return create(this.sessionState.get(), this.mediaConfig.get(), this.scopeProvider.get());
    }
}
