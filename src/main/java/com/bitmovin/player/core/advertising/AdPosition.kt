/*
 * Converts an ad item's position string to a time in seconds: "post" gives defaultTime, "pre"
 * gives zero, a percentage scales defaultTime and a clock value is read as seconds, while an
 * unmatched format gives null.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.logging.InternalLogger
import java.util.regex.Matcher
import java.util.regex.Pattern

internal fun AdItem.toTime(defaultTime: Double?): Double? {
    val regex = "pre|post|[0-9]+%|([0-9]+:)?([0-9]+:)?[0-9]+(\\.[0-9]+)?"
    val pattern: Pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
    val matcher: Matcher = pattern.matcher(position)

    if (!matcher.matches()) {
        InternalLogger.warning("The format of the position string is not supported for conversion to a time")
        return null
    }

    if (position.startsWith("post", ignoreCase = true)) {
        return defaultTime
    } else if (position.startsWith("pre", ignoreCase = true)) {
        return 0.0
    }

    // Each colon part multiplies the running total by 60 before adding itself, so "1:02:30" folds
    // to (1*60+2)*60+30 = 3750.0.
    return if (!position.contains("%")) {
        position
            .split(":")
            .takeLast(3)
            .fold(0.0) { time, component -> time * 60 + component.toDouble() }
    } else {
        val percentage = position
            .dropLast(1)
            .toDouble()
            .coerceIn(0.0, 100.0)
        val factor = percentage / 100
        // A zero percentage gives 0.0 even when defaultTime is null, while for example "50%" with
        // defaultTime 120.0 gives 60.0.
        if (factor != 0.0) defaultTime?.times(factor) else 0.0
    }
}
