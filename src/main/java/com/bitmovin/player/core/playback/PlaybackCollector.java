/*
 * Waits on a source store's window information flow for the first non-null value and hands it to a
 * callback, as a Kotlin suspend function called from Java with an explicit continuation.
 */
package com.bitmovin.player.core.playback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import com.bitmovin.player.core.di.SourceStore;
import com.bitmovin.player.core.playback2.WindowInformation;

public final class PlaybackCollector {
    /**
     * Delegates unchanged; $completion is the caller's continuation.
     */
    public static final Object collect(SourceStore sourceStore, Function1 block, Continuation $completion) {
        return collectInternal(sourceStore, block, $completion);
    }

    /**
     * Collects the window information flow after filterNotNull and take(1); the callback runs once
     * per emitted value and its return is ignored.
     */
    private static final Object collectInternal(SourceStore sourceStore, final Function1<? super WindowInformation, Unit> block, Continuation<? super Unit> $completion) {
        Object result = FlowKt.take(FlowKt.filterNotNull(sourceStore.getWindowInformation().asFlow()), 1).collect(new FlowCollector<WindowInformation>() {
            @Override
            public final Object emit(WindowInformation windowInformation, Continuation<? super Unit> $completion) {
                // Because of take(1) this runs at most once, and null values never reach it.
                block.invoke(windowInformation);
                return Unit.INSTANCE;
            }
        }, $completion);
        // If collection suspended, the COROUTINE_SUSPENDED marker is passed up so the caller
        // suspends too; otherwise collection has finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
