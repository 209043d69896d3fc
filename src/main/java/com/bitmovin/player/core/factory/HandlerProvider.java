/*
 * Supplies an Android Handler built by AndroidProvider.createHandler for the Looper that its
 * provider yields on each get().
 */
package com.bitmovin.player.core.factory;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerProvider implements Factory<Handler> {
  private final AndroidProvider androidProvider;

  private final Provider<Looper> looperProvider;

  public HandlerProvider(AndroidProvider androidProvider, Provider<Looper> looperProvider) {
    this.androidProvider = androidProvider;
    this.looperProvider = looperProvider;
  }

  @Override
  public Handler get() {
    // The Looper is fetched before provide() runs, so the Handler is bound to whichever Looper
    // that provider returns at that moment.
    return provide(androidProvider, looperProvider.get());
  }

  public static HandlerProvider create(AndroidProvider androidProvider,
      Provider<Looper> looperProvider) {
    return new HandlerProvider(androidProvider, looperProvider);
  }

  public static Handler provide(AndroidProvider instance, Looper looper) {
    // A null from createHandler throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createHandler(looper));
  }
}
