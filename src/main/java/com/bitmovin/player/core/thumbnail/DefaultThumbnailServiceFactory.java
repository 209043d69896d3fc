/*
 * Builds a DefaultThumbnailService for one source from fifteen dependencies. The constructor and
 * create only store the providers. get reads every provider once per call and hands the fifteen
 * values to newInstance, which passes them to the service's constructor. The arguments are
 * positional in all four signatures: constructor, create, get and newInstance. Adding, removing or
 * moving a dependency means changing all four together, in the same position. Nothing is cached,
 * so each get call builds a separate service.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.dash.UtcUrlResolver;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.DisplaySizeSource;
import com.bitmovin.player.core.media2.HeaderProvider;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.scheduling.WebVttThumbnailTrackParser;
import com.bitmovin.player.core.thumbnail3.DefaultThumbnailService;
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackStore;
import com.bitmovin.player.core.thumbnail4.DashThumbnailLoader;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new thumbnail service for a source on each get call. Written for the
 * graph, as the factories beside it are.
 */
public final class DefaultThumbnailServiceFactory implements Factory<DefaultThumbnailService> {
    /**
     * This is the only field typed as a plain Provider<String> rather than a wildcard. The string
     * it yields is the first argument, sourceId, so a service is tied to the source whose id this
     * provider returns.
     */
    private final Provider<String> sourceIdProvider;
    private final Provider<? extends ScopeProvider> scopeProvider;
    /**
     * The field named storeProvider supplies a ThumbnailComponent, not a ThumbnailTrackStore. It
     * goes third, as store. Keep it apart from trackStoreProvider, which feeds the tenth position.
     */
    private final Provider<? extends ThumbnailComponent> storeProvider;
    private final Provider<? extends EventEmitter3> eventEmitterProvider;
    private final Provider<? extends SourceProvider> sourceProviderProvider;
    private final Provider<? extends PlayerConfig> playerConfigProvider;
    /**
     * The field named exoPlayerProvider supplies a PlayerEngine, passed seventh as exoPlayer.
     */
    private final Provider<? extends PlayerEngine> exoPlayerProvider;
    private final Provider<? extends DisplaySizeSource> displaySizeProvider;
    /**
     * The field named deficiencyServiceProvider supplies a SourceEventListener, passed ninth as
     * deficiencyService.
     */
    private final Provider<? extends SourceEventListener> deficiencyServiceProvider;
    private final Provider<? extends ThumbnailTrackStore> trackStoreProvider;
    private final Provider<? extends WebVttThumbnailTrackParser> webVttParserProvider;
    /**
     * ImageMediaPlaylistParser is used without an import, so it resolves within this package.
     */
    private final Provider<? extends ImageMediaPlaylistParser> imagePlaylistParserProvider;
    private final Provider<? extends DashThumbnailLoader> dashThumbnailLoaderProvider;
    /**
     * This field is itself a Provider of a HeaderProvider. newInstance reuses the name
     * headerProvider for the unwrapped value, so within newInstance the name means the
     * HeaderProvider, not this field.
     */
    private final Provider<? extends HeaderProvider> headerProvider;
    private final Provider<? extends UtcUrlResolver> urlResolverProvider;

    /**
     * Only assigns the fifteen fields. No provider is read here, so creating the factory
     * constructs none of the service's dependencies.
     */
    public DefaultThumbnailServiceFactory(Provider<String> sourceIdProvider, Provider<? extends ScopeProvider> scopeProvider,
            Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends EventEmitter3> eventEmitterProvider,
            Provider<? extends SourceProvider> sourceProviderProvider, Provider<? extends PlayerConfig> playerConfigProvider,
            Provider<? extends PlayerEngine> exoPlayerProvider, Provider<? extends DisplaySizeSource> displaySizeProvider,
            Provider<? extends SourceEventListener> deficiencyServiceProvider, Provider<? extends ThumbnailTrackStore> trackStoreProvider,
            Provider<? extends WebVttThumbnailTrackParser> webVttParserProvider,
            Provider<? extends ImageMediaPlaylistParser> imagePlaylistParserProvider,
            Provider<? extends DashThumbnailLoader> dashThumbnailLoaderProvider, Provider<? extends HeaderProvider> headerProvider,
            Provider<? extends UtcUrlResolver> urlResolverProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.displaySizeProvider = displaySizeProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
        this.trackStoreProvider = trackStoreProvider;
        this.webVttParserProvider = webVttParserProvider;
        this.imagePlaylistParserProvider = imagePlaylistParserProvider;
        this.dashThumbnailLoaderProvider = dashThumbnailLoaderProvider;
        this.headerProvider = headerProvider;
        this.urlResolverProvider = urlResolverProvider;
    }

