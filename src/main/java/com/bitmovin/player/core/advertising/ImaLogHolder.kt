package com.bitmovin.player.core.advertising

internal object ImaLogHolder {
    private val logger by lazy { mo.c_2.j("ImaAdBuilder") }
}
