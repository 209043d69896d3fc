/*
 * Declares a playlist-level component that exposes a source component provider, PlayerApi controls
 * and the SourceRegistry; its nested factory creates one for each PlaylistConfig.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.playback.PlayerApi;
import com.bitmovin.player.core.playback.SourceRegistry;

public interface PlaylistComponent {

  SourceComponent.SourceComponentProvider getFactory();
  PlayerApi getControls();
  SourceRegistry getStore();

  public interface PlaylistFactory {
    PlaylistComponent create(PlaylistConfig playlist);
  }

}
