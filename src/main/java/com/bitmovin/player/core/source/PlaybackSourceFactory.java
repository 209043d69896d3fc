/*
 * Dagger factory that assembles a DefaultMediaSourceProvider from nine dependencies: the source
 * id, player config, a Handler, the source provider and controller, a DrmStoreFactory, the
 * MediaSourceFactories, a SubtitleTrackMapper and a DownloadQualityEmitter. The constructor keeps
 * only Provider handles; get resolves all nine on each call and passes them, in the same order, to
 * createInstance, which calls the DefaultMediaSourceProvider constructor. provide builds the
 * factory itself. Nothing is cached, so each get returns a new DefaultMediaSourceProvider.
 */
package com.bitmovin.player.core.source;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.loading.SourceController;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.quality2.DownloadQualityEmitter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaybackSourceFactory implements Factory<DefaultMediaSourceProvider> {
    /**
     * A plain String binding; whatever string the graph supplies is passed through unchanged as
     * the source id.
     */
    private final Provider<String> sourceIdProvider;

    private final Provider<PlayerConfig> playerConfigProvider;

    /**
     * The Handler is resolved at get time like the other dependencies, not when the factory is
     * built.
     */
    private final Provider<Handler> mainHandlerProvider;

    private final Provider<SourceProvider> sourceProviderProvider;

    private final Provider<SourceController> sourceControllerProvider;

    /**
     * Provides the DrmStoreFactory handed to the built provider, whose create maps an
     * InternalSource to a DataSourceFactoryHolder.
     */
    private final Provider<DrmStoreFactory> drmStoreFactoryProvider;

    /**
     * Provides the MediaSourceFactories instance, which exposes one builder each for progressive,
     * SmoothStreaming, DASH and HLS sources.
     */
    private final Provider<MediaSourceFactories> mediaSourceFactoriesProvider;

    private final Provider<SubtitleTrackMapper> subtitleTrackMapperProvider;

    private final Provider<DownloadQualityEmitter> downloadQualityEmitterProvider;

    public PlaybackSourceFactory(
            Provider<String> sourceIdProvider,
            Provider<PlayerConfig> playerConfigProvider,
            Provider<Handler> mainHandlerProvider,
            Provider<SourceProvider> sourceProviderProvider,
            Provider<SourceController> sourceControllerProvider,
            Provider<DrmStoreFactory> drmStoreFactoryProvider,
            Provider<MediaSourceFactories> mediaSourceFactoriesProvider,
            Provider<SubtitleTrackMapper> subtitleTrackMapperProvider,
            Provider<DownloadQualityEmitter> downloadQualityEmitterProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.mainHandlerProvider = mainHandlerProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.sourceControllerProvider = sourceControllerProvider;
        this.drmStoreFactoryProvider = drmStoreFactoryProvider;
        this.mediaSourceFactoriesProvider = mediaSourceFactoriesProvider;
        this.subtitleTrackMapperProvider = subtitleTrackMapperProvider;
        this.downloadQualityEmitterProvider = downloadQualityEmitterProvider;
    }

    /**
     * Nine positional arguments forwarded unchanged; their order must stay in step with the
     * DefaultMediaSourceProvider constructor.
     */
    public static DefaultMediaSourceProvider createInstance(
            String sourceId,
            PlayerConfig playerConfig,
            Handler mainHandler,
            SourceProvider sourceProvider,
            SourceController sourceController,
            DrmStoreFactory drmStoreFactory,
            MediaSourceFactories mediaSourceFactories,
            SubtitleTrackMapper subtitleTrackMapper,
            DownloadQualityEmitter downloadQualityEmitter) {
        return new DefaultMediaSourceProvider(
                sourceId,
                playerConfig,
                mainHandler,
                sourceProvider,
                sourceController,
                drmStoreFactory,
                mediaSourceFactories,
                subtitleTrackMapper,
                downloadQualityEmitter);
    }

    /**
     * Static entry for building the factory; it stores the nine providers without resolving any of
     * them.
     */
    public static PlaybackSourceFactory provide(
            Provider<String> sourceIdProvider,
            Provider<PlayerConfig> playerConfigProvider,
            Provider<Handler> mainHandlerProvider,
            Provider<SourceProvider> sourceProviderProvider,
            Provider<SourceController> sourceControllerProvider,
            Provider<DrmStoreFactory> drmStoreFactoryProvider,
            Provider<MediaSourceFactories> mediaSourceFactoriesProvider,
            Provider<SubtitleTrackMapper> subtitleTrackMapperProvider,
            Provider<DownloadQualityEmitter> downloadQualityEmitterProvider) {
        return new PlaybackSourceFactory(
                sourceIdProvider,
                playerConfigProvider,
                mainHandlerProvider,
                sourceProviderProvider,
                sourceControllerProvider,
                drmStoreFactoryProvider,
                mediaSourceFactoriesProvider,
                subtitleTrackMapperProvider,
                downloadQualityEmitterProvider);
    }

    @Override
    public DefaultMediaSourceProvider get() {
        // Resolves every provider on each call, in field order, before constructing the result.
        return createInstance(
                this.sourceIdProvider.get(),
                this.playerConfigProvider.get(),
                this.mainHandlerProvider.get(),
                this.sourceProviderProvider.get(),
                this.sourceControllerProvider.get(),
                this.drmStoreFactoryProvider.get(),
                this.mediaSourceFactoriesProvider.get(),
                this.subtitleTrackMapperProvider.get(),
                this.downloadQualityEmitterProvider.get());
    }
}
