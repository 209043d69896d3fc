package com.bitmovin.player.core.advertising

import mo.b_2
import mo.c_2

/**
 * Created once, on the first call, and shared by every caller.
 */
private val adPlayerLogger by lazy { c_2.i(ImaAdPlayer::class.java) }

fun getLogger(): b_2 {
    return adPlayerLogger
}
