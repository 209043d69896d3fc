package com.bitmovin.player.core.factory;

import android.content.Context;
import android.os.Looper;

import kg.b_2;
import kg.d_2;
import uh.a_2;

/**
 * Supplies the main looper derived from the context.
 */
public final class LooperProvider implements b_2<Looper> {
  private final AndroidProvider androidProvider;

  private final a_2<Context> contextProvider;

  public LooperProvider(AndroidProvider androidProvider, a_2<Context> contextProvider) {
    this.androidProvider = androidProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Looper get() {
    return provide(androidProvider, contextProvider.get());
  }

  public static LooperProvider create(AndroidProvider androidProvider,
      a_2<Context> contextProvider) {
    return new LooperProvider(androidProvider, contextProvider);
  }

  /**
   * Handlers built from this looper run their work on the main thread.
   */
  public static Looper provide(AndroidProvider instance, Context context) {
    return d_2.c(instance.getMainLooper(context));
  }
}
