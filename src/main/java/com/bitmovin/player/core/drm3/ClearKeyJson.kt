package com.bitmovin.player.core.drm3

import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.core.media2.toJwk
import com.bitmovin.player.core.scheduling2.SchedulerProvider
import com.google.android.exoplayer2.drm.ExoMediaDrm
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Creates a JSON object for a [ClearKeyConfig] using a predefined placeholder.
 *
 * e.g:
 * ```
 * {
 *     "type":"temporary",
 *     "keys":[
 *         {
 *             "k":"<key>",
 *             "kty":"oct",
 *             "kid":"{{BIT-PLACEHOLDER}}"
 *         }
 *     ]
 * }
 * ```
 *
 * @receiver The config to generate the json from.
 * @param keyId A placeholder value for the key id to be set on the output JSON
 * @return A [JsonObject] for the clear key config.
 */
internal fun ClearKeyConfig.createLicenseJson(keyId: String): JsonObject = buildJsonObject {
    // Marks the license as a temporary ClearKey session.
    put("type", "temporary")

    putJsonArray("keys") {
        // Every key entry gets the same key ID, so with several entries they all share the one ID
        // taken from the request.
        entries.forEach { keyConfig ->
            add(keyConfig.toJwk(keyId))
        }
    }
}

/**
 * Extracts the key_ids from a [ExoMediaDrm.KeyRequest].
 * The current assumption is that ClearKey only supports one key ID per config
 * so this will parse the request for one.
 *
 * @return The key id.
 */
internal fun ExoMediaDrm.KeyRequest.extractKeyIds(): String {
    // Returns a JSON parser, despite the name, which is used to decode the request body.
    val json = SchedulerProvider.instance.primaryScheduler()
    // The request data is read as UTF-8 JSON text; malformed JSON throws here.
    val requestJson = json.parseToJsonElement(data.toString(Charsets.UTF_8))

    if (requestJson is JsonObject && requestJson.containsKey("kids")) {
        // Only the first entry in "kids" is used; an empty array throws instead of returning.
        return (requestJson["kids"] as JsonArray)[0].jsonPrimitive.content
    }
    // A request without "kids" yields an empty key ID, so the placeholder is replaced with
    // nothing.
    return ""
}
