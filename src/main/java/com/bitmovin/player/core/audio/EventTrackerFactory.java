/*
 * Dagger factory that builds a SelectedAudioProcessor from a scope provider, a ThumbnailComponent
 * and an EventEmitter3. The create method takes these objects directly, and get pulls them from
 * providers.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class EventTrackerFactory implements Factory<SelectedAudioProcessor> {
    private final Provider<ScopeProvider> scopeProvider;
    /**
     * The field names do not follow the types: sessionState supplies the ThumbnailComponent and
     * settingsProvider supplies the EventEmitter3.
     */
    private final Provider<ThumbnailComponent> sessionState;
    private final Provider<EventEmitter3> settingsProvider;

    public EventTrackerFactory(Provider<ScopeProvider> provider, Provider<ThumbnailComponent> provider2, Provider<EventEmitter3> provider3) {
        this.scopeProvider = provider;
        this.sessionState = provider2;
        this.settingsProvider = provider3;
    }

    /**
     * Arguments go to the processor constructor in scope, component, emitter order.
     */
    public static SelectedAudioProcessor create(ScopeProvider scopeProvider, ThumbnailComponent thumbnailComponent, EventEmitter3 eventEmitter3) {
        return new SelectedAudioProcessor(scopeProvider, thumbnailComponent, eventEmitter3);
    }

    public static EventTrackerFactory createFactory(Provider<ScopeProvider> provider, Provider<ThumbnailComponent> provider2, Provider<EventEmitter3> provider3) {
        return new EventTrackerFactory(provider, provider2, provider3);
    }

    @Override // Provider
    public SelectedAudioProcessor get() {
        // Each call reads all three providers and builds a new processor; nothing is cached here.
        return create(this.scopeProvider.get(), this.sessionState.get(), this.settingsProvider.get());
    }
}
