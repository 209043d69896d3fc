package com.bitmovin.player.core.playback4;

import com.bitmovin.player.core.events.EventEmitter2;

import kg.b_2;
import uh.a_2;

/**
 * Builds a SeekEventHandler that depends only on the event emitter.
 */
public final class StateFactory implements b_2<SeekEventHandler> {
  private final a_2<EventEmitter2> eventEmitterProvider;

  public StateFactory(a_2<EventEmitter2> eventEmitterProvider) {
    this.eventEmitterProvider = eventEmitterProvider;
  }

  @Override
  public SeekEventHandler get() {
    return newInstance(eventEmitterProvider.get());
  }

  public static StateFactory create(a_2<EventEmitter2> eventEmitterProvider) {
    return new StateFactory(eventEmitterProvider);
  }

  /**
   * This does not cache; every call returns a new handler.
   */
  public static SeekEventHandler newInstance(EventEmitter2 eventEmitter) {
    return new SeekEventHandler(eventEmitter);
  }
}
