package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback2.TimeShiftPlayback;
import uh.a_2;
import kg.b_2;
import kg.d_2;

/**
 * Combines a playback controller and a time-shift playback into the engine; both are fetched anew
 * on each get() call.
 */
public final class PlaybackEngineFactory implements b_2<PlaybackController2> {
    private final a_2<PlaybackController> controllerProvider;
    private final a_2<TimeShiftPlayback> eventBusProvider;

    public PlaybackEngineFactory(a_2<PlaybackController> controllerProvider, a_2<TimeShiftPlayback> eventBusProvider) {
        this.controllerProvider = controllerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public PlaybackController2 get() {
        // The controller provider is resolved before the time-shift provider, matching the
        // parameter order below.
        return providePlaybackEngine(this.controllerProvider.get(), this.eventBusProvider.get());
    }

    public static PlaybackEngineFactory create(a_2<PlaybackController> controllerProvider, a_2<TimeShiftPlayback> eventBusProvider) {
        return new PlaybackEngineFactory(controllerProvider, eventBusProvider);
    }

    /**
     * The parameter named eventBus is the time-shift playback; both values go to the state
     * companion and the result passes through d_2.c.
     */
    public static PlaybackController2 providePlaybackEngine(PlaybackController controller, TimeShiftPlayback eventBus) {
        return d_2.c(PlayerStateFactory.Companion.providePlaybackEngine(controller, eventBus));
    }
}
