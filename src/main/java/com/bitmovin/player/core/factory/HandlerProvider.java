package com.bitmovin.player.core.factory;

import android.os.Handler;
import android.os.Looper;

import kg.b_2;
import kg.d_2;
import uh.a_2;

/**
 * Supplies a Handler bound to the looper from the injected provider.
 */
public final class HandlerProvider implements b_2<Handler> {
  private final AndroidProvider androidProvider;

  private final a_2<Looper> looperProvider;

  public HandlerProvider(AndroidProvider androidProvider, a_2<Looper> looperProvider) {
    this.androidProvider = androidProvider;
    this.looperProvider = looperProvider;
  }

  @Override
  public Handler get() {
    return provide(androidProvider, looperProvider.get());
  }

  public static HandlerProvider create(AndroidProvider androidProvider,
      a_2<Looper> looperProvider) {
    return new HandlerProvider(androidProvider, looperProvider);
  }

  /**
   * Messages posted to the handler run on this looper's thread.
   */
  public static Handler provide(AndroidProvider instance, Looper looper) {
    return d_2.c(instance.createHandler(looper));
  }
}
