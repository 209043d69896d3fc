package com.bitmovin.player.core.playback;

import ai.Continuation;
import com.bitmovin.player.core.di.SourceStore;
import com.bitmovin.player.core.playback2.WindowInformation;
import hi.Function1;
import vi.FlowCollector;
import xh.Unit;

/**
 * Runs a callback for window information updates taken from the source store.
 */
public final class PlaybackCollector {
    public static final Object collect(SourceStore sourceStore, Function1 block, Continuation $completion) {
        return collectInternal(sourceStore, block, $completion);
    }

    /**
     * Collects the window information flow after the two vi.c_2 wrappers; the callback runs once
     * per emitted value and its return is ignored.
     */
    private static final Object collectInternal(SourceStore sourceStore, final Function1<? super WindowInformation, Unit> block, Continuation<? super Unit> $completion) {
        Object result = vi.c_2.j(vi.c_2.f(sourceStore.getWindowInformation().asFlow()), 1).collect(new FlowCollector<WindowInformation>() {
            @Override
            public final Object emit(WindowInformation windowInformation, Continuation<? super Unit> $completion) {
                block.invoke(windowInformation);
                return Unit.INSTANCE;
            }
        }, $completion);
        // Passes the suspension marker through so the caller suspends; any other completion is
        // reported as Unit.
        return result == bi.b_2.c() ? result : Unit.INSTANCE;
    }
}
