/*
 * Creates named coroutine scopes that run on the main dispatcher of the provider's own
 * DefaultDispatcherProvider, which it also exposes to callers.
 */
package com.bitmovin.player.base.scope;

import com.bitmovin.player.base.internal.util.DispatcherProvider;
import com.bitmovin.player.base.internal.util.ScopeProvider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultScopeProvider implements ScopeProvider {

    private final DispatcherProvider dispatcherProvider = new DefaultDispatcherProvider();

    @Override
    public CoroutineScope createScope(String name) {
        // Every scope made here shares one main dispatcher; a null name gives an unnamed scope.
        return ScopeFactory.createScope(getDispatcherProvider().getMainDispatcher(), name);
    }

    @Override
    public DispatcherProvider getDispatcherProvider() {
        return this.dispatcherProvider;
    }
}
