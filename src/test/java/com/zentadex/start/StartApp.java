package com.zentadex.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): launches the launcher as on a fresh install against the backend
 * stand-in, prints the visible text of the screen it lands on and writes a PNG of it
 * (-Dstart.png, default target/start-screen.png). Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity screen = AppStart.launch();
        System.out.println("Backend stand-in: " + AppStart.server().url());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String line : AppStart.visibleText(screen)) {
            System.out.println("  " + line);
        }
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        AppStart.writePng(screen, png);
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
