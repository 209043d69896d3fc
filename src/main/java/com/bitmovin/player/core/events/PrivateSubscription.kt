/*
 * Pairs a private-event action with a removeAfterExecution flag, off by default.
 */
package com.bitmovin.player.core.events

internal data class PrivateSubscription<E : PrivateEvent>(
    val action: (E) -> Unit,
    val removeAfterExecution: Boolean = false
)
