package com.bitmovin.player.core.playback

import kotlinx.serialization.json.Json

/**
 * Reads and writes the JSON of the player's calls to its servers; keys it does not know are
 * skipped.
 */
internal val playerJson = Json { ignoreUnknownKeys = true }
