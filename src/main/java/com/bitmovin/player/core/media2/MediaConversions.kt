package com.bitmovin.player.core.media2

import android.net.Uri

/** Microseconds to seconds. */
fun microsToSeconds(micros: Long): Double = micros.toDouble() / 1000000.00

/** The string parsed as a [Uri]. */
fun String.toUri(): Uri = Uri.parse(this)
