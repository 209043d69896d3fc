/*
 * Supplies a Cast framework CastContext: each get() pulls a PlayerModule and a Context from their
 * providers and hands both to CastContextFactory.Companion.createCastContext through provide().
 */
package com.bitmovin.player.core.factory;

import android.content.Context;

import com.bitmovin.player.core.media2.PlayerModule;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CastContextProvider implements Factory<CastContext> {
  /**
   * Holds a provider of PlayerModule; it is called only when get() runs, not at construction.
   */
  private final Provider<PlayerModule> playerComponentProvider;

  private final Provider<Context> contextProvider;

  public CastContextProvider(Provider<PlayerModule> playerComponentProvider,
      Provider<Context> contextProvider) {
    this.playerComponentProvider = playerComponentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CastContext get() {
    return provide(playerComponentProvider.get(), contextProvider.get());
  }

  public static CastContextProvider create(Provider<PlayerModule> playerComponentProvider,
      Provider<Context> contextProvider) {
    return new CastContextProvider(playerComponentProvider, contextProvider);
  }

  /**
   * The result is passed through Preconditions.c before being returned, so whatever that call enforces on
   * the created value applies to every caller.
   */
  public static CastContext provide(PlayerModule playerComponent, Context context) {
    // A null from the factory fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(CastContextFactory.Companion.createCastContext(playerComponent, context));
  }
}
