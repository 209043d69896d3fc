package com.bitmovin.player.api.advertising

/** An ad the player schedules and plays. */
interface Ad {
    val id: String?
    val isLinear: Boolean
    val width: Int
    val height: Int
    val mediaFileUrl: String?
    val clickThroughUrl: String?
    val data: AdData?
}
