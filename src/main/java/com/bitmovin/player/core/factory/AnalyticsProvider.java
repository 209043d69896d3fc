/*
 * Supplies a CastSourceLoader by delegating each get() to
 * PlaylistModuleFactory.castSourceLoader(); the static create() and provide() can be used without
 * an instance.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.cast.CastSourceLoader;

import dagger.internal.Factory;

public final class AnalyticsProvider implements Factory<CastSourceLoader> {
  private final PlaylistModuleFactory module;

  public AnalyticsProvider(PlaylistModuleFactory module) {
    this.module = module;
  }

  @Override
  public CastSourceLoader get() {
    return provide(module);
  }

  public static AnalyticsProvider create(PlaylistModuleFactory module) {
    return new AnalyticsProvider(module);
  }

  public static CastSourceLoader provide(PlaylistModuleFactory instance) {
    // Returned without a null check, so a null from the module reaches the caller.
    return instance.castSourceLoader();
  }
}
