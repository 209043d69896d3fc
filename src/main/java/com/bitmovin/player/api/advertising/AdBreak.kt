package com.bitmovin.player.api.advertising

/** A group of ads played together at one point of the content. */
interface AdBreak : AdConfig {
    val ads: List<Ad>?
}
