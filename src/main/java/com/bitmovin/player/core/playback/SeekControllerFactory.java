/*
 * Supplies SeekController objects to the injection graph from three providers: the
 * SessionComponent, a SourceProvider and a TimeShiftPlayback. get resolves them in that order and
 * hands them to newInstance, which calls the constructor by position; create wraps the public
 * constructor.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for SeekController; get builds a new instance on every call.
 */
public final class SeekControllerFactory implements Factory<com.bitmovin.player.core.playback.SeekController> {
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.TimeShiftPlayback> timeServiceProvider;

    /**
     * Stores the providers without null checks; a null one fails only when get calls it.
     */
    public SeekControllerFactory(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftPlayback> timeServiceProvider) {
        this.storeProvider = storeProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.timeServiceProvider = timeServiceProvider;
    }

    /**
     * Builds a controller from values already resolved, with no providers involved; get relies on
     * it.
     */
    public static com.bitmovin.player.core.playback.SeekController newInstance(com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.playback.SourceProvider sourceProvider, com.bitmovin.player.core.playback2.TimeShiftPlayback timeService) {
        return new com.bitmovin.player.core.playback.SeekController(store, sourceProvider, timeService);
    }

    public static SeekControllerFactory create(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftPlayback> timeServiceProvider) {
        return new SeekControllerFactory(storeProvider, sourceProviderProvider, timeServiceProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.SeekController get() {
        // Builds a new SeekController on each call from fresh provider lookups, taken left to
        // right; if any provider throws, the later ones are not asked.
        return newInstance(storeProvider.get(), sourceProviderProvider.get(), timeServiceProvider.get());
    }
}
