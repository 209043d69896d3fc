package com.bitmovin.player.core.playback2;

/**
 * Injection factory for SourceTimelineListener; the string comes from its own provider at each
 * get.
 */
public final class SourceLoaderFactory implements kg.b_2<SourceTimelineListener> {
    private final uh.a_2<String> urlProvider;
    private final uh.a_2<com.bitmovin.player.core.di.ThumbnailComponent> configProvider;
    private final uh.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> coreProvider;

    public SourceLoaderFactory(uh.a_2<String> provider, uh.a_2<com.bitmovin.player.core.di.ThumbnailComponent> provider2, uh.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> provider3) {
        this.urlProvider = provider;
        this.configProvider = provider2;
        this.coreProvider = provider3;
    }

    public static SourceTimelineListener newInstance(String str, com.bitmovin.player.core.di.ThumbnailComponent thumbnailComponent, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine) {
        return new SourceTimelineListener(str, thumbnailComponent, playerEngine);
    }

    public static SourceLoaderFactory create(uh.a_2<String> provider, uh.a_2<com.bitmovin.player.core.di.ThumbnailComponent> provider2, uh.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> provider3) {
        return new SourceLoaderFactory(provider, provider2, provider3);
    }

    @Override
    public SourceTimelineListener get() {
        return newInstance(this.urlProvider.get(), this.configProvider.get(), this.coreProvider.get());
    }
}
