/*
 * Builds a PlayerSourceTracker from a SessionComponent, a PlayerEngine, an EventEmitter2 and a
 * SourceProvider. get() resolves the four providers and hands the results to newInstance, which
 * calls the constructor with them in that order.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<PlayerSourceTracker> {
  private final Provider<SessionComponent> componentProvider;

  private final Provider<PlayerEngine> playerEngineProvider;

  private final Provider<EventEmitter2> eventEmitterProvider;

  /**
   * Holds a provider of SourceProvider rather than a SourceProvider itself; it is called only when
   * get() runs.
   */
  private final Provider<SourceProvider> sourceProviderProvider;

  public SessionFactory(Provider<SessionComponent> componentProvider,
      Provider<PlayerEngine> playerEngineProvider, Provider<EventEmitter2> eventEmitterProvider,
      Provider<SourceProvider> sourceProviderProvider) {
    this.componentProvider = componentProvider;
    this.playerEngineProvider = playerEngineProvider;
    this.eventEmitterProvider = eventEmitterProvider;
    this.sourceProviderProvider = sourceProviderProvider;
  }

  @Override
  public PlayerSourceTracker get() {
    // Each get() calls all four providers from left to right and constructs a new tracker, so this
    // factory never reuses a PlayerSourceTracker.
    return newInstance(componentProvider.get(), playerEngineProvider.get(), eventEmitterProvider.get(), sourceProviderProvider.get());
  }

  public static SessionFactory create(Provider<SessionComponent> componentProvider,
      Provider<PlayerEngine> playerEngineProvider, Provider<EventEmitter2> eventEmitterProvider,
      Provider<SourceProvider> sourceProviderProvider) {
    // Stores the providers without calling them.
    return new SessionFactory(componentProvider, playerEngineProvider, eventEmitterProvider, sourceProviderProvider);
  }

  public static PlayerSourceTracker newInstance(SessionComponent component,
      PlayerEngine playerEngine, EventEmitter2 eventEmitter, SourceProvider sourceProvider) {
    return new PlayerSourceTracker(component, playerEngine, eventEmitter, sourceProvider);
  }
}
