/*
 * Supplies a new WebvttDecoder on every get(), while create() always returns one shared factory
 * instance.
 */
package com.bitmovin.player.core.factory;

import com.google.android.exoplayer2.text.webvtt.WebvttDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdGeneratorProvider implements Factory<WebvttDecoder> {
  @Override
  public WebvttDecoder get() {
    return provide();
  }

  public static IdGeneratorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebvttDecoder provide() {
    return Preconditions.checkNotNullFromProvides(new WebvttDecoder());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily the first time create() touches InstanceHolder, through the JVM's class
     * initialization.
     */
    private static final IdGeneratorProvider INSTANCE = new IdGeneratorProvider();
  }
}
