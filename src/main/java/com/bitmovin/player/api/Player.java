package com.bitmovin.player.api;

import android.content.Context;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.source.Source;

import java.lang.reflect.InvocationTargetException;

/**
 * A video player: it loads sources, plays them and reports what happens as events.
 */
public interface Player {
    /**
     * Creates a player through the core's player factory (core/ads/PlayerFactory.kt, compiled as
     * PlayerFactoryKt). That factory is bound to the media engine; in a build without it this
     * throws IllegalStateException.
     */
    static Player C(Context context, PlayerConfig playerConfig) {
        try {
            Class<?> factory = Class.forName("com.bitmovin.player.core.ads.PlayerFactoryKt");
            return (Player) factory.getMethod("create", Context.class, PlayerConfig.class, boolean.class)
                    .invoke(null, context, playerConfig, false);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("The player core is not part of this build", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    /** Loads the given source, replacing what was loaded. */
    void j0(Source source);

    /** Calls the listener for every event of the given type. */
    <E extends Event> void J(Class<E> eventClass, EventListener<? super E> eventListener);

    void play();

    /** Releases the player; no call after it has an effect. */
    void destroy();
}
