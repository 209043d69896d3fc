/*
 * Supplies a newly constructed BaseUrlExclusionList on each get(), so callers do not share one
 * list through this factory; create() returns a single shared factory instance.
 */
package com.bitmovin.player.core.factory;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerServiceProvider implements Factory<BaseUrlExclusionList> {
  @Override
  public BaseUrlExclusionList get() {
    return provide();
  }

  public static PlayerServiceProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlExclusionList provide() {
    return Preconditions.checkNotNullFromProvides(new BaseUrlExclusionList());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on first access to InstanceHolder.
     */
    private static final PlayerServiceProvider INSTANCE = new PlayerServiceProvider();
  }
}
