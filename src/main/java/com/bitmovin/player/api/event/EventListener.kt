package com.bitmovin.player.api.event

/**
 * Receives events of one type; a Java method reference fits it.
 */
fun interface EventListener<E> {
    fun onEvent(event: E)
}
