/*
 * Dagger factory that builds a LocalStartOffsetService from six dependencies: a session component,
 * a source provider, a scope provider, a time-shift provider, a position listener and a time-shift
 * source. The providers are stored unresolved. Each get() resolves them in that order and passes
 * the results through newInstance to the constructor, so every call yields a new service and the
 * factory keeps no instance.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.playback2.PositionListener;
import com.bitmovin.player.core.playback2.TimeShiftSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScopedComponentFactory implements Factory<LocalStartOffsetService> {
    private final Provider<SessionComponent> sessionComponent;
    private final Provider<SourceProvider> sourceProvider;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<TimeShiftProvider> timeShiftProvider;
    private final Provider<PositionListener> positionListener;
    private final Provider<TimeShiftSource> timeShiftSource;

    /**
     * Only stores the providers, so no dependency is resolved while the factory is built.
     */
    public ScopedComponentFactory(final Provider<SessionComponent> sessionComponent, final Provider<SourceProvider> sourceProvider,
                                  final Provider<ScopeProvider> scopeProvider, final Provider<TimeShiftProvider> timeShiftProvider,
                                  final Provider<PositionListener> positionListener, final Provider<TimeShiftSource> timeShiftSource) {
        this.sessionComponent = sessionComponent;
        this.sourceProvider = sourceProvider;
        this.scopeProvider = scopeProvider;
        this.timeShiftProvider = timeShiftProvider;
        this.positionListener = positionListener;
        this.timeShiftSource = timeShiftSource;
    }

    /**
     * Direct construction from already resolved values; the parameter order must match the
     * LocalStartOffsetService constructor, and nothing is checked before it is called.
     */
    public static LocalStartOffsetService newInstance(SessionComponent sessionComponent,
                                                      SourceProvider sourceProvider, ScopeProvider scopeProvider,
                                                      TimeShiftProvider timeShiftProvider, PositionListener positionListener,
                                                      TimeShiftSource timeShiftSource) {
        return new LocalStartOffsetService(sessionComponent, sourceProvider, scopeProvider,
                timeShiftProvider, positionListener, timeShiftSource);
    }

    /**
     * Wraps the six providers in a new factory without resolving them.
     */
    public static ScopedComponentFactory create(final Provider<SessionComponent> sessionComponent, final Provider<SourceProvider> sourceProvider,
                                                final Provider<ScopeProvider> scopeProvider, final Provider<TimeShiftProvider> timeShiftProvider,
                                                final Provider<PositionListener> positionListener, final Provider<TimeShiftSource> timeShiftSource) {
        return new ScopedComponentFactory(sessionComponent, sourceProvider, scopeProvider, timeShiftProvider, positionListener, timeShiftSource);
    }

    @Override
    public LocalStartOffsetService get() {
        // Arguments are evaluated left to right. A failure in any provider propagates out of
        // get(), and no service is built.
        return newInstance(sessionComponent.get(), sourceProvider.get(), scopeProvider.get(),
                timeShiftProvider.get(), positionListener.get(), timeShiftSource.get());
    }
}
