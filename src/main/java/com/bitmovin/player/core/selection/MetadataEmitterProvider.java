/*
 * Dependency-injection factory that produces a TrackSelectionParametersProvider from a
 * CastSessionStore and a SourceProvider. Each get fetches both dependencies from their providers
 * at that moment and builds a new instance, so nothing is cached between calls.
 */
package com.bitmovin.player.core.selection;

import com.bitmovin.player.core.di.CastSessionStore;
import com.bitmovin.player.core.playback.SourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MetadataEmitterProvider implements Factory<TrackSelectionParametersProvider> {
    private final Provider<CastSessionStore> stateProvider;
    private final Provider<SourceProvider> eventsProvider;

    public MetadataEmitterProvider(Provider<CastSessionStore> stateProvider, Provider<SourceProvider> eventsProvider) {
        this.stateProvider = stateProvider;
        this.eventsProvider = eventsProvider;
    }

    public static TrackSelectionParametersProvider createEmitter(CastSessionStore stateProvider, SourceProvider eventsProvider) {
        return new TrackSelectionParametersProvider(stateProvider, eventsProvider);
    }

    public static MetadataEmitterProvider createProvider(Provider<CastSessionStore> stateProvider, Provider<SourceProvider> eventsProvider) {
        return new MetadataEmitterProvider(stateProvider, eventsProvider);
    }

    @Override
    public TrackSelectionParametersProvider get() {
        // stateProvider supplies the CastSessionStore and eventsProvider the SourceProvider, in
        // the order the constructor takes them.
        return createEmitter(this.stateProvider.get(), this.eventsProvider.get());
    }
}
