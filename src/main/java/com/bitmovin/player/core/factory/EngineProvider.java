package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.advertising.AdViewGroupHolder;

import kg.b_2;
import kg.d_2;

/**
 * Supplies the ad view group holder taken from the ad provider.
 */
public final class EngineProvider implements b_2<AdViewGroupHolder> {
  private final AdProvider adProvider;

  public EngineProvider(AdProvider adProvider) {
    this.adProvider = adProvider;
  }

  @Override
  public AdViewGroupHolder get() {
    return provide(adProvider);
  }

  public static EngineProvider create(AdProvider adProvider) {
    return new EngineProvider(adProvider);
  }

  /**
   * The value is passed through d_2.c, unlike the module getters in this package.
   */
  public static AdViewGroupHolder provide(AdProvider instance) {
    return d_2.c(instance.adViewGroupHolder());
  }
}
