package com.bitmovin.player.core.playback

import java.io.IOException

/**
 * Base of source errors; the message may be null. One subclass carries an optional IOException
 * cause, and the other carries only a message.
 */
internal sealed class SourceError constructor(val message: String?) {
    /**
     * Source error caused by an IO error.
     */
    class IoSourceError(
        message: String? = null,
        private val cause: IOException? = null,
    ) : SourceError(message)

    /**
     * Source error that carries only a message.
     */
    class MessageSourceError(message: String?) : SourceError(message)
}
