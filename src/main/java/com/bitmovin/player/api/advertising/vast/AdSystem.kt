package com.bitmovin.player.api.advertising.vast

/** The ad server that returned a VAST ad, with its version if given. */
data class AdSystem(val name: String, val version: String?)