    @Override
    public DefaultThumbnailService get() {
        // Each provider's get is called exactly once per call, in parameter order, and the results
        // go straight to newInstance. Whether two services end up sharing a dependency depends on
        // what that provider returns, not on this factory.
        return newInstance(sourceIdProvider.get(), scopeProvider.get(), storeProvider.get(), eventEmitterProvider.get(),
                sourceProviderProvider.get(), playerConfigProvider.get(), exoPlayerProvider.get(), displaySizeProvider.get(),
                deficiencyServiceProvider.get(), trackStoreProvider.get(), webVttParserProvider.get(),
                imagePlaylistParserProvider.get(), dashThumbnailLoaderProvider.get(), headerProvider.get(),
                urlResolverProvider.get());
    }

    /**
     * A static shortcut that forwards its fifteen arguments unchanged, in the same order, to the
     * constructor.
     */
    public static DefaultThumbnailServiceFactory create(Provider<String> sourceIdProvider, Provider<? extends ScopeProvider> scopeProvider,
            Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends EventEmitter3> eventEmitterProvider,
            Provider<? extends SourceProvider> sourceProviderProvider, Provider<? extends PlayerConfig> playerConfigProvider,
            Provider<? extends PlayerEngine> exoPlayerProvider, Provider<? extends DisplaySizeSource> displaySizeProvider,
            Provider<? extends SourceEventListener> deficiencyServiceProvider, Provider<? extends ThumbnailTrackStore> trackStoreProvider,
            Provider<? extends WebVttThumbnailTrackParser> webVttParserProvider,
            Provider<? extends ImageMediaPlaylistParser> imagePlaylistParserProvider,
            Provider<? extends DashThumbnailLoader> dashThumbnailLoaderProvider, Provider<? extends HeaderProvider> headerProvider,
            Provider<? extends UtcUrlResolver> urlResolverProvider) {
        return new DefaultThumbnailServiceFactory(sourceIdProvider, scopeProvider, storeProvider, eventEmitterProvider,
                sourceProviderProvider, playerConfigProvider, exoPlayerProvider, displaySizeProvider, deficiencyServiceProvider,
                trackStoreProvider, webVttParserProvider, imagePlaylistParserProvider, dashThumbnailLoaderProvider,
                headerProvider, urlResolverProvider);
    }

    /**
     * Takes the already-resolved values, so the service can be built without Provider wrappers.
     * Its parameter order is the one get relies on.
     */
    public static DefaultThumbnailService newInstance(String sourceId, ScopeProvider scopeProvider, ThumbnailComponent store,
            EventEmitter3 eventEmitter, SourceProvider sourceProvider, PlayerConfig playerConfig, PlayerEngine exoPlayer,
            DisplaySizeSource displaySize, SourceEventListener deficiencyService, ThumbnailTrackStore trackStore,
            WebVttThumbnailTrackParser webVttParser, ImageMediaPlaylistParser imagePlaylistParser,
            DashThumbnailLoader dashThumbnailLoader, HeaderProvider headerProvider, UtcUrlResolver urlResolver) {
        // Passes the values to the service constructor in exactly the order received; that
        // constructor's parameters must line up position by position.
        return new DefaultThumbnailService(sourceId, scopeProvider, store, eventEmitter, sourceProvider, playerConfig,
                exoPlayer, displaySize, deficiencyService, trackStore, webVttParser, imagePlaylistParser,
                dashThumbnailLoader, headerProvider, urlResolver);
    }
}
