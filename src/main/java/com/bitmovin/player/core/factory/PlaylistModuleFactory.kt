package com.bitmovin.player.core.factory

import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor
import com.bitmovin.player.core.cast.CastPlaybackController
import com.bitmovin.player.core.cast.CastPlaybackSink
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.playback.CastPlayerFacade
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.CurrentTimeProvider
import com.bitmovin.player.core.subtitle2.RemoteSelectedSubtitleTrackProcessor

/**
 * The playlist's cast module for a player without cast: there is no remote playback, so the
 * remote controller, the remote time and the cast playback sink give nothing (the graph's slots for
 * them are nullable).
 */
internal class PlaylistModuleFactory {
    fun playbackController(): PlaybackController2? = null

    fun currentTimeProvider(): CurrentTimeProvider? = null

    fun castPlaybackSink(): CastPlaybackSink? = null

    fun remoteSelectedSubtitleTrackProcessor(): RemoteSelectedSubtitleTrackProcessor? = null

    fun castSourceLoader(): CastSourceLoader? = null

    fun castPlaybackController(): CastPlaybackController? = null

    fun castPlayerFacade(): CastPlayerFacade? = null

    fun remoteSelectedAudioTrackProcessor(): RemoteSelectedAudioTrackProcessor? = null
}
