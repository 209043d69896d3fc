/*
 * Supplies a CastPlayerFacade by delegating each get() to castPlayerFacade() on the
 * PlaylistModuleFactory held since construction.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.playback.CastPlayerFacade;

import dagger.internal.Factory;

public final class MetricsProvider implements Factory<CastPlayerFacade> {
  private final PlaylistModuleFactory module;

  public MetricsProvider(PlaylistModuleFactory module) {
    this.module = module;
  }

  @Override
  public CastPlayerFacade get() {
    return provide(module);
  }

  public static MetricsProvider create(PlaylistModuleFactory module) {
    return new MetricsProvider(module);
  }

  public static CastPlayerFacade provide(PlaylistModuleFactory instance) {
    // No null check is applied here, so a null from the module passes straight through.
    return instance.castPlayerFacade();
  }
}
