/*
 * Supplies a Looper by asking AndroidProvider.getMainLooper for one, passing a Context taken from
 * its provider on each get().
 */
package com.bitmovin.player.core.factory;

import android.content.Context;
import android.os.Looper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LooperProvider implements Factory<Looper> {
  private final AndroidProvider androidProvider;

  private final Provider<Context> contextProvider;

  public LooperProvider(AndroidProvider androidProvider, Provider<Context> contextProvider) {
    this.androidProvider = androidProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Looper get() {
    return provide(androidProvider, contextProvider.get());
  }

  public static LooperProvider create(AndroidProvider androidProvider,
      Provider<Context> contextProvider) {
    return new LooperProvider(androidProvider, contextProvider);
  }

  public static Looper provide(AndroidProvider instance, Context context) {
    // checkNotNullFromProvides rejects a null Looper with a NullPointerException, so a null from
    // getMainLooper stops here instead of reaching the code that injected it.
    return Preconditions.checkNotNullFromProvides(instance.getMainLooper(context));
  }
}
