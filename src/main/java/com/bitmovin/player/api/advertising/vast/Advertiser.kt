package com.bitmovin.player.api.advertising.vast

/** The advertiser of a VAST ad. */
data class Advertiser(val name: String?, val id: String?)
