package com.bitmovin.player.core.factory;

import android.content.Context;

import com.bitmovin.player.core.media2.PlayerModule;

import com.google.android.gms.cast.framework.CastContext;

import kg.b_2;
import kg.d_2;
import uh.a_2;

/**
 * Supplies the cast framework context for the given module and Android context.
 */
public final class CastContextProvider implements b_2<CastContext> {
  private final a_2<PlayerModule> playerComponentProvider;

  private final a_2<Context> contextProvider;

  public CastContextProvider(a_2<PlayerModule> playerComponentProvider,
      a_2<Context> contextProvider) {
    this.playerComponentProvider = playerComponentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CastContext get() {
    return provide(playerComponentProvider.get(), contextProvider.get());
  }

  public static CastContextProvider create(a_2<PlayerModule> playerComponentProvider,
      a_2<Context> contextProvider) {
    return new CastContextProvider(playerComponentProvider, contextProvider);
  }

  /**
   * The result is passed through d_2.c before being returned, so whatever that call enforces on
   * the created value applies to every caller.
   */
  public static CastContext provide(PlayerModule playerComponent, Context context) {
    return d_2.c(CastContextFactory.Companion.create(playerComponent, context));
  }
}
