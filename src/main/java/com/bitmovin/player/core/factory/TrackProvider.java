/*
 * Supplies an EventEmitter3 made by EventEmitterFactory.Companion.connectEventEmitters from a
 * ListenerRegistry and an EventEmitter2, both fetched from providers on each get(); a null result
 * fails with a NullPointerException.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.events.ListenerRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackProvider implements Factory<EventEmitter3> {
  private final Provider<ListenerRegistry> listenerRegistryProvider;

  /**
   * The wildcard lets a provider of any EventEmitter2 subtype be supplied; its result is passed to
   * provide() as a plain EventEmitter2.
   */
  private final Provider<? extends EventEmitter2> eventEmitterProvider;

  public TrackProvider(Provider<ListenerRegistry> listenerRegistryProvider,
      Provider<? extends EventEmitter2> eventEmitterProvider) {
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.eventEmitterProvider = eventEmitterProvider;
  }

  @Override
  public EventEmitter3 get() {
    // The registry is obtained before the emitter, because Java evaluates arguments from left to
    // right.
    return provide(listenerRegistryProvider.get(), eventEmitterProvider.get());
  }

  public static TrackProvider create(Provider<ListenerRegistry> listenerRegistryProvider,
      Provider<? extends EventEmitter2> eventEmitterProvider) {
    return new TrackProvider(listenerRegistryProvider, eventEmitterProvider);
  }

  /**
   * Each call builds a new emitter instance, which passes through Preconditions.c before being returned.
   */
  public static EventEmitter3 provide(ListenerRegistry listenerRegistry,
      EventEmitter2 eventEmitter) {
    return Preconditions.checkNotNullFromProvides(EventEmitterFactory.Companion.connectEventEmitters(listenerRegistry, eventEmitter));
  }
}
