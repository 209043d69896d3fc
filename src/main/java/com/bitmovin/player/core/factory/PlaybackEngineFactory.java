/*
 * Combines a PlaybackController and a TimeShiftPlayback into a PlaybackController2. The two
 * providers are held from construction, and each get resolves both and hands them to the static
 * provide method. That method asks the player-state companion for the playback service and rejects
 * a null result.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback2.TimeShiftPlayback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaybackEngineFactory implements Factory<PlaybackController2> {
    private final Provider<PlaybackController> controllerProvider;
    private final Provider<TimeShiftPlayback> eventBusProvider;

    public PlaybackEngineFactory(Provider<PlaybackController> controllerProvider, Provider<TimeShiftPlayback> eventBusProvider) {
        this.controllerProvider = controllerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public PlaybackController2 get() {
        // The controller provider is queried before the time-shift provider, and both are resolved
        // again on every call because no result is stored.
        return providePlaybackEngine(this.controllerProvider.get(), this.eventBusProvider.get());
    }

    public static PlaybackEngineFactory create(Provider<PlaybackController> controllerProvider, Provider<TimeShiftPlayback> eventBusProvider) {
        return new PlaybackEngineFactory(controllerProvider, eventBusProvider);
    }

    /**
     * The parameter named eventBus is the time-shift playback; both values go to the state
     * companion and the result passes through Preconditions.c.
     */
    public static PlaybackController2 providePlaybackEngine(PlaybackController controller, TimeShiftPlayback eventBus) {
        return Preconditions.checkNotNullFromProvides(PlayerStateFactory.Companion.createPlaybackService(controller, eventBus));
    }
}
