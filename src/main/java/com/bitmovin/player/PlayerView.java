package com.bitmovin.player;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.ui.UserInterfaceApi;
import com.bitmovin.player.core.events.MainEventEmitter;
import com.bitmovin.player.ui.web.support.WebViewFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The view a player is shown in; layouts declare it and hand it its player. It also goes
 * fullscreen and picture-in-picture, and emits the events of those changes.
 */
public class PlayerView extends FrameLayout implements UserInterfaceApi {
    private Player player;
    private SurfaceView surfaceView;
    private final MainEventEmitter eventEmitter = new MainEventEmitter(new Handler(Looper.getMainLooper()));
    private boolean fullscreen;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Player getPlayer() {
        return player;
    }

    /** Shows the player's video on a new surface, which the player is handed as its surface holder. */
    public void setPlayer(Player player) {
        this.player = player;
        removeView(surfaceView);
        surfaceView = new WebViewFactory().createSurfaceView(getContext(), player);
        addView(surfaceView, 0);
    }

    /** Calls the action for every event of the given class that this view emits. */
    public <E extends Event> void on(KClass<E> eventClass, Function1<? super E, Unit> action) {
        eventEmitter.on(eventClass, action);
    }

    /** Stops calling the action given to on for the given event class. */
    public <E extends Event> void off(KClass<E> eventClass, Function1<? super E, Unit> action) {
        eventEmitter.off(eventClass, action);
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Hides the system bars while the view is fullscreen. */
    @Override
    public void enterFullscreen() {
        if (fullscreen) {
            return;
        }
        fullscreen = true;
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        eventEmitter.emit(new PlayerEvent.FullscreenEnter());
    }

    @Override
    public void exitFullscreen() {
        if (!fullscreen) {
            return;
        }
        fullscreen = false;
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        eventEmitter.emit(new PlayerEvent.FullscreenExit());
    }

    @Override
    public boolean isPictureInPicture() {
        Activity activity = findActivity();
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && activity.isInPictureInPictureMode();
    }

    @Override
    public boolean isPictureInPictureAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && findActivity() != null
                && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    @Override
    public void enterPictureInPicture() {
        if (!isPictureInPictureAvailable() || isPictureInPicture()) {
            return;
        }
        if (findActivity().enterPictureInPictureMode(new PictureInPictureParams.Builder().build())) {
            eventEmitter.emit(new PlayerEvent.PictureInPictureEnter());
        }
    }

    /**
     * Android has no call that leaves picture-in-picture: the activity leaves it when the user
     * expands it.
     */
    @Override
    public void exitPictureInPicture() {
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
