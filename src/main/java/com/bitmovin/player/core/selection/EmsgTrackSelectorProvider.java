/*
 * Dependency-injection factory for EmsgTrackSelector: each get pulls a selection factory from the
 * injected provider and builds a new selector around it, and the static methods offer the same
 * construction without the injection wrapper.
 */
package com.bitmovin.player.core.selection;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmsgTrackSelectorProvider implements Factory<EmsgTrackSelector> {
    private final Provider<ExoTrackSelection.Factory> sourceProvider;

    public EmsgTrackSelectorProvider(Provider<ExoTrackSelection.Factory> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static EmsgTrackSelector createSelector(ExoTrackSelection.Factory sourceProvider) {
        // The given factory becomes the one the selector's per-period override step delegates to.
        return new EmsgTrackSelector(sourceProvider);
    }

    public static EmsgTrackSelectorProvider createProvider(Provider<ExoTrackSelection.Factory> sourceProvider) {
        return new EmsgTrackSelectorProvider(sourceProvider);
    }

    @Override
    public EmsgTrackSelector get() {
        return createSelector(this.sourceProvider.get());
    }
}
