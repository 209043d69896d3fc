package com.bitmovin.player.event

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.events.PrivateEvent
import com.bitmovin.player.casting.PlayerState as RemotePlayerState

/**
 * Events the remote (cast) player sends to the local player's components.
 */
internal sealed class PrivateCastEvent : PrivateEvent() {
    /** The remote player's current state. */
    class PlayerState(val playerState: RemotePlayerState) : PrivateCastEvent()

    /** The cast session is about to stop. */
    class CastStopping : PrivateCastEvent()

    class GetAvailableAudio(val audio: Array<AudioTrack>) : PrivateCastEvent()

    class GetAvailableSubtitles(val subtitles: Array<SubtitleTrack>) : PrivateCastEvent()

    class GetAvailableAudioQualities(val audioQualities: Array<AudioQuality?>) : PrivateCastEvent()

    class GetAvailableVideoQualities(val videoQualities: Array<VideoQuality?>) : PrivateCastEvent()

    class RemoteAudioQualityChanged(val oldQualityId: String?, val newQualityId: String?) : PrivateCastEvent()

    class RemoteVideoQualityChanged(val oldQualityId: String?, val newQualityId: String?) : PrivateCastEvent()
}
