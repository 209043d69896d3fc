/*
 * Builds a new SeekEventHandler on every get(), passing it the EventEmitter2 that its provider
 * returns at that moment.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.core.events.EventEmitter2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StateFactory implements Factory<SeekEventHandler> {
  private final Provider<EventEmitter2> eventEmitterProvider;

  public StateFactory(Provider<EventEmitter2> eventEmitterProvider) {
    this.eventEmitterProvider = eventEmitterProvider;
  }

  @Override
  public SeekEventHandler get() {
    return newInstance(eventEmitterProvider.get());
  }

  public static StateFactory create(Provider<EventEmitter2> eventEmitterProvider) {
    // Only stores the provider; the emitter is not fetched until get().
    return new StateFactory(eventEmitterProvider);
  }

  public static SeekEventHandler newInstance(EventEmitter2 eventEmitter) {
    return new SeekEventHandler(eventEmitter);
  }
}
