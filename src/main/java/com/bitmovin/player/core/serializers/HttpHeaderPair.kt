package com.bitmovin.player.core.serializers

import kotlinx.serialization.SerializationException

/** The header as a name-value pair for a header map; a header without name or value is refused. */
internal fun HttpHeader.toPair(): Pair<String, String> =
    (name ?: throw SerializationException("HTTP header without a name")) to
        (value ?: throw SerializationException("HTTP header $name without a value"))
