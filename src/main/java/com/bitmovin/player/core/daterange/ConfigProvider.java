package com.bitmovin.player.core.daterange;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.TimedEventQueue;
import com.bitmovin.player.core.metadata.MediaStream;

/**
 * Provider for the translator. The eight dependencies are passed to the constructor in the order
 * of its parameters.
 */
public final class ConfigProvider implements kg.b_2<DefaultDateRangeMetadataTranslator> {
    private final uh.a_2<String> name;
    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<ThumbnailComponent> eventEmitter;
    private final uh.a_2<EventEmitter3> stateStore;
    private final uh.a_2<PlayerEngine> analytics;
    private final uh.a_2<TimedEventQueue<MediaStream>> eventBus;
    private final uh.a_2<SourceFactory> sourceFactory;
    private final uh.a_2<SourceEventListener> settings;

    public ConfigProvider(uh.a_2<String> name, uh.a_2<ScopeProvider> scopeProvider, uh.a_2<ThumbnailComponent> eventEmitter, uh.a_2<EventEmitter3> stateStore, uh.a_2<PlayerEngine> analytics, uh.a_2<TimedEventQueue<MediaStream>> eventBus, uh.a_2<SourceFactory> sourceFactory, uh.a_2<SourceEventListener> settings) {
        this.name = name;
        this.scopeProvider = scopeProvider;
        this.eventEmitter = eventEmitter;
        this.stateStore = stateStore;
        this.analytics = analytics;
        this.eventBus = eventBus;
        this.sourceFactory = sourceFactory;
        this.settings = settings;
    }

    @Override
    public DefaultDateRangeMetadataTranslator get() {
        // The argument order must match the constructor of DefaultDateRangeMetadataTranslator.
        // Several arguments could be swapped without a compile error because their names do not
        // match their types.
        return newInstance(this.name.get(), this.scopeProvider.get(), this.eventEmitter.get(), this.stateStore.get(), this.analytics.get(), this.eventBus.get(), this.sourceFactory.get(), this.settings.get());
    }

    public static ConfigProvider create(uh.a_2<String> name, uh.a_2<ScopeProvider> scopeProvider, uh.a_2<ThumbnailComponent> eventEmitter, uh.a_2<EventEmitter3> stateStore, uh.a_2<PlayerEngine> analytics, uh.a_2<TimedEventQueue<MediaStream>> eventBus, uh.a_2<SourceFactory> sourceFactory, uh.a_2<SourceEventListener> settings) {
        return new ConfigProvider(name, scopeProvider, eventEmitter, stateStore, analytics, eventBus, sourceFactory, settings);
    }

    public static DefaultDateRangeMetadataTranslator newInstance(String name, ScopeProvider scopeProvider, ThumbnailComponent eventEmitter, EventEmitter3 stateStore, PlayerEngine analytics, TimedEventQueue<MediaStream> eventBus, SourceFactory sourceFactory, SourceEventListener settings) {
        return new DefaultDateRangeMetadataTranslator(name, scopeProvider, eventEmitter, stateStore, analytics, eventBus, sourceFactory, settings);
    }
}
