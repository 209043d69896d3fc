/*
 * Looks up states in the registration map by exact class and id, and routes each action kind:
 * playback and player actions to the id-less PlaybackState and PlayerState, source actions to the
 * SourceStore keyed by the action's sourceId.
 */
package com.bitmovin.player.core.di

import kotlin.reflect.KClass

internal fun <T : State<*>> Map<StoreRegistration, State<*>>.findState(
    stateClass: KClass<T>,
    storeId: String?,
): T? {
    @Suppress("UNCHECKED_CAST")
    return findStateOrNull(stateClass, storeId) as? T
}

/**
 * The key holds the runtime class given at registration, so a state is found only under its exact
 * class.
 */
private fun Map<StoreRegistration, State<*>>.findStateOrNull(
    stateClass: KClass<out State<*>>,
    storeId: String?,
) = get(StoreRegistration(stateClass, storeId))

internal fun applyPlaybackAction(store: ComponentRegistry, action: PlaybackAction) {
    store.routePlaybackAction(action)
}

internal fun applyPlayerAction(store: ComponentRegistry, action: SetAction) {
    store.routePlayerAction(action)
}

internal fun applySourceAction(store: ComponentRegistry, action: SourceAction) {
    store.routeSourceAction(action)
}

private fun ComponentRegistry.routePlaybackAction(action: PlaybackAction) {
    resolveOptional(PlaybackState::class, null)?.reduce(action)
}

private fun ComponentRegistry.routePlayerAction(action: SetAction) {
    resolveOptional(PlayerState::class, null)?.dispatch(action)
}

private fun ComponentRegistry.routeSourceAction(action: SourceAction) {
    val sourceId = action.sourceId
    // If no source state is registered under this id, the action is dropped without error.
    resolveOptional(SourceStore::class, sourceId)?.dispatch(action)
}
