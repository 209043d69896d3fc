package com.bitmovin.player.core.offlinepersistence

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A surrogate wrapper to persist the parceled [OfflineContentCallbacks] together with [OfflineContent].
 *
 * Note: The data is an opaque by-product from parceling.
 */
@Serializable
@SerialName("com.bitmovin.player.offline.persistence.ParceledOfflineContentCallbacks")
@JvmInline
public value class ParceledOfflineContentCallbacks private constructor(
    val data: ByteArray,
) {
    /**
     * The private constructor leaves wrap as the only way to build an instance from outside, and
     * JvmStatic exposes it as a static method to Java callers.
     */
    public companion object {
        @JvmStatic
        public fun wrap(data: ByteArray): ParceledOfflineContentCallbacks = ParceledOfflineContentCallbacks(data)
    }
}
