/*
 * Carries impression call fields for kotlinx serialization; enabled is Transient, so it is never
 * encoded and decodes as false.
 */
package com.bitmovin.player.core.impression

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal class ImpressionCallData(
    val version: String = "3.46.0",
    val domain: String,
    val key: String,
    val timestamp: Long? = null,
    val platform: String,
    val type: String,
    @Transient
    val enabled: Boolean = false,
) {
    companion object
}
