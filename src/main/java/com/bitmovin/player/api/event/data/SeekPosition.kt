package com.bitmovin.player.api.event.data

import com.bitmovin.player.api.source.Source

/** A position: [time] seconds into [source]. */
data class SeekPosition(val source: Source, val time: Double)
