/*
 * Sums the width and height gaps: 1280x720 against 1920x1080 gives 640 + 360 = 1000.
 */
package com.bitmovin.player.core.media2

import kotlin.math.abs

internal fun Resolution.manhattanDistance(other: Resolution) =
    abs(this.width - other.width) + abs(this.height - other.height)
