package com.bitmovin.player.core.factory;

import android.content.Context;
import android.content.SharedPreferences;

import kg.b_2;
import kg.d_2;
import uh.a_2;

/**
 * Supplies SharedPreferences for the context through the Android helper.
 */
public final class PreferencesProvider implements b_2<SharedPreferences> {
  private final AndroidProvider androidProvider;

  private final a_2<Context> contextProvider;

  public PreferencesProvider(AndroidProvider androidProvider, a_2<Context> contextProvider) {
    this.androidProvider = androidProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provide(androidProvider, contextProvider.get());
  }

  public static PreferencesProvider create(AndroidProvider androidProvider,
      a_2<Context> contextProvider) {
    return new PreferencesProvider(androidProvider, contextProvider);
  }

  /**
   * The context comes from the provider on each call, and the result passes through d_2.c.
   */
  public static SharedPreferences provide(AndroidProvider instance, Context context) {
    return d_2.c(instance.getSharedPreferences(context));
  }
}
