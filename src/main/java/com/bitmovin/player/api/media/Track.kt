package com.bitmovin.player.api.media

/**
 * A track of a source (audio or subtitle), as it is offered to the user.
 */
interface Track {
    /** The label shown for the track; null when it has none. */
    val label: String?
}
