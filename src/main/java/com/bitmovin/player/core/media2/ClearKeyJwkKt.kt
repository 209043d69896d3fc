/*
 * Builds an oct-type JSON Web Key from a ClearKey entry, with the hex key and the optional hex key
 * ID re-encoded as URL-safe, unpadded Base64.
 */
package com.bitmovin.player.core.media2

import com.bitmovin.player.api.drm.ClearKeyConfigEntry

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Returns the JWK JSON object for a single ClearKey configuration entry.
 */
internal fun ClearKeyConfigEntry.toJwk(missingKidPlaceholder: String): JsonObject = buildJsonObject {
    val kid = kidBase64
    put("kty", "oct")
    // A null kid is replaced by the caller's placeholder, so the kid field is always written.
    put("kid", kid ?: missingKidPlaceholder)
    put("k", keyBase64)
}

internal val ClearKeyConfigEntry.keyBase64: String
    get() = key.padHex().hexToBytes().toBase64()

internal val ClearKeyConfigEntry.kidBase64: String?
    get() = kid?.padHex()?.hexToBytes()?.toBase64()
