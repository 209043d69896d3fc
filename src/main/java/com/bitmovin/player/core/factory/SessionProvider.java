package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.playback.CastPlayer;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback2.TimeShiftPlayback;

import kg.b_2;
import kg.d_2;
import uh.a_2;

/**
 * Picks a PlaybackController2 built from the cast player and time-shift playback.
 */
public final class SessionProvider implements b_2<PlaybackController2> {
  private final a_2<CastPlayer> castPlayerProvider;

  private final a_2<TimeShiftPlayback> timeShiftPlaybackProvider;

  public SessionProvider(a_2<CastPlayer> castPlayerProvider,
      a_2<TimeShiftPlayback> timeShiftPlaybackProvider) {
    this.castPlayerProvider = castPlayerProvider;
    this.timeShiftPlaybackProvider = timeShiftPlaybackProvider;
  }

  @Override
  public PlaybackController2 get() {
    return provide(castPlayerProvider.get(), timeShiftPlaybackProvider.get());
  }

  public static SessionProvider create(a_2<CastPlayer> castPlayerProvider,
      a_2<TimeShiftPlayback> timeShiftPlaybackProvider) {
    return new SessionProvider(castPlayerProvider, timeShiftPlaybackProvider);
  }

  public static PlaybackController2 provide(CastPlayer castPlayer,
      TimeShiftPlayback timeShiftPlayback) {
    // A fresh pair of dependencies is fetched on every get(), and the result passes through d_2.c.
    return d_2.c(PlaybackServiceFactory.Companion.create(castPlayer, timeShiftPlayback));
  }
}
