/*
 * Fallback that always throws IllegalStateException instead of returning a byte count.
 */
package com.bitmovin.player.core.datasource

internal object OverallBytesToReadOverflow : () -> Int {
    override fun invoke(): Int {
        throw IllegalStateException("overallBytesToRead must be <= ${Int.MAX_VALUE}")
    }
}
