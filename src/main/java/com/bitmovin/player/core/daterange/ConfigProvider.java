/*
 * Dagger factory that assembles a DefaultDateRangeMetadataTranslator from eight injected
 * providers. The constructor and create only keep the providers. Each get() resolves all eight in
 * declaration order and passes the values by position to newInstance, which calls the translator
 * constructor directly. Argument position, not field name, decides which dependency the translator
 * receives; for example, eventEmitter supplies the ThumbnailComponent argument.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.TimedEventQueue;
import com.bitmovin.player.core.metadata.MediaStream;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigProvider implements Factory<DefaultDateRangeMetadataTranslator> {
    private final Provider<String> name;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<ThumbnailComponent> eventEmitter;
    private final Provider<EventEmitter3> stateStore;
    private final Provider<PlayerEngine> analytics;
    private final Provider<TimedEventQueue<MediaStream>> eventBus;
    private final Provider<SourceFactory> sourceFactory;
    private final Provider<SourceEventListener> settings;

    /**
     * The providers are only stored, so none of them is asked for a value until get runs.
     */
    public ConfigProvider(Provider<String> name, Provider<ScopeProvider> scopeProvider, Provider<ThumbnailComponent> eventEmitter, Provider<EventEmitter3> stateStore, Provider<PlayerEngine> analytics, Provider<TimedEventQueue<MediaStream>> eventBus, Provider<SourceFactory> sourceFactory, Provider<SourceEventListener> settings) {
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
        return newInstance(this.name.get(), this.scopeProvider.get(), this.eventEmitter.get(), this.stateStore.get(), this.analytics.get(), this.eventBus.get(), this.sourceFactory.get(), this.settings.get());
    }

    public static ConfigProvider create(Provider<String> name, Provider<ScopeProvider> scopeProvider, Provider<ThumbnailComponent> eventEmitter, Provider<EventEmitter3> stateStore, Provider<PlayerEngine> analytics, Provider<TimedEventQueue<MediaStream>> eventBus, Provider<SourceFactory> sourceFactory, Provider<SourceEventListener> settings) {
        return new ConfigProvider(name, scopeProvider, eventEmitter, stateStore, analytics, eventBus, sourceFactory, settings);
    }

    /**
     * Called by get and also callable with ready-made values; it adds no checks, so null arguments
     * reach the translator constructor as they are.
     */
    public static DefaultDateRangeMetadataTranslator newInstance(String name, ScopeProvider scopeProvider, ThumbnailComponent eventEmitter, EventEmitter3 stateStore, PlayerEngine analytics, TimedEventQueue<MediaStream> eventBus, SourceFactory sourceFactory, SourceEventListener settings) {
        return new DefaultDateRangeMetadataTranslator(name, scopeProvider, eventEmitter, stateStore, analytics, eventBus, sourceFactory, settings);
    }
}
