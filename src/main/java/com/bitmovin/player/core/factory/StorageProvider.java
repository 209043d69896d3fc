/*
 * Supplies a CurrentTimeProvider by calling currentTimeProvider() on the PlaylistModuleFactory
 * held since construction, once per get().
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.playback2.CurrentTimeProvider;

import dagger.internal.Factory;

public final class StorageProvider implements Factory<CurrentTimeProvider> {
  private final PlaylistModuleFactory module;

  public StorageProvider(PlaylistModuleFactory module) {
    this.module = module;
  }

  @Override
  public CurrentTimeProvider get() {
    return provide(module);
  }

  public static StorageProvider create(PlaylistModuleFactory module) {
    return new StorageProvider(module);
  }

  public static CurrentTimeProvider provide(PlaylistModuleFactory instance) {
    // No null check is applied, so the module's return value reaches the caller unchanged.
    return instance.currentTimeProvider();
  }
}
