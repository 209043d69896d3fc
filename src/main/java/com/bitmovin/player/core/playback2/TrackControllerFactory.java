/*
 * Dagger factory for PlaybackTimeTranslator, built from a ScopeProvider, a SessionComponent and
 * two CurrentTimeProvider values. create stores the four providers; get reads each once per call
 * and passes them to newInstance, so each call builds a new translator.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackControllerFactory implements Factory<PlaybackTimeTranslator> {
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<com.bitmovin.player.core.di.SessionComponent> coreProvider;
    /**
     * Feeds the third constructor argument; since it has the same type as the next provider,
     * swapping the two would still compile.
     */
    private final Provider<CurrentTimeProvider> primaryTrackProvider;
    /**
     * Feeds the fourth constructor argument, the second CurrentTimeProvider.
     */
    private final Provider<CurrentTimeProvider> secondaryTrackProvider;

    public TrackControllerFactory(Provider<ScopeProvider> provider, Provider<com.bitmovin.player.core.di.SessionComponent> provider2, Provider<CurrentTimeProvider> provider3, Provider<CurrentTimeProvider> provider4) {
        this.scopeProvider = provider;
        this.coreProvider = provider2;
        this.primaryTrackProvider = provider3;
        this.secondaryTrackProvider = provider4;
    }

    public static PlaybackTimeTranslator newInstance(ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent sessionComponent, CurrentTimeProvider currentTimeProvider, CurrentTimeProvider currentTimeProvider2) {
        return new PlaybackTimeTranslator(scopeProvider, sessionComponent, currentTimeProvider, currentTimeProvider2);
    }

    public static TrackControllerFactory create(Provider<ScopeProvider> provider, Provider<com.bitmovin.player.core.di.SessionComponent> provider2, Provider<CurrentTimeProvider> provider3, Provider<CurrentTimeProvider> provider4) {
        return new TrackControllerFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public PlaybackTimeTranslator get() {
        // The primary provider must come before the secondary one here to keep the argument
        // positions that the constructor receives.
        return newInstance(this.scopeProvider.get(), this.coreProvider.get(), this.primaryTrackProvider.get(), this.secondaryTrackProvider.get());
    }
}
