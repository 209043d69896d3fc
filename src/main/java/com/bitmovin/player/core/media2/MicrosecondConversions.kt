@file:JvmName("MicrosecondConversions")

package com.bitmovin.player.core.media2

/** Seconds to whole microseconds, truncated toward zero. */
fun secondsToMicroseconds(seconds: Double): Long = (seconds * 1_000_000.0).toLong()

/** Microseconds to seconds. */
fun microsecondsToSeconds(micros: Long): Double = microsToSeconds(micros)

/** A duration in milliseconds to microseconds. */
fun durationToMicroseconds(durationMs: Long): Long = durationMs * 1000L
