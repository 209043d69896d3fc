package com.bitmovin.player.core.selection;

import e7.s_2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new selector from the current builder on every get().
 */
public final class EmsgTrackSelectorProvider implements Factory<EmsgTrackSelector> {
    private final Provider<s_2.b_2> sourceProvider;

    public EmsgTrackSelectorProvider(Provider<s_2.b_2> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static EmsgTrackSelector createSelector(s_2.b_2 sourceProvider) {
        return new EmsgTrackSelector(sourceProvider);
    }

    public static EmsgTrackSelectorProvider createProvider(Provider<s_2.b_2> sourceProvider) {
        return new EmsgTrackSelectorProvider(sourceProvider);
    }

    @Override
    public EmsgTrackSelector get() {
        return createSelector(this.sourceProvider.get());
    }
}
