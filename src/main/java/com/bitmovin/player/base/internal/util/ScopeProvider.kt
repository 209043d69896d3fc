package com.bitmovin.player.base.internal.util

import kotlinx.coroutines.CoroutineScope

/**
 * Makes the coroutine scopes that player components run their work in.
 */
interface ScopeProvider {
    /** A new scope; [name] becomes its coroutine name when given. */
    fun createScope(name: String? = null): CoroutineScope

    val dispatcherProvider: DispatcherProvider
}
