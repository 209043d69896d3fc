/*
 * Dagger factory for WebVttThumbnailParser: each get resolves a WebvttDecoder from the stored
 * provider and passes it to newInstance, which constructs a new parser.
 */
package com.bitmovin.player.core.scheduling;

import com.google.android.exoplayer2.text.webvtt.WebvttDecoder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SchedulerFactory implements Factory<WebVttThumbnailParser> {
    private final Provider<WebvttDecoder> dependencyProvider;

    public SchedulerFactory(Provider<WebvttDecoder> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Static construction path for callers that already hold a WebvttDecoder.
     */
    public static WebVttThumbnailParser newInstance(WebvttDecoder dependency) {
        return new WebVttThumbnailParser(dependency);
    }

    public static SchedulerFactory create(Provider<WebvttDecoder> dependencyProvider) {
        return new SchedulerFactory(dependencyProvider);
    }

    @Override
    public WebVttThumbnailParser get() {
        return newInstance(dependencyProvider.get());
    }
}
