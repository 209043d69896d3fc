package com.bitmovin.player.casting.data.caf

/**
 * Source options sent to a cast receiver: whether its requests for segments and for the
 * manifest carry credentials (cookies, authorization headers).
 */
data class CafSourceOptions(
    val withCredentials: Boolean,
    val manifestWithCredentials: Boolean,
)
