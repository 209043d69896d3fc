/*
 * Bundles three coroutine dispatchers: a default one, one for I/O and one for the main thread.
 * ScopeProvider exposes it next to the scopes it makes.
 */
package com.bitmovin.player.base.internal.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The coroutine dispatchers the player uses.
 */
interface DispatcherProvider {
    val defaultDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
    val mainDispatcher: MainCoroutineDispatcher
}
