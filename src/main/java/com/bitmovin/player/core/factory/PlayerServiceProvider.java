package com.bitmovin.player.core.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so a single shared instance is enough.
 */
public final class PlayerServiceProvider implements Factory<l6.b_2> {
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
    return Preconditions.c(EventEmitterFactory.Companion.create());
  }

  private static final class InstanceHolder {
    private static final PlayerServiceProvider INSTANCE = new PlayerServiceProvider();
  }
}
