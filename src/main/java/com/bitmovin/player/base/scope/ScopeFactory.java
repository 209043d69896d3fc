/*
 * Builds a coroutine scope from a given dispatcher, a new supervisor job and an optional name.
 */
package com.bitmovin.player.base.scope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.SupervisorKt;

public final class ScopeFactory {
    public static final CoroutineScope createScope(CoroutineDispatcher dispatcher, String name) {
        return buildScope(dispatcher, name);
    }

    private static final CoroutineScope buildScope(CoroutineDispatcher dispatcher, String name) {
        // A SupervisorJob keeps one failing child from cancelling its siblings or the scope; null
        // means no parent job, so each scope is cancelled on its own.
        CoroutineContext context = dispatcher.plus(SupervisorKt.SupervisorJob(null));
        // With a null name, no CoroutineName is added.
        if (name != null) {
            context = context.plus(new CoroutineName(name));
        }
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
