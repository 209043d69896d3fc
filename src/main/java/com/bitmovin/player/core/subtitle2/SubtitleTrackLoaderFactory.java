/*
 * Dagger factory that builds a SubtitleTrackListFactory from a PlayerConfig, a player id string, a
 * SourceProvider and a TrackLabelFormatter, all obtained from providers on each get.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.quality2.TrackLabelFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubtitleTrackLoaderFactory implements Factory<SubtitleTrackListFactory> {
  private final Provider<PlayerConfig> configProvider;
  private final Provider<String> playerIdProvider;
  private final Provider<SourceProvider> sessionProvider;
  private final Provider<TrackLabelFormatter> trackProvider;

  public SubtitleTrackLoaderFactory(
      Provider<PlayerConfig> configProvider,
      Provider<String> playerIdProvider,
      Provider<SourceProvider> sessionProvider,
      Provider<TrackLabelFormatter> trackProvider) {
    this.configProvider = configProvider;
    this.playerIdProvider = playerIdProvider;
    this.sessionProvider = sessionProvider;
    this.trackProvider = trackProvider;
  }

  /**
   * Builds the result from plain values in constructor order; get uses this method.
   */
  public static SubtitleTrackListFactory newInstance(
      PlayerConfig config,
      String playerId,
      SourceProvider session,
      TrackLabelFormatter trackFormatter) {
    return new SubtitleTrackListFactory(config, playerId, session, trackFormatter);
  }

  /**
   * Keeps the four providers for later use without calling them.
   */
  public static SubtitleTrackLoaderFactory create(
      Provider<PlayerConfig> configProvider,
      Provider<String> playerIdProvider,
      Provider<SourceProvider> sessionProvider,
      Provider<TrackLabelFormatter> trackProvider) {
    return new SubtitleTrackLoaderFactory(
        configProvider, playerIdProvider, sessionProvider, trackProvider);
  }

  @Override
  public SubtitleTrackListFactory get() {
    // Every get calls the four providers again and returns a new SubtitleTrackListFactory.
    return newInstance(
        configProvider.get(), playerIdProvider.get(), sessionProvider.get(), trackProvider.get());
  }
}
