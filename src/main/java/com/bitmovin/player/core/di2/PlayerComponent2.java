/*
 * Declares the player-level component, which exposes a Player and a factory for playlist
 * components; its nested PlayerFactory builds one from a Context, PlayerConfig, LicenseKeyHolder
 * and ExoPlayerConfig.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

public interface PlayerComponent2 {

  Player getPlayer();

  PlaylistComponent.PlaylistFactory getPlaylistFactory();

  interface PlayerFactory {
    PlayerComponent2 create(Context context,
                            PlayerConfig playerConfig,
                            LicenseKeyHolder licenseKeyHolder,
                            ExoPlayerConfig dependency
    );
  }

}
