package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.util.ScopeProvider;

/**
 * Injection factory for PlaybackTimeTranslator, which takes two CurrentTimeProvider inputs.
 */
public final class TrackControllerFactory implements kg.b_2<PlaybackTimeTranslator> {
    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<com.bitmovin.player.core.di.SessionComponent> coreProvider;
    private final uh.a_2<CurrentTimeProvider> primaryTrackProvider;
    private final uh.a_2<CurrentTimeProvider> secondaryTrackProvider;

    public TrackControllerFactory(uh.a_2<ScopeProvider> provider, uh.a_2<com.bitmovin.player.core.di.SessionComponent> provider2, uh.a_2<CurrentTimeProvider> provider3, uh.a_2<CurrentTimeProvider> provider4) {
        this.scopeProvider = provider;
        this.coreProvider = provider2;
        this.primaryTrackProvider = provider3;
        this.secondaryTrackProvider = provider4;
    }

    /**
     * The two providers have the same type, so their order alone decides which is which; swapping
     * them compiles without error.
     */
    public static PlaybackTimeTranslator newInstance(ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent sessionComponent, CurrentTimeProvider currentTimeProvider, CurrentTimeProvider currentTimeProvider2) {
        return new PlaybackTimeTranslator(scopeProvider, sessionComponent, currentTimeProvider, currentTimeProvider2);
    }

    public static TrackControllerFactory create(uh.a_2<ScopeProvider> provider, uh.a_2<com.bitmovin.player.core.di.SessionComponent> provider2, uh.a_2<CurrentTimeProvider> provider3, uh.a_2<CurrentTimeProvider> provider4) {
        return new TrackControllerFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public PlaybackTimeTranslator get() {
        return newInstance(this.scopeProvider.get(), this.coreProvider.get(), this.primaryTrackProvider.get(), this.secondaryTrackProvider.get());
    }
}
