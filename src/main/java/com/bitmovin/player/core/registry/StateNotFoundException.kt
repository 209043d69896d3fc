/*
 * Runtime exception whose message says no state of the given class and ID is registered.
 */
package com.bitmovin.player.core.registry

import com.bitmovin.player.core.di.State

import kotlin.reflect.KClass

internal class StateNotFoundException(stateClass: KClass<out State<*>>, id: String?) : RuntimeException(
    "No state for ${stateClass.simpleName} with ID $id is registered.",
)
