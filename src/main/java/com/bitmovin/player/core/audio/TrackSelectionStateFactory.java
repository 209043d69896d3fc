/*
 * Returns a new TrackIdRegistry on each get, through one shared factory instance kept in a holder
 * class.
 */
package com.bitmovin.player.core.audio;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackSelectionStateFactory implements Factory<TrackIdRegistry> {
    public static TrackSelectionStateFactory instance() {
        return SingletonHolder.INSTANCE;
    }

    public static TrackIdRegistry createTrackSelectionState() {
        return new TrackIdRegistry();
    }

    @Override // Provider
    public TrackIdRegistry get() {
        return createTrackSelectionState();
    }

    /**
     * The JVM initializes the holder on the first call to instance(), which creates the singleton
     * once, on first use, without explicit locking.
     */
    private static final class SingletonHolder {
        private static final TrackSelectionStateFactory INSTANCE = new TrackSelectionStateFactory();
    }
}
