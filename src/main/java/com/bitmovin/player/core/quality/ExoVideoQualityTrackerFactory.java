/*
 * Dagger-style factory that builds ExoVideoQualityTracker from eight injected dependencies.
 * Providers are held unresolved, and each get resolves all of them again and constructs a new
 * tracker. The tracker's constructor side effects therefore happen once per get call: attaching to
 * the track selector and applying the display size.
 */
package com.bitmovin.player.core.quality;

import android.os.Handler;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.DisplaySizeSource;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.selection.EmsgTrackSelector;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExoVideoQualityTrackerFactory implements Factory<ExoVideoQualityTracker> {
    /**
     * Each field holds the provider for the constructor argument in the same position. In order
     * these are the event emitter, display size source, source provider, config service, player
     * engine, track selector, selection factory and handler.
     */
    private final Provider<EventEmitter2> playerConfigProvider;
    private final Provider<DisplaySizeSource> trackerProvider;
    private final Provider<SourceProvider> formatProvider;
    private final Provider<ConfigService> eventDispatcherProvider;
    private final Provider<PlayerEngine> sourceEventContextProvider;
    private final Provider<EmsgTrackSelector> qualityConfigProvider;
    private final Provider<ExoTrackSelection.Factory> mediaSourceFactoryProvider;
    private final Provider<Handler> handlerProvider;

    public ExoVideoQualityTrackerFactory(Provider<EventEmitter2> provider, Provider<DisplaySizeSource> provider2, Provider<SourceProvider> provider3, Provider<ConfigService> provider4, Provider<PlayerEngine> provider5, Provider<EmsgTrackSelector> provider6, Provider<ExoTrackSelection.Factory> provider7, Provider<Handler> provider8) {
        this.playerConfigProvider = provider;
        this.trackerProvider = provider2;
        this.formatProvider = provider3;
        this.eventDispatcherProvider = provider4;
        this.sourceEventContextProvider = provider5;
        this.qualityConfigProvider = provider6;
        this.mediaSourceFactoryProvider = provider7;
        this.handlerProvider = provider8;
    }

    /**
     * The tracker constructor runs attach and reads the display size immediately, so these
     * dependencies have to be usable at the moment this is called.
     */
    public static ExoVideoQualityTracker create(EventEmitter2 player, DisplaySizeSource displaySizeSource, SourceProvider format, ConfigService eventDispatcher, PlayerEngine sourceEventContext, EmsgTrackSelector qualityConfig, ExoTrackSelection.Factory mediaSourceFactory, Handler mainLooperHandler) {
        return new ExoVideoQualityTracker(player, displaySizeSource, format, eventDispatcher, sourceEventContext, qualityConfig, mediaSourceFactory, mainLooperHandler);
    }

    /**
     * Same as the constructor; lets generated code build the factory through a static call.
     */
    public static ExoVideoQualityTrackerFactory createFromProviders(Provider<EventEmitter2> playerConfigProvider, Provider<DisplaySizeSource> trackerProvider, Provider<SourceProvider> formatProvider, Provider<ConfigService> eventDispatcherProvider, Provider<PlayerEngine> sourceEventContextProvider, Provider<EmsgTrackSelector> qualityConfigProvider, Provider<ExoTrackSelection.Factory> mediaSourceFactoryProvider, Provider<Handler> handlerProvider) {
        return new ExoVideoQualityTrackerFactory(playerConfigProvider, trackerProvider, formatProvider, eventDispatcherProvider, sourceEventContextProvider, qualityConfigProvider, mediaSourceFactoryProvider, handlerProvider);
    }

    @Override
    public ExoVideoQualityTracker get() {
        // Resolves all eight providers per call and caches nothing, so two calls give two separate
        // trackers.
        return create(this.playerConfigProvider.get(), this.trackerProvider.get(), this.formatProvider.get(), this.eventDispatcherProvider.get(), this.sourceEventContextProvider.get(), this.qualityConfigProvider.get(), this.mediaSourceFactoryProvider.get(), this.handlerProvider.get());
    }
}
