/*
 * Supplies an AdViewGroupHolder taken from the AdProvider held since construction, calling
 * adViewGroupHolder() once per get().
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.advertising.AdViewGroupHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EngineProvider implements Factory<AdViewGroupHolder> {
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
   * The value is passed through Preconditions.c, unlike the module getters in this package.
   */
  public static AdViewGroupHolder provide(AdProvider instance) {
    // A null holder throws a NullPointerException here, so callers never receive null from this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.adViewGroupHolder());
  }
}
