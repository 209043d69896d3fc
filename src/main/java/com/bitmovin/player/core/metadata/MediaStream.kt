/*
 * Pairs player metadata with a type string; equality compares both.
 */
package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.metadata.Metadata

internal data class MediaStream(val metadata: Metadata, val type: String)
