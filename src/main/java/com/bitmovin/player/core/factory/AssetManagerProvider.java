/*
 * Supplies an AssetManager by passing a Context, taken fresh from its provider on each get(), to
 * AndroidProvider.getAssets.
 */
package com.bitmovin.player.core.factory;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssetManagerProvider implements Factory<AssetManager> {
  private final AndroidProvider androidProvider;

  private final Provider<Context> contextProvider;

  public AssetManagerProvider(AndroidProvider androidProvider, Provider<Context> contextProvider) {
    this.androidProvider = androidProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return provide(androidProvider, contextProvider.get());
  }

  public static AssetManagerProvider create(AndroidProvider androidProvider,
      Provider<Context> contextProvider) {
    return new AssetManagerProvider(androidProvider, contextProvider);
  }

  public static AssetManager provide(AndroidProvider instance, Context context) {
    // checkNotNullFromProvides turns a null from getAssets into a NullPointerException here, so
    // null never reaches the code that injected it.
    return Preconditions.checkNotNullFromProvides(instance.getAssets(context));
  }
}
