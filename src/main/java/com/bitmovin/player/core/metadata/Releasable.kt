package com.bitmovin.player.core.metadata

/**
 * A service that stops its work and drops its listeners on release.
 */
internal interface Releasable {
    fun release()
}
