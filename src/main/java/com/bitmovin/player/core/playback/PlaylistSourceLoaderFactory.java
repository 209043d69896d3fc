/*
 * Supplies PlaylistSourceLoader objects to the injection graph. The factory holds seven providers,
 * one per loader constructor argument: an event emitter, the Android Context, the PlayerConfig, a
 * SourceProvider, two track-selection collaborators and the PlayerEngine. get resolves them in
 * that order and passes the results to newInstance, which builds the loader by position. create is
 * a static wrapper around the constructor with the same parameter order.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for PlaylistSourceLoader; get builds a new instance on every call.
 */
public final class PlaylistSourceLoaderFactory implements Factory<com.bitmovin.player.core.playback.PlaylistSourceLoader> {
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends android.content.Context> contextProvider;
    private final Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.selection.EmsgTrackSelector> trackSelectorProvider;
    /**
     * Supplies the TrackOverrider; it sits right after the EmsgTrackSelector provider, and the two
     * must keep this relative order in every parameter list since arguments are matched by
     * position.
     */
    private final Provider<? extends com.bitmovin.player.core.selection.TrackOverrider> trackSelectorParameterConfiguratorProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;

    /**
     * Stores the providers as given, with no null checks; a null one only fails later, when get
     * calls it.
     */
    public PlaylistSourceLoaderFactory(Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends android.content.Context> contextProvider, Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.selection.EmsgTrackSelector> trackSelectorProvider, Provider<? extends com.bitmovin.player.core.selection.TrackOverrider> trackSelectorParameterConfiguratorProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.contextProvider = contextProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.trackSelectorParameterConfiguratorProvider = trackSelectorParameterConfiguratorProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    /**
     * Lets callers build a loader from ready values without any providers; get also goes through
     * it, so this is the one place here where the loader's constructor is called.
     */
    public static com.bitmovin.player.core.playback.PlaylistSourceLoader newInstance(com.bitmovin.player.core.events.EventEmitter2 eventEmitter, android.content.Context context, com.bitmovin.player.api.PlayerConfig playerConfig, com.bitmovin.player.core.playback.SourceProvider sourceProvider, com.bitmovin.player.core.selection.EmsgTrackSelector trackSelector, com.bitmovin.player.core.selection.TrackOverrider trackSelectorParameterConfigurator, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer) {
        return new com.bitmovin.player.core.playback.PlaylistSourceLoader(eventEmitter, context, playerConfig, sourceProvider, trackSelector, trackSelectorParameterConfigurator, exoPlayer);
    }

    /**
     * Used by the graph to obtain the factory; the result is the same as calling the public
     * constructor.
     */
    public static PlaylistSourceLoaderFactory create(Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends android.content.Context> contextProvider, Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.selection.EmsgTrackSelector> trackSelectorProvider, Provider<? extends com.bitmovin.player.core.selection.TrackOverrider> trackSelectorParameterConfiguratorProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        return new PlaylistSourceLoaderFactory(eventEmitterProvider, contextProvider, playerConfigProvider, sourceProviderProvider, trackSelectorProvider, trackSelectorParameterConfiguratorProvider, exoPlayerProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.PlaylistSourceLoader get() {
        // Each call asks all seven providers once, left to right, then makes a fresh loader; an
        // exception from any provider ends the call before later providers are asked.
        return newInstance(eventEmitterProvider.get(), contextProvider.get(), playerConfigProvider.get(), sourceProviderProvider.get(), trackSelectorProvider.get(), trackSelectorParameterConfiguratorProvider.get(), exoPlayerProvider.get());
    }
}
