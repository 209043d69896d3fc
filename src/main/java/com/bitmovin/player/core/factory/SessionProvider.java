/*
 * Supplies a PlaybackController2 built by PlaybackServiceFactory.Companion.createPlaybackService
 * from a CastPlayer and a TimeShiftPlayback, and rejects a null result with a
 * NullPointerException.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.playback.CastPlayer;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback2.TimeShiftPlayback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionProvider implements Factory<PlaybackController2> {
  private final Provider<CastPlayer> castPlayerProvider;

  /**
   * The constructor only stores both providers, so building this factory calls neither of them.
   */
  private final Provider<TimeShiftPlayback> timeShiftPlaybackProvider;

  public SessionProvider(Provider<CastPlayer> castPlayerProvider,
      Provider<TimeShiftPlayback> timeShiftPlaybackProvider) {
    this.castPlayerProvider = castPlayerProvider;
    this.timeShiftPlaybackProvider = timeShiftPlaybackProvider;
  }

  @Override
  public PlaybackController2 get() {
    // The CastPlayer provider is called before the TimeShiftPlayback one, because Java evaluates
    // arguments from left to right.
    return provide(castPlayerProvider.get(), timeShiftPlaybackProvider.get());
  }

  public static SessionProvider create(Provider<CastPlayer> castPlayerProvider,
      Provider<TimeShiftPlayback> timeShiftPlaybackProvider) {
    return new SessionProvider(castPlayerProvider, timeShiftPlaybackProvider);
  }

  public static PlaybackController2 provide(CastPlayer castPlayer,
      TimeShiftPlayback timeShiftPlayback) {
    // A fresh pair of dependencies is fetched on every get(), and the result passes through Preconditions.c.
    return Preconditions.checkNotNullFromProvides(PlaybackServiceFactory.Companion.createPlaybackService(castPlayer, timeShiftPlayback));
  }
}
