package com.bitmovin.player.core.factory;

import kg.b_2;
import kg.d_2;

/**
 * Stateless, so a single shared instance is enough.
 */
public final class PlayerServiceProvider implements b_2<l6.b_2> {
  @Override
  public l6.b_2 get() {
    return provide();
  }

  public static PlayerServiceProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A new value is created on every call; only the provider object itself is shared.
   */
  public static l6.b_2 provide() {
    return d_2.c(EventEmitterFactory.Companion.create());
  }

  private static final class InstanceHolder {
    private static final PlayerServiceProvider INSTANCE = new PlayerServiceProvider();
  }
}
