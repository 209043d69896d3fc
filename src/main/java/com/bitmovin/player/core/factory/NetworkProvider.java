/*
 * Supplies a RemoteSelectedSubtitleTrackProcessor by calling
 * remoteSelectedSubtitleTrackProcessor() on the stored PlaylistModuleFactory each time get() runs.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.subtitle2.RemoteSelectedSubtitleTrackProcessor;

import dagger.internal.Factory;

public final class NetworkProvider implements Factory<RemoteSelectedSubtitleTrackProcessor> {
  private final PlaylistModuleFactory module;

  public NetworkProvider(PlaylistModuleFactory module) {
    this.module = module;
  }

  @Override
  public RemoteSelectedSubtitleTrackProcessor get() {
    return provide(module);
  }

  public static NetworkProvider create(PlaylistModuleFactory module) {
    return new NetworkProvider(module);
  }

  public static RemoteSelectedSubtitleTrackProcessor provide(PlaylistModuleFactory instance) {
    // The module's result is returned as it is, with no null check or caching added by this
    // factory.
    return instance.remoteSelectedSubtitleTrackProcessor();
  }
}
