/*
 * Dagger factory for SourceTimelineListener, built from a String, a ThumbnailComponent and a
 * PlayerEngine. create stores the three providers; get reads each once per call and passes them to
 * newInstance in constructor order, so every call makes a new listener.
 */
package com.bitmovin.player.core.playback2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourceLoaderFactory implements Factory<SourceTimelineListener> {
    /**
     * Supplies the String passed as the first constructor argument.
     */
    private final Provider<String> urlProvider;
    /**
     * Supplies the ThumbnailComponent, the second constructor argument.
     */
    private final Provider<com.bitmovin.player.core.di.ThumbnailComponent> configProvider;
    /**
     * Supplies the PlayerEngine, the third constructor argument.
     */
    private final Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> coreProvider;

    public SourceLoaderFactory(Provider<String> provider, Provider<com.bitmovin.player.core.di.ThumbnailComponent> provider2, Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> provider3) {
        this.urlProvider = provider;
        this.configProvider = provider2;
        this.coreProvider = provider3;
    }

    public static SourceTimelineListener newInstance(String str, com.bitmovin.player.core.di.ThumbnailComponent thumbnailComponent, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine) {
        return new SourceTimelineListener(str, thumbnailComponent, playerEngine);
    }

    public static SourceLoaderFactory create(Provider<String> provider, Provider<com.bitmovin.player.core.di.ThumbnailComponent> provider2, Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> provider3) {
        return new SourceLoaderFactory(provider, provider2, provider3);
    }

    @Override
    public SourceTimelineListener get() {
        return newInstance(this.urlProvider.get(), this.configProvider.get(), this.coreProvider.get());
    }
}
