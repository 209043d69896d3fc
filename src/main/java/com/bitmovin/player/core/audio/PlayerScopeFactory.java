/*
 * Dagger factory that builds an AvailableAudioProcessor from a scope provider, a
 * ThumbnailComponent and an EventEmitter3. newInstance takes these objects directly, and get pulls
 * them from providers.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class PlayerScopeFactory implements Factory<AvailableAudioProcessor> {
    private final Provider<ScopeProvider> scopeProvider;
    /**
     * The field names do not follow the types: settings supplies the EventEmitter3 and
     * sessionState the ThumbnailComponent.
     */
    private final Provider<EventEmitter3> settings;
    private final Provider<ThumbnailComponent> sessionState;

    public PlayerScopeFactory(Provider<ScopeProvider> provider, Provider<ThumbnailComponent> provider2, Provider<EventEmitter3> provider3) {
        this.scopeProvider = provider;
        this.sessionState = provider2;
        this.settings = provider3;
    }

    /**
     * Arguments go straight to the processor constructor in scope, component, emitter order.
     */
    public static AvailableAudioProcessor newInstance(ScopeProvider scopeProvider, ThumbnailComponent thumbnailComponent, EventEmitter3 eventEmitter3) {
        return new AvailableAudioProcessor(scopeProvider, thumbnailComponent, eventEmitter3);
    }

    public static PlayerScopeFactory createFactory(Provider<ScopeProvider> provider, Provider<ThumbnailComponent> provider2, Provider<EventEmitter3> provider3) {
        return new PlayerScopeFactory(provider, provider2, provider3);
    }

    @Override // Provider
    public AvailableAudioProcessor get() {
        // Nothing is cached here: each call reads all three providers and returns a new processor.
        return newInstance(this.scopeProvider.get(), this.sessionState.get(), this.settings.get());
    }
}
