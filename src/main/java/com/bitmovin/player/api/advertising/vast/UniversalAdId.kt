package com.bitmovin.player.api.advertising.vast

/** A creative's id in a registry shared across ad servers. */
data class UniversalAdId(val idRegistry: String?, val value: String?)
