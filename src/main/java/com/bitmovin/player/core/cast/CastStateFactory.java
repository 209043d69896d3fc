/*
 * Builds a fresh CastCurrentItemTracker on each get() from a CastRemoteController and a
 * CastPlaybackSink, resolving the two stored Providers at that moment.
 */
package com.bitmovin.player.core.cast;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastStateFactory implements Factory<CastCurrentItemTracker> {
    private final Provider<CastPlaybackSink> stateProvider;
    private final Provider<CastRemoteController> remoteProvider;

    public CastStateFactory(Provider<CastRemoteController> remoteProvider, Provider<CastPlaybackSink> stateProvider) {
        this.remoteProvider = remoteProvider;
        this.stateProvider = stateProvider;
    }

    public static CastStateFactory createFactory(Provider<CastRemoteController> remoteProvider, Provider<CastPlaybackSink> stateProvider) {
        return new CastStateFactory(remoteProvider, stateProvider);
    }

    public static CastCurrentItemTracker createInstance(CastRemoteController castRemoteController, CastPlaybackSink castPlaybackSink) {
        return new CastCurrentItemTracker(castRemoteController, castPlaybackSink);
    }

    @Override
    public CastCurrentItemTracker get() {
        // The remote controller comes first, then the playback sink, as the tracker constructor
        // takes them; stateProvider is the one that yields the sink.
        return CastStateFactory.createInstance(this.remoteProvider.get(), this.stateProvider.get());
    }
}
