@file:JvmName("TimeConversions")

package com.bitmovin.player.core.media2

/**
 * Seconds to whole milliseconds, truncated toward zero (the Kotlin form of
 * TimeConversionsKt.parseSeconds).
 */
fun parseSeconds(seconds: Double): Long = (seconds * 1000.0).toLong()

/** Seconds to whole milliseconds, in the extension form its callers use. */
@JvmName("parseSecondsOf")
fun Double.parseSeconds(): Long = parseSeconds(this)

/** Milliseconds to seconds (the Kotlin form of TimeConversionsKt.millisToSeconds). */
fun Long.millisToSeconds(): Double = this.toDouble() / 1000.0

/** Milliseconds to seconds, in the function form. */
@JvmName("millisToSecondsOf")
fun millisToSeconds(millis: Long): Double = millis.millisToSeconds()

/** Seconds to whole milliseconds, truncated toward zero. */
fun secondsToMillis(seconds: Double): Long = parseSeconds(seconds)

/** Seconds to whole milliseconds, truncated toward zero. */
@JvmName("toMillis")
fun Double.secondsToMillis(): Long = parseSeconds(this)
