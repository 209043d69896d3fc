/*
 * Supplies a new DefaultScopeProvider on each call, exposed only through the ScopeProvider
 * interface.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.base.scope.DefaultScopeProvider

internal abstract class ScopeProviderFactory {

    companion object {
        fun createScopeProvider(): ScopeProvider = DefaultScopeProvider()
    }
}
