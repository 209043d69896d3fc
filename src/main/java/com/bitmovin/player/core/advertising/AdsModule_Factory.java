/*
 * Dagger factory that builds AdPlaybackManager from ten injected dependencies, covering coroutine
 * scopes, the Android context, the session component, events, config, time shift, playback
 * control, ad event sending, the ad view holder and ad item management. The constructor and the
 * static create only store providers. Each get call resolves every provider and passes the values
 * to the static newInstance, which calls the AdPlaybackManager constructor in the same order. The
 * three parameter lists must stay in step with that constructor.
 */
package com.bitmovin.player.core.advertising;

import android.content.Context;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback2.TimeShiftPlayback;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only providers, so each get builds a new AdPlaybackManager, while whether the dependencies
 * themselves are shared depends on their bindings.
 */
public final class AdsModule_Factory implements Factory<AdPlaybackManager> {
    private final Provider<AdItemManager> adItemManagerProvider;
    private final Provider<AdPlaybackEventSender> adPlaybackEventSenderProvider;
    private final Provider<AdViewGroupHolder> adViewGroupHolderProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ConfigService> configServiceProvider;
    private final Provider<EventEmitter2> eventEmitterProvider;
    private final Provider<PlaybackController2> playbackControllerProvider;
    private final Provider<TimeShiftPlayback> timeShiftPlaybackProvider;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<SessionComponent> sessionComponentProvider;

    /**
     * Takes the providers in AdPlaybackManager's argument order, scope provider first and ad item
     * manager last, which differs from the order the fields are declared. It calls no provider,
     * and nothing is checked for null.
     */
    public AdsModule_Factory(Provider<ScopeProvider> scopeProvider, Provider<Context> contextProvider, Provider<SessionComponent> sessionComponentProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<ConfigService> configServiceProvider, Provider<TimeShiftPlayback> timeShiftPlaybackProvider, Provider<PlaybackController2> playbackControllerProvider, Provider<AdPlaybackEventSender> adPlaybackEventSenderProvider, Provider<AdViewGroupHolder> adViewGroupHolderProvider, Provider<AdItemManager> adItemManagerProvider) {
        this.scopeProvider = scopeProvider;
        this.contextProvider = contextProvider;
        this.sessionComponentProvider = sessionComponentProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.timeShiftPlaybackProvider = timeShiftPlaybackProvider;
        this.playbackControllerProvider = playbackControllerProvider;
        this.adPlaybackEventSenderProvider = adPlaybackEventSenderProvider;
        this.adViewGroupHolderProvider = adViewGroupHolderProvider;
        this.adItemManagerProvider = adItemManagerProvider;
    }

    /**
     * Calls each provider once, left to right in the listed order, so any side effects of creating
     * dependencies happen in that order, and then builds the manager through newInstance. A null
     * provider fails here with a NullPointerException.
     */
    @Override
    public AdPlaybackManager get() {
        return newInstance(this.scopeProvider.get(), this.contextProvider.get(), this.sessionComponentProvider.get(), this.eventEmitterProvider.get(), this.configServiceProvider.get(), this.timeShiftPlaybackProvider.get(), this.playbackControllerProvider.get(), this.adPlaybackEventSenderProvider.get(), this.adViewGroupHolderProvider.get(), this.adItemManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same ten providers in the same order and
     * nothing fetched.
     */
    public static AdsModule_Factory create(Provider<ScopeProvider> scopeProvider, Provider<Context> contextProvider, Provider<SessionComponent> sessionComponentProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<ConfigService> configServiceProvider, Provider<TimeShiftPlayback> timeShiftPlaybackProvider, Provider<PlaybackController2> playbackControllerProvider, Provider<AdPlaybackEventSender> adPlaybackEventSenderProvider, Provider<AdViewGroupHolder> adViewGroupHolderProvider, Provider<AdItemManager> adItemManagerProvider) {
        return new AdsModule_Factory(scopeProvider, contextProvider, sessionComponentProvider, eventEmitterProvider, configServiceProvider, timeShiftPlaybackProvider, playbackControllerProvider, adPlaybackEventSenderProvider, adViewGroupHolderProvider, adItemManagerProvider);
    }

    /**
     * Builds an AdPlaybackManager straight from resolved values, with no providers involved; get
     * relies on it, and each argument is forwarded unchanged, including nulls.
     */
    public static AdPlaybackManager newInstance(ScopeProvider scopeProvider, Context context, SessionComponent sessionComponent, EventEmitter2 eventEmitter2, ConfigService configService, TimeShiftPlayback timeShiftPlayback, PlaybackController2 playbackController2, AdPlaybackEventSender adPlaybackEventSender, AdViewGroupHolder adViewGroupHolder, AdItemManager adItemManager) {
        return new AdPlaybackManager(scopeProvider, context, sessionComponent, eventEmitter2, configService, timeShiftPlayback, playbackController2, adPlaybackEventSender, adViewGroupHolder, adItemManager);
    }
}
