/*
 * Dagger factory that builds a SeekController from a session component, a source provider and a
 * time-shift playback. The providers are stored at construction and resolved only in get(), so
 * nothing is looked up before the first request.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.playback2.TimeShiftPlayback;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory2 implements Factory<SeekController> {
    private final Provider<SessionComponent> sessionComponent;
    private final Provider<SourceProvider> sourceProvider;
    private final Provider<TimeShiftPlayback> timeShiftPlayback;

    /**
     * Stores the providers without calling them, so resolution waits until get().
     */
    public ComponentFactory2(final Provider<SessionComponent> sessionComponent, final Provider<SourceProvider> sourceProvider,
                             final Provider<TimeShiftPlayback> timeShiftPlayback) {
        this.sessionComponent = sessionComponent;
        this.sourceProvider = sourceProvider;
        this.timeShiftPlayback = timeShiftPlayback;
    }

    /**
     * get() uses this, and callers can also use it when the three dependencies are already at
     * hand; the parameter order follows the SeekController constructor.
     */
    public static SeekController newInstance(SessionComponent sessionComponent, SourceProvider sourceProvider,
                                             TimeShiftPlayback timeShiftPlayback) {
        return new SeekController(sessionComponent, sourceProvider, timeShiftPlayback);
    }

    public static ComponentFactory2 create(final Provider<SessionComponent> sessionComponent,
                                           final Provider<SourceProvider> sourceProvider,
                                           final Provider<TimeShiftPlayback> timeShiftPlayback) {
        return new ComponentFactory2(sessionComponent, sourceProvider, timeShiftPlayback);
    }

    @Override
    public SeekController get() {
        // Resolves the providers left to right, session component first, and builds a new
        // SeekController on every call.
        return newInstance(sessionComponent.get(), sourceProvider.get(), timeShiftPlayback.get());
    }
}
