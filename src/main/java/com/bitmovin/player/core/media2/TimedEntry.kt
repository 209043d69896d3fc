/*
 * Holds a value with start and end times; equality compares all three.
 */
package com.bitmovin.player.core.media2

internal data class TimedEntry<T>(val value: T, val start: Long, val end: Long)
