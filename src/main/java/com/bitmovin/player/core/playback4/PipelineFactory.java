/*
 * Builds a PlayerSeekController from eight dependencies. get() resolves each provider and passes
 * the values through newInstance to the constructor, in the same order in which they were given to
 * create() or the constructor. Each value's position in that order, not its field name, decides
 * which constructor argument it becomes.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlaylistSourceLoader;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.playback.SourceRegistry;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PipelineFactory implements Factory<PlayerSeekController> {
  private final Provider<SessionComponent> networkProvider;

  private final Provider<SourceRegistry> sessionProvider;

  private final Provider<SourceProvider> stateProvider;

  private final Provider<EventEmitter2> configProvider;

  private final Provider<PlaylistSourceLoader> handlerProvider;

  private final Provider<CastSourceLoader> storageProvider;

  /**
   * This field and eventProvider share the type Provider<PlaybackController2>, so swapping them
   * still compiles but hands each controller to the other constructor slot.
   */
  private final Provider<PlaybackController2> engineProvider;

  private final Provider<PlaybackController2> eventProvider;

  public PipelineFactory(Provider<SessionComponent> networkProvider,
      Provider<SourceRegistry> sessionProvider, Provider<SourceProvider> stateProvider,
      Provider<EventEmitter2> configProvider, Provider<PlaylistSourceLoader> handlerProvider,
      Provider<CastSourceLoader> storageProvider, Provider<PlaybackController2> engineProvider,
      Provider<PlaybackController2> eventProvider) {
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
    this.storageProvider = storageProvider;
    this.engineProvider = engineProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public PlayerSeekController get() {
    // All eight providers are called on every get(), from left to right, so each
    // PlayerSeekController receives whatever instances those providers return at that moment.
    return newInstance(networkProvider.get(), sessionProvider.get(), stateProvider.get(), configProvider.get(), handlerProvider.get(), storageProvider.get(), engineProvider.get(), eventProvider.get());
  }

  public static PipelineFactory create(Provider<SessionComponent> networkProvider,
      Provider<SourceRegistry> sessionProvider, Provider<SourceProvider> stateProvider,
      Provider<EventEmitter2> configProvider, Provider<PlaylistSourceLoader> handlerProvider,
      Provider<CastSourceLoader> storageProvider, Provider<PlaybackController2> engineProvider,
      Provider<PlaybackController2> eventProvider) {
    // Stores the providers without calling them; nothing is resolved until get().
    return new PipelineFactory(networkProvider, sessionProvider, stateProvider, configProvider, handlerProvider, storageProvider, engineProvider, eventProvider);
  }

  public static PlayerSeekController newInstance(SessionComponent network,
      SourceRegistry session, SourceProvider state, EventEmitter2 config,
      PlaylistSourceLoader handler, CastSourceLoader storage, PlaybackController2 engine,
      PlaybackController2 event) {
    // Arguments pass through in the order received; the two PlaybackController2 values become the
    // seventh and eighth constructor arguments, in that order.
    return new PlayerSeekController(network, session, state, config, handler, storage, engine, event);
  }
}
