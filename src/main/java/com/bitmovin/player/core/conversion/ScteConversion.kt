package com.bitmovin.player.core.conversion

import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.bitmovin.player.core.media2.microsToSeconds
import com.bitmovin.player.core.metadata.ScteTag

/** One attribute: a key with a quoted value (which may hold commas), else the text up to a comma. */
private val ATTRIBUTE = Regex("[^,]*=\"[^\"]*\"|[^,]+")

/**
 * The SCTE tag as metadata at its time (seconds): one [ScteMessage] per attribute, the key before
 * the first `=` and the value after it without quotes (null when there is no `=`).
 */
internal fun convertScteTagToScteMetadata(tag: ScteTag): Metadata = Metadata(
    ATTRIBUTE.findAll(tag.value).map { attribute ->
        val parts = attribute.value.split("=", limit = 2)
        ScteMessage(parts[0], parts.getOrNull(1)?.trim('"'))
    }.toList(),
    microsToSeconds(tag.timeUs),
)
