package com.bitmovin.player.core.scheduling;

import d7.h_2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory that builds a new WebVttThumbnailParser from the injected dependency on each
 * get call.
 */
public final class SchedulerFactory implements Factory<WebVttThumbnailParser> {
    private final Provider<h_2> dependencyProvider;

    public SchedulerFactory(Provider<h_2> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static WebVttThumbnailParser newInstance(h_2 dependency) {
        return new WebVttThumbnailParser(dependency);
    }

    public static SchedulerFactory create(Provider<h_2> dependencyProvider) {
        return new SchedulerFactory(dependencyProvider);
    }

    @Override
    public WebVttThumbnailParser get() {
        return newInstance(dependencyProvider.get());
    }
}
