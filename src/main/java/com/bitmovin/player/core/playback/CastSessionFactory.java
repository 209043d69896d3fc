/*
 * Dagger factory that assembles a CastPlayer from eight dependencies, including the Cast
 * framework's CastContext and an Android Handler. The constructor only stores Providers; get()
 * resolves all eight when called and hands them to newInstance, so each call produces a separate
 * CastPlayer. create wraps the providers for component wiring, while newInstance builds the player
 * from values already in hand.
 */
package com.bitmovin.player.core.playback;

import android.os.Handler;

import com.bitmovin.player.core.cast.CastPlayerApi;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class CastSessionFactory implements Factory<CastPlayer> {
    private final Provider<SessionComponent> httpClient;
    private final Provider<SourceProvider> requestFactory;
    private final Provider<CastSourceLoader> mediaCache;
    private final Provider<CastContext> castContext;
    private final Provider<CastPlayerApi> eventDispatcher;
    /**
     * A Handler is bound to the Looper it was created with, so this Provider decides which thread
     * that dependency is tied to.
     */
    private final Provider<Handler> handler;
    private final Provider<EventEmitter2> timeProvider;
    private final Provider<ConfigService> contentTypeProvider;

    public CastSessionFactory(
        Provider<SessionComponent> httpClient,
        Provider<SourceProvider> requestFactory,
        Provider<CastSourceLoader> mediaCache,
        Provider<CastContext> castContext,
        Provider<CastPlayerApi> eventDispatcher,
        Provider<Handler> handler,
        Provider<EventEmitter2> timeProvider,
        Provider<ConfigService> contentTypeProvider
    ) {
        this.httpClient = httpClient;
        this.requestFactory = requestFactory;
        this.mediaCache = mediaCache;
        this.castContext = castContext;
        this.eventDispatcher = eventDispatcher;
        this.handler = handler;
        this.timeProvider = timeProvider;
        this.contentTypeProvider = contentTypeProvider;
    }

    @Override
    public CastPlayer get() {
        // All eight Provider.get() calls run in argument order before construction; CastContext is
        // fetched here, not when the factory is built, so the factory can be created before that
        // instance is needed.
        return newInstance(
            this.httpClient.get(),
            this.requestFactory.get(),
            this.mediaCache.get(),
            this.castContext.get(),
            this.eventDispatcher.get(),
            this.handler.get(),
            this.timeProvider.get(),
            this.contentTypeProvider.get()
        );
    }

    /**
     * Only wraps the providers; nothing is resolved here.
     */
    public static CastSessionFactory create(
        Provider<SessionComponent> httpClient,
        Provider<SourceProvider> requestFactory,
        Provider<CastSourceLoader> mediaCache,
        Provider<CastContext> castContext,
        Provider<CastPlayerApi> eventDispatcher,
        Provider<Handler> handler,
        Provider<EventEmitter2> timeProvider,
        Provider<ConfigService> contentTypeProvider
    ) {
        return new CastSessionFactory(
            httpClient,
            requestFactory,
            mediaCache,
            castContext,
            eventDispatcher,
            handler,
            timeProvider,
            contentTypeProvider
        );
    }

    public static CastPlayer newInstance(
        SessionComponent httpClient,
        SourceProvider requestFactory,
        CastSourceLoader mediaCache,
        CastContext castContext,
        CastPlayerApi eventDispatcher,
        Handler handler,
        EventEmitter2 timeProvider,
        ConfigService contentTypeProvider
    ) {
        // Parameter order matches CastPlayer's constructor positionally; get() relies on this
        // method, so changing it changes both construction paths.
        return new CastPlayer(
            httpClient,
            requestFactory,
            mediaCache,
            castContext,
            eventDispatcher,
            handler,
            timeProvider,
            contentTypeProvider
        );
    }
}
