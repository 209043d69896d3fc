package com.bitmovin.player.core.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so a single shared instance is enough.
 */
public final class IdGeneratorProvider implements Factory<d7.h_2> {
  @Override
  public d7.h_2 get() {
    return provide();
  }

  public static IdGeneratorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A new value is created on every call; only the provider object is shared.
   */
  public static d7.h_2 provide() {
    return Preconditions.c(StoreFactory.Companion.create());
  }

  private static final class InstanceHolder {
    private static final IdGeneratorProvider INSTANCE = new IdGeneratorProvider();
  }
}
