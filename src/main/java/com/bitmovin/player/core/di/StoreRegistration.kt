/*
 * Key for the state map: a state's runtime class plus its optional id; data-class equality makes
 * two equal pairs the same key.
 */
package com.bitmovin.player.core.di

import kotlin.reflect.KClass

internal data class StoreRegistration(
    val stateClass: KClass<out State<*>>,
    val storeId: String?,
)
