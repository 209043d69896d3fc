/*
 * Dagger factory that builds a DefaultAudioQualityManager from seven providers. get() resolves
 * every provider at call time and hands the values to create, which passes them positionally to
 * the manager's constructor. createFactory is the static way to build the factory itself.
 */
package com.bitmovin.player.core.audioquality2;

import android.os.Handler;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.selection.EmsgTrackSelector;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAudioQualityManagerFactory implements Factory<DefaultAudioQualityManager> {
    private final Provider<EventEmitter2> sessionProvider;
    private final Provider<SourceProvider> trackProvider;
    private final Provider<ConfigService> playbackProvider;
    private final Provider<PlayerEngine> bufferProvider;
    private final Provider<EmsgTrackSelector> qualityConfigProvider;
    private final Provider<ExoTrackSelection.Factory> mediaSourceFactoryProvider;
    private final Provider<Handler> handlerProvider;

    /**
     * The names do not follow the types. In order, the arguments feed the manager's eventEmitter,
     * sourceProvider, playerStore, playerEngine, parameters, qualityConfig and
     * externalPlayerHandler parameters, so reordering them changes which dependency lands where.
     */
    public DefaultAudioQualityManagerFactory(Provider<EventEmitter2> sessionProvider, Provider<SourceProvider> trackProvider, Provider<ConfigService> playbackProvider, Provider<PlayerEngine> bufferProvider, Provider<EmsgTrackSelector> qualityConfigProvider, Provider<ExoTrackSelection.Factory> mediaSourceFactoryProvider, Provider<Handler> handlerProvider) {
        this.sessionProvider = sessionProvider;
        this.trackProvider = trackProvider;
        this.playbackProvider = playbackProvider;
        this.bufferProvider = bufferProvider;
        this.qualityConfigProvider = qualityConfigProvider;
        this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Direct path for callers that already hold resolved dependencies, using the same positional
     * mapping as the constructor.
     */
    public static DefaultAudioQualityManager create(EventEmitter2 sessionProvider, SourceProvider trackProvider, ConfigService playbackProvider, PlayerEngine bufferProvider, EmsgTrackSelector qualityConfigProvider, ExoTrackSelection.Factory mediaSourceFactoryProvider, Handler handlerProvider) {
        return new DefaultAudioQualityManager(sessionProvider, trackProvider, playbackProvider, bufferProvider, qualityConfigProvider, mediaSourceFactoryProvider, handlerProvider);
    }

    public static DefaultAudioQualityManagerFactory createFactory(Provider<EventEmitter2> sessionProvider, Provider<SourceProvider> trackProvider, Provider<ConfigService> playbackProvider, Provider<PlayerEngine> bufferProvider, Provider<EmsgTrackSelector> qualityConfigProvider, Provider<ExoTrackSelection.Factory> mediaSourceFactoryProvider, Provider<Handler> handlerProvider) {
        return new DefaultAudioQualityManagerFactory(sessionProvider, trackProvider, playbackProvider, bufferProvider, qualityConfigProvider, mediaSourceFactoryProvider, handlerProvider);
    }

    @Override
    public DefaultAudioQualityManager get() {
        // Nothing is cached, so each call builds a new manager. Since the manager's constructor
        // calls attach(), every instance is attached as soon as it is created.
        return create(sessionProvider.get(), trackProvider.get(), playbackProvider.get(), bufferProvider.get(), qualityConfigProvider.get(), mediaSourceFactoryProvider.get(), handlerProvider.get());
    }
}
