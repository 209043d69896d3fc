package com.bitmovin.player.api.offline

/**
 * Gives the cache key under which a downloaded resource is stored, from the resource's own id.
 */
fun interface ResourceIdentifierCallback {
    fun createIdentifier(id: String): String
}
