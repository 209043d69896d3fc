package com.bitmovin.player.api;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.casting.RemoteControlApi;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrApi;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * A video player: it loads sources, plays them and reports what happens as events.
 */
public interface Player extends RemoteControlApi {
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

    /** Stops calling the listener given to J. */
    <E extends Event> void F(EventListener<? super E> eventListener);

    void play();

    void pause();

    /** Releases the player; no call after it has an effect. */
    void destroy();

    /** Loads a source made from the given config. */
    void T(SourceConfig sourceConfig);

    /** Unloads what was loaded. */
    void N();

    /** Calls the action for every event of the given class. */
    <E extends Event> void a0(KClass<E> eventClass, Function1<? super E, Unit> action);

    /** Stops calling the action for any event class. */
    <E extends Event> void D(Function1<? super E, Unit> action);

    /** Stops calling the action for the given event class. */
    <E extends Event> void Y(KClass<E> eventClass, Function1<? super E, Unit> action);

    void seek(double time);

    void timeShift(double offset);

    boolean isPlaying();

    boolean isPaused();

    boolean isStalled();

    boolean isLive();

    /** Whether an ad is playing. */
    boolean g();

    double getDuration();

    double getCurrentTime();

    double getTimeShift();

    double getMaxTimeShift();

    int getDroppedVideoFrames();

    float getPlaybackSpeed();

    void setPlaybackSpeed(float speed);

    void setVolume(int volume);

    /** The volume, 0 to 100. */
    int M();

    void mute();

    void unmute();

    /** Whether the player is muted. */
    boolean H();

    /** The source being played, null when none is. */
    Source z();

    /** The player's config. */
    PlayerConfig k();

    /** The VR API. */
    VrApi O();

    /** The buffer API. */
    BufferApi h();

    /** Renders onto the given surface. */
    void R(Surface surface);

    /** Renders onto the given surface holder. */
    void c0(SurfaceHolder surfaceHolder);

    /** Where ads are shown. */
    void X(ViewGroup container);

    /** The video qualities of the source being played. */
    List<VideoQuality> q();

    /** The video quality selected. */
    VideoQuality I();

    /** The video quality being played. */
    VideoQuality j();

    /** Selects a video quality by id. */
    void o(String qualityId);

    /** The audio qualities of the source being played. */
    List<AudioQuality> w();

    /** The audio quality selected. */
    AudioQuality f0();

    /** The audio quality being played. */
    AudioQuality n();

    /** Selects an audio quality by id. */
    void p(String qualityId);

    /** The audio track selected. */
    AudioTrack b0();

    void setAudio(String trackId);

    /** The subtitle tracks, the "off" track first. */
    List<SubtitleTrack> B();

    /** The subtitle track selected. */
    SubtitleTrack Z();

    void setSubtitle(String subtitleTrackId);

    /** The thumbnail for the given time. */
    Thumbnail l(double time);

    /** Whether casting is available. */
    boolean u();

    /** Whether the player is casting. */
    boolean K();

    /** Starts casting. */
    void r();

    /** Stops casting. */
    void x();
}
