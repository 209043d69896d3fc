/*
 * Reports, through the shared INSTANCE, whether the player's Flutter plugin class and the Flutter
 * embedding view class can be loaded in this app. Each check calls Class.forName, which also
 * initializes the class it finds, and any Throwable it raises, such as ClassNotFoundException,
 * makes the check return false.
 */
package com.bitmovin.player.core.framework;

public final class FlutterDetector
{
    public static final FlutterDetector INSTANCE;
    
    private FlutterDetector() {
    }
    
    public final boolean hasFlutterPlugin() {
        Object value;
        try {
            value = Class.forName("com.bitmovin.player.flutter.PlayerPlugin");
        }
        catch (final Throwable t) {
            value = t;
        }
        return !(value instanceof Throwable);
    }
    
    public final boolean hasFlutterView() {
        Object value;
        try {
            value = Class.forName("io.flutter.embedding.android.FlutterView");
        }
        catch (final Throwable t) {
            value = t;
        }
        return !(value instanceof Throwable);
    }
    
    static {
        INSTANCE = new FlutterDetector();
    }
}
