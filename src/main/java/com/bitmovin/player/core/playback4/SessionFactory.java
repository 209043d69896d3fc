package com.bitmovin.player.core.playback4;

import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;

import kg.b_2;
import uh.a_2;

/**
 * Builds a PlayerSourceTracker from four providers, fetching a fresh value from each one on every
 * get().
 */
public final class SessionFactory implements b_2<PlayerSourceTracker> {
  private final a_2<SessionComponent> componentProvider;

  private final a_2<PlayerEngine> playerEngineProvider;

  private final a_2<EventEmitter2> eventEmitterProvider;

  private final a_2<SourceProvider> sourceProviderProvider;

  public SessionFactory(a_2<SessionComponent> componentProvider,
      a_2<PlayerEngine> playerEngineProvider, a_2<EventEmitter2> eventEmitterProvider,
      a_2<SourceProvider> sourceProviderProvider) {
    this.componentProvider = componentProvider;
    this.playerEngineProvider = playerEngineProvider;
    this.eventEmitterProvider = eventEmitterProvider;
    this.sourceProviderProvider = sourceProviderProvider;
  }

  @Override
  public PlayerSourceTracker get() {
    return newInstance(componentProvider.get(), playerEngineProvider.get(), eventEmitterProvider.get(), sourceProviderProvider.get());
  }

  public static SessionFactory create(a_2<SessionComponent> componentProvider,
      a_2<PlayerEngine> playerEngineProvider, a_2<EventEmitter2> eventEmitterProvider,
      a_2<SourceProvider> sourceProviderProvider) {
    return new SessionFactory(componentProvider, playerEngineProvider, eventEmitterProvider, sourceProviderProvider);
  }

  /**
   * The arguments are passed in constructor order; the class adds nothing else.
   */
  public static PlayerSourceTracker newInstance(SessionComponent component,
      PlayerEngine playerEngine, EventEmitter2 eventEmitter, SourceProvider sourceProvider) {
    return new PlayerSourceTracker(component, playerEngine, eventEmitter, sourceProvider);
  }
}
