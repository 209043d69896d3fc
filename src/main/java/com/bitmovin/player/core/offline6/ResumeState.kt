package com.bitmovin.player.core.offline6

/**
 * A pause or resume request of the download manager that waits for the manager's callback.
 */
internal enum class ResumeState {
    None,
    Paused,
    Resumed,
}
