package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.events.ListenerRegistry;

import kg.b_2;
import kg.d_2;
import uh.a_2;

/**
 * Builds an EventEmitter3 from a listener registry and an existing emitter.
 */
public final class TrackProvider implements b_2<EventEmitter3> {
  private final a_2<ListenerRegistry> listenerRegistryProvider;

  private final a_2<EventEmitter2> eventEmitterProvider;

  public TrackProvider(a_2<ListenerRegistry> listenerRegistryProvider,
      a_2<EventEmitter2> eventEmitterProvider) {
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.eventEmitterProvider = eventEmitterProvider;
  }

  @Override
  public EventEmitter3 get() {
    return provide(listenerRegistryProvider.get(), eventEmitterProvider.get());
  }

  public static TrackProvider create(a_2<ListenerRegistry> listenerRegistryProvider,
      a_2<EventEmitter2> eventEmitterProvider) {
    return new TrackProvider(listenerRegistryProvider, eventEmitterProvider);
  }

  /**
   * Each call builds a new emitter instance, which passes through d_2.c before being returned.
   */
  public static EventEmitter3 provide(ListenerRegistry listenerRegistry,
      EventEmitter2 eventEmitter) {
    return d_2.c(EventEmitterFactory.Companion.create(listenerRegistry, eventEmitter));
  }
}
