package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.events.ListenerRegistry;
import com.bitmovin.player.core.playback.MediaSessionController;

/**
 * Per-source scope, created for one source of a playlist.
 */
public interface SourceComponent {

  MediaSessionController getSourceManager();

  /**
   * A new component is made for each source id passed in.
   */
  interface SourceComponentProvider {
    SourceComponent createSource(String sourceId, ListenerRegistry listenerRegistry);
  }

}
