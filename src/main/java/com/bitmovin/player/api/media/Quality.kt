package com.bitmovin.player.api.media

/**
 * A quality of a source (audio or video), as it is offered to the user.
 */
interface Quality {
    /** The quality's id; "auto" for automatic selection. */
    val id: String

    /** The label shown for the quality; null when it has none. */
    val label: String?
}
