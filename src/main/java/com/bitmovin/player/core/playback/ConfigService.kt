package com.bitmovin.player.core.playback

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistOptions

/**
 * Settings that player components read: the player's config and the licence call's parameters.
 */
internal interface ConfigService {
    val playerConfig: PlayerConfig

    /** Where the licence call is sent. */
    val licenseUrl: String

    /** Time in seconds the licence call waits at most before it is sent. */
    val delaySeconds: Double

    /** Time out of the licence call in milliseconds. */
    val requestTimeout: Long

    val sdkVersion: String

    /** Where impression calls are sent. */
    val impressionUrl: String

    /** The player's platform, for example "android". */
    val platform: String

    /** First part of the impression call's type tag. */
    val tagPrefix: String

    /** The integration the player runs in, if any; added to the type tag. */
    val integration: String?

    /** The app's package name, sent as the licence call's domain. */
    fun getDomain(): String

    var playlistOptions: PlaylistOptions

    /** Device type and OS info joined by a colon. */
    val userAgent: String

    val timeoutSeconds: Double

    val seekTimeout: Double

    /** The time shift (negative, in seconds) a cast receiver's live window must reach for time shift to be offered. */
    val maxCastTimeShift: Double

    /** Seconds the playhead may lie before the live window's start before the DVR window counts as exceeded. */
    val dvrWindowTolerance: Double
}
