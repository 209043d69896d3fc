/*
 * Dagger factory for WebVttThumbnailTrackParser, which combines a ThumbnailTrackLoader, a
 * ThumbnailParser and a SourceEventListener. create stores the three providers without resolving
 * them. Each get resolves all three in that order and passes them to newInstance, so repeated
 * calls give distinct track parsers.
 */
package com.bitmovin.player.core.scheduling;

import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SchedulerFactory2 implements Factory<WebVttThumbnailTrackParser> {
    /**
     * Supplies the loader handed to each new track parser.
     */
    private final Provider<ThumbnailTrackLoader> thumbnailTrackLoaderProvider;
    /**
     * Supplies the ThumbnailParser that each track parser receives as its second argument.
     */
    private final Provider<ThumbnailParser> thumbnailParserProvider;
    /**
     * Supplies the SourceEventListener given to each track parser.
     */
    private final Provider<SourceEventListener> sourceEventListenerProvider;

    public SchedulerFactory2(Provider<ThumbnailTrackLoader> thumbnailTrackLoaderProvider,
                             Provider<ThumbnailParser> thumbnailParserProvider,
                             Provider<SourceEventListener> sourceEventListenerProvider) {
        this.thumbnailTrackLoaderProvider = thumbnailTrackLoaderProvider;
        this.thumbnailParserProvider = thumbnailParserProvider;
        this.sourceEventListenerProvider = sourceEventListenerProvider;
    }

    public static WebVttThumbnailTrackParser newInstance(ThumbnailTrackLoader thumbnailTrackLoader,
                                                         ThumbnailParser thumbnailParser,
                                                         SourceEventListener sourceEventListener) {
        return new WebVttThumbnailTrackParser(thumbnailTrackLoader, thumbnailParser, sourceEventListener);
    }

    public static SchedulerFactory2 create(Provider<ThumbnailTrackLoader> thumbnailTrackLoaderProvider,
                                           Provider<ThumbnailParser> thumbnailParserProvider,
                                           Provider<SourceEventListener> sourceEventListenerProvider) {
        return new SchedulerFactory2(thumbnailTrackLoaderProvider, thumbnailParserProvider, sourceEventListenerProvider);
    }

    @Override
    public WebVttThumbnailTrackParser get() {
        // Resolution follows constructor parameter order: loader, parser, then event listener.
        return newInstance(thumbnailTrackLoaderProvider.get(), thumbnailParserProvider.get(), sourceEventListenerProvider.get());
    }
}
