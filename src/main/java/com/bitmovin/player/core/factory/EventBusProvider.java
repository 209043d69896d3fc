/*
 * Supplies a PlaybackController2 by calling playbackController() on the stored
 * PlaylistModuleFactory each time get() runs.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.playback.PlaybackController2;

import dagger.internal.Factory;

public final class EventBusProvider implements Factory<PlaybackController2> {
  private final PlaylistModuleFactory module;

  public EventBusProvider(PlaylistModuleFactory module) {
    this.module = module;
  }

  @Override
  public PlaybackController2 get() {
    return provide(module);
  }

  public static EventBusProvider create(PlaylistModuleFactory module) {
    return new EventBusProvider(module);
  }

  public static PlaybackController2 provide(PlaylistModuleFactory instance) {
    // Passed through without a null check, so whatever the module returns, including null, reaches
    // the caller.
    return instance.playbackController();
  }
}
