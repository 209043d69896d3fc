/*
 * Supplies a RemoteSelectedAudioTrackProcessor by delegating each get() to
 * remoteSelectedAudioTrackProcessor() on the stored PlaylistModuleFactory.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor;

import dagger.internal.Factory;

public final class TimerProvider implements Factory<RemoteSelectedAudioTrackProcessor> {
  private final PlaylistModuleFactory module;

  public TimerProvider(PlaylistModuleFactory module) {
    this.module = module;
  }

  @Override
  public RemoteSelectedAudioTrackProcessor get() {
    return provide(module);
  }

  public static TimerProvider create(PlaylistModuleFactory module) {
    return new TimerProvider(module);
  }

  public static RemoteSelectedAudioTrackProcessor provide(PlaylistModuleFactory instance) {
    // The result is returned as it is, with no null check or caching added by this factory, unlike
    // the factories that wrap their result in checkNotNullFromProvides.
    return instance.remoteSelectedAudioTrackProcessor();
  }
}
