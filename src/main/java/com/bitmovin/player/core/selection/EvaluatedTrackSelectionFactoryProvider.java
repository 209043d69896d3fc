/*
 * Dependency-injection factory for the evaluated selection factory: the provider is a lazily
 * created singleton, while get and createFactory return a new factory on each call, so every
 * injection point gets its own instance.
 */
package com.bitmovin.player.core.selection;

import dagger.internal.Factory;

public final class EvaluatedTrackSelectionFactoryProvider implements Factory<EvaluatedTrackSelection.EvaluatedTrackSelectionFactory> {

    private static final class SingletonHolder {
        private static final EvaluatedTrackSelectionFactoryProvider INSTANCE = new EvaluatedTrackSelectionFactoryProvider();
    }

    public static EvaluatedTrackSelectionFactoryProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static EvaluatedTrackSelection.EvaluatedTrackSelectionFactory createFactory() {
        return new EvaluatedTrackSelection.EvaluatedTrackSelectionFactory();
    }

    @Override
    public EvaluatedTrackSelection.EvaluatedTrackSelectionFactory get() {
        return createFactory();
    }
}
