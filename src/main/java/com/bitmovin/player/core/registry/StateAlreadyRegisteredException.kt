/*
 * Runtime exception whose message says a state of this class and ID is already registered.
 */
package com.bitmovin.player.core.registry

import com.bitmovin.player.core.di.State

internal class StateAlreadyRegisteredException(state: State<*>, id: String?) : RuntimeException(
    "A state for ${state::class.simpleName} with ID $id is already registered.",
)
