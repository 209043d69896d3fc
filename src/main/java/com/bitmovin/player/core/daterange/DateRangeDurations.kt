package com.bitmovin.player.core.daterange

internal object DateRangeDurations {
    /**
     * A DURATION attribute wins; else END-DATE minus START-DATE; else none, in seconds.
     */
    fun calculate(durationAttribute: Double?, startDate: Double, endDate: Double?): Double? =
        durationAttribute ?: endDate?.let { it - startDate }
}
