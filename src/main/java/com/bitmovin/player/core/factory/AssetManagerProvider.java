package com.bitmovin.player.core.factory;

import android.content.Context;
import android.content.res.AssetManager;

import kg.b_2;
import kg.d_2;
import uh.a_2;

/**
 * Supplies AssetManager from the given context through the Android helper.
 */
public final class AssetManagerProvider implements b_2<AssetManager> {
  private final AndroidProvider androidProvider;

  private final a_2<Context> contextProvider;

  public AssetManagerProvider(AndroidProvider androidProvider, a_2<Context> contextProvider) {
    this.androidProvider = androidProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return provide(androidProvider, contextProvider.get());
  }

  public static AssetManagerProvider create(AndroidProvider androidProvider,
      a_2<Context> contextProvider) {
    return new AssetManagerProvider(androidProvider, contextProvider);
  }

  /**
   * The context is fetched per call, so the asset manager follows whichever context the provider
   * currently returns.
   */
  public static AssetManager provide(AndroidProvider instance, Context context) {
    return d_2.c(instance.getAssets(context));
  }
}
