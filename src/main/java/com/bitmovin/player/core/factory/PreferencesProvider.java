/*
 * Supplies SharedPreferences obtained from AndroidProvider.getSharedPreferences for a Context, and
 * fails with a NullPointerException if that call returns null.
 */
package com.bitmovin.player.core.factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory<SharedPreferences> {
  /**
   * Held from construction and shared by every get(); only the Context is resolved again on each
   * call.
   */
  private final AndroidProvider androidProvider;

  private final Provider<Context> contextProvider;

  public PreferencesProvider(AndroidProvider androidProvider, Provider<Context> contextProvider) {
    this.androidProvider = androidProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provide(androidProvider, contextProvider.get());
  }

  /**
   * Both arguments are stored as given; nothing is resolved until get() is called.
   */
  public static PreferencesProvider create(AndroidProvider androidProvider,
      Provider<Context> contextProvider) {
    return new PreferencesProvider(androidProvider, contextProvider);
  }

  /**
   * The context comes from the provider on each call, and the result passes through Preconditions.c.
   */
  public static SharedPreferences provide(AndroidProvider instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getSharedPreferences(context));
  }
}
