/*
 * Supplies a CastPlaybackSink by calling castPlaybackSink() on the PlaylistModuleFactory given at
 * construction, once per get().
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.cast.CastPlaybackSink;

import dagger.internal.Factory;

public final class PlayerCoreProvider implements Factory<CastPlaybackSink> {
  private final PlaylistModuleFactory module;

  public PlayerCoreProvider(PlaylistModuleFactory module) {
    this.module = module;
  }

  @Override
  public CastPlaybackSink get() {
    return provide(module);
  }

  public static PlayerCoreProvider create(PlaylistModuleFactory module) {
    return new PlayerCoreProvider(module);
  }

  public static CastPlaybackSink provide(PlaylistModuleFactory instance) {
    // Returned without a null check, so a null from the module reaches the caller.
    return instance.castPlaybackSink();
  }
}
