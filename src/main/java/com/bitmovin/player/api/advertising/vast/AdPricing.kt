package com.bitmovin.player.api.advertising.vast

/** The price of a VAST ad: its model (CPM, CPC, ...), currency and value. */
data class AdPricing(val model: String?, val currency: String?, val value: String?)
