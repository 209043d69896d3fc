/*
 * Creates CastPlaybackController instances on request: the nine Providers given at construction
 * are stored untouched, and each get() resolves every one of them and passes the values to
 * createInstance, which calls the controller's constructor. Nothing is cached here, so two get()
 * calls yield two distinct controllers; whether those controllers share dependencies depends only
 * on what the Providers return. Wiring code may use either the constructor or createFactory, and
 * createInstance can be called directly when the values are already resolved.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback4.Playlist;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.playback.CastPlayerFacade;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlayerFacade;
import com.bitmovin.player.core.playback.SourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastAdapterFactory implements Factory<CastPlaybackController> {
    /**
     * Field names do not follow the types they supply, e.g. configProvider yields the CastEventBus
     * and sourceProvider the PlayerFacade, so match fields to constructor slots by type.
     */
    private final Provider<CastEventBus> configProvider;
    private final Provider<EventEmitter2> dispatcherProvider;
    private final Provider<SessionComponent> bridgeProvider;
    private final Provider<CastSourceLoader> remoteProvider;
    private final Provider<CastPlayerFacade> qualityProvider;
    private final Provider<Playlist> sessionProvider;
    private final Provider<PlaybackController2> streamProvider;
    private final Provider<PlayerFacade> sourceProvider;
    private final Provider<SourceProvider> trackerProvider;

    /**
     * The parameter order, SessionComponent first and CastEventBus last, is the same in
     * createFactory, createInstance and the controller constructor.
     */
    public CastAdapterFactory(
            final Provider<SessionComponent> bridgeProvider,
            final Provider<EventEmitter2> dispatcherProvider,
            final Provider<SourceProvider> trackerProvider,
            final Provider<Playlist> sessionProvider,
            final Provider<PlaybackController2> streamProvider,
            final Provider<PlayerFacade> sourceProvider,
            final Provider<CastSourceLoader> remoteProvider,
            final Provider<CastPlayerFacade> qualityProvider,
            final Provider<CastEventBus> configProvider) {
        this.bridgeProvider = bridgeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
        this.streamProvider = streamProvider;
        this.sourceProvider = sourceProvider;
        this.remoteProvider = remoteProvider;
        this.qualityProvider = qualityProvider;
        this.configProvider = configProvider;
    }

    /**
     * Only stores the Providers; none is called until get(), so dependencies are resolved per
     * request.
     */
    public static CastAdapterFactory createFactory(final Provider<SessionComponent> bridgeProvider, final Provider<EventEmitter2> dispatcherProvider, final Provider<SourceProvider> trackerProvider, final Provider<Playlist> sessionProvider, final Provider<PlaybackController2> streamProvider, final Provider<PlayerFacade> sourceProvider, final Provider<CastSourceLoader> remoteProvider, final Provider<CastPlayerFacade> qualityProvider, final Provider<CastEventBus> configProvider) {
        return new CastAdapterFactory(bridgeProvider, dispatcherProvider, trackerProvider, sessionProvider, streamProvider, sourceProvider, remoteProvider, qualityProvider, configProvider);
    }

    /**
     * Takes already-resolved values and forwards each to the constructor in the same position,
     * building a fresh controller per call.
     */
    public static CastPlaybackController createInstance(final SessionComponent sessionComponent, final EventEmitter2 eventEmitter, final SourceProvider sourceProvider, final Playlist playlist, final PlaybackController2 playbackController2, final PlayerFacade playerFacade, final CastSourceLoader castSourceLoader, final CastPlayerFacade castPlayerFacade, final CastEventBus castEventBus) {
        return new CastPlaybackController(sessionComponent, eventEmitter, sourceProvider, playlist, playbackController2, playerFacade, castSourceLoader, castPlayerFacade, castEventBus);
    }

    @Override
    public CastPlaybackController get() {
        // Calls each Provider once per get(), left to right in constructor order; if any Provider
        // throws, no controller is built.
        return createInstance(this.bridgeProvider.get(), this.dispatcherProvider.get(), this.trackerProvider.get(), this.sessionProvider.get(), this.streamProvider.get(), this.sourceProvider.get(), this.remoteProvider.get(), this.qualityProvider.get(), this.configProvider.get());
    }
}
