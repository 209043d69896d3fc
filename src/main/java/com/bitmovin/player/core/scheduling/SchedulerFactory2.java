package com.bitmovin.player.core.scheduling;

import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackLoader;

/**
 * Injection factory that builds a WebVttThumbnailTrackParser from a track loader, a parser and a
 * source event listener.
 */
public final class SchedulerFactory2 implements kg.b_2<WebVttThumbnailTrackParser> {
    private final uh.a_2<ThumbnailTrackLoader> thumbnailTrackLoaderProvider;
    private final uh.a_2<ThumbnailParser> thumbnailParserProvider;
    private final uh.a_2<SourceEventListener> sourceEventListenerProvider;

    public SchedulerFactory2(uh.a_2<ThumbnailTrackLoader> thumbnailTrackLoaderProvider,
                             uh.a_2<ThumbnailParser> thumbnailParserProvider,
                             uh.a_2<SourceEventListener> sourceEventListenerProvider) {
        this.thumbnailTrackLoaderProvider = thumbnailTrackLoaderProvider;
        this.thumbnailParserProvider = thumbnailParserProvider;
        this.sourceEventListenerProvider = sourceEventListenerProvider;
    }

    public static WebVttThumbnailTrackParser newInstance(ThumbnailTrackLoader thumbnailTrackLoader,
                                                         ThumbnailParser thumbnailParser,
                                                         SourceEventListener sourceEventListener) {
        return new WebVttThumbnailTrackParser(thumbnailTrackLoader, thumbnailParser, sourceEventListener);
    }

    public static SchedulerFactory2 create(uh.a_2<ThumbnailTrackLoader> thumbnailTrackLoaderProvider,
                                           uh.a_2<ThumbnailParser> thumbnailParserProvider,
                                           uh.a_2<SourceEventListener> sourceEventListenerProvider) {
        return new SchedulerFactory2(thumbnailTrackLoaderProvider, thumbnailParserProvider, sourceEventListenerProvider);
    }

    @Override
    public WebVttThumbnailTrackParser get() {
        // Each get call resolves all three providers in constructor order and returns a new
        // instance.
        return newInstance(thumbnailTrackLoaderProvider.get(), thumbnailParserProvider.get(), sourceEventListenerProvider.get());
    }
}
