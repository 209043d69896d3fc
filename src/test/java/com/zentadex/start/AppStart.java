package com.zentadex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentadex.activity.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.GymServer;

/**
 * Runs the app from its launcher under Robolectric against the backend stand-in on 127.0.0.1:
 * the start command (StartApp) and the job tests go through it.
 */
public final class AppStart {

    private static GymServer server;

    /** The window size in px that tap and layOut lay a window out at: 1080x1920 unless a test takes its display's. */
    private static int windowWidth = 1080;
    private static int windowHeight = 1920;

    private AppStart() {
    }

    /**
     * The backend stand-in, started once (port and data from its own settings, see GymServer).
     */
    public static synchronized GymServer server() {
        if (server == null) {
            try {
                server = GymServer.start();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return server;
    }

    /**
     * Starts the launcher and follows the screens it opens until one stays.
     */
    public static Activity launch() {
        return follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    /**
     * Lets the screen's calls to the backend answer, then follows each screen that gets started,
     * until no other one is; returns the screen in front.
     */
    public static Activity follow(Activity current) {
        for (int hop = 0; hop < 12; hop++) {
            Intent next = settle();
            if (next == null) return current;
            current = start(next);
        }
        return current;
    }

    /** The screen an intent names, set up and shown. */
    public static Activity start(Intent next) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main thread while the backend answers (its calls run on background threads), until
     * a screen is started or three seconds pass with nothing to do; returns the started
     * screen's intent, or null.
     */
    public static Intent settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20_000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            if (busy) quietSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - quietSince > 3000) return null;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** From now on lays windows out at the size of the display that the test's qualifiers give. */
    public static void layOutAtDisplaySize() {
        android.util.DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        windowWidth = display.widthPixels;
        windowHeight = display.heightPixels;
    }

    /**
     * Lays the control's window out (see layOut), scrolls the control into view as a finger
     * would, and touches the window at the control's middle: a control of no size or off the
     * screen fails, and one covered by another is missed. Runs the main thread after the touch.
     */
    public static void tap(View control) {
        View root = layOut(control.getRootView());
        if (!control.isShown() || control.getWidth() == 0 || control.getHeight() == 0) {
            throw new AssertionError(control + " is not drawn: " + control.getWidth() + "x" + control.getHeight() + " px");
        }
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= windowWidth || y >= windowHeight) {
            throw new AssertionError(control + " is off the screen at " + x + "," + y);
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the window's root view out at 1080x1920 px, or the display's size after layOutAtDisplaySize, as a touch finds it; returns it.
     */
    public static View layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(windowHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, windowWidth, windowHeight);
        return root;
    }

    /**
     * The text of every shown text view of the screen, in layout order.
     */
    public static List<String> visibleText(Activity screen) {
        return visibleText(screen.getWindow().getDecorView());
    }

    /**
     * The text of every shown text view under root, in layout order.
     */
    public static List<String> visibleText(View root) {
        List<String> lines = new ArrayList<>();
        collect(root, lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }

    /**
     * Draws the screen into a PNG (needs Robolectric's native graphics).
     */
    public static void writePng(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
