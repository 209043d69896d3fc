package com.bitmovin.player.core.selection;

import com.bitmovin.player.core.di.CastSessionStore;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Provider of TrackSelectionParametersProvider instances; each get() builds a new one from freshly
 * obtained dependencies.
 */
public final class MetadataEmitterProvider implements kg.b_2<TrackSelectionParametersProvider> {
    private final uh.a_2<CastSessionStore> stateProvider;
    private final uh.a_2<SourceProvider> eventsProvider;

    public MetadataEmitterProvider(uh.a_2<CastSessionStore> stateProvider, uh.a_2<SourceProvider> eventsProvider) {
        this.stateProvider = stateProvider;
        this.eventsProvider = eventsProvider;
    }

    /**
     * Both dependencies are passed straight to the constructor in this order.
     */
    public static TrackSelectionParametersProvider createEmitter(CastSessionStore stateProvider, SourceProvider eventsProvider) {
        return new TrackSelectionParametersProvider(stateProvider, eventsProvider);
    }

    public static MetadataEmitterProvider createProvider(uh.a_2<CastSessionStore> stateProvider, uh.a_2<SourceProvider> eventsProvider) {
        return new MetadataEmitterProvider(stateProvider, eventsProvider);
    }

    @Override
    public TrackSelectionParametersProvider get() {
        return createEmitter(this.stateProvider.get(), this.eventsProvider.get());
    }
}
