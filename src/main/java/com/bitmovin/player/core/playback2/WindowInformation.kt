package com.bitmovin.player.core.playback2

/**
 * What is known about a source's time window: a video-on-demand window carries a bandwidth
 * value, a live window none.
 */
sealed class WindowInformation

data class BandwidthValue(val bandwidthKbps: Long) : WindowInformation()

class LiveWindowInformation : WindowInformation()
