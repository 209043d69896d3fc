/*
 * Supplies a CastPlaybackController by calling castPlaybackController() on the
 * PlaylistModuleFactory given at construction, once per get().
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.cast.CastPlaybackController;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory<CastPlaybackController> {
  private final PlaylistModuleFactory module;

  public ConfigProvider(PlaylistModuleFactory module) {
    this.module = module;
  }

  @Override
  public CastPlaybackController get() {
    return provide(module);
  }

  public static ConfigProvider create(PlaylistModuleFactory module) {
    return new ConfigProvider(module);
  }

  public static CastPlaybackController provide(PlaylistModuleFactory instance) {
    // No null check is applied here, unlike the providers that wrap their result in
    // checkNotNullFromProvides.
    return instance.castPlaybackController();
  }
}
