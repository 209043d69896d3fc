package com.bitmovin.player.core.framework;

import xh.t_2;
import xh.u_2;

public final class FlutterDetector
{
    public static final FlutterDetector INSTANCE;
    
    private FlutterDetector() {
    }
    
    /**
     * Reports whether the Flutter plugin class can be loaded; any Throwable from the lookup, not
     * just ClassNotFoundException, counts as absent.
     */
    public final boolean hasFlutterPlugin() {
        Object value;
        try {
            final t_2.a_2 companion = t_2.b;
            value = t_2.b(Class.forName("com.bitmovin.player.flutter.PlayerPlugin"));
        }
        catch (final Throwable t) {
            final t_2.a_2 companion2 = t_2.b;
            value = t_2.b(u_2.a(t));
        }
        return t_2.i(value);
    }
    
    /**
     * Same check for the Flutter embedding view class, to tell whether the app embeds Flutter
     * views.
     */
    public final boolean hasFlutterView() {
        Object value;
        try {
            final t_2.a_2 companion = t_2.b;
            value = t_2.b(Class.forName("io.flutter.embedding.android.FlutterView"));
        }
        catch (final Throwable t) {
            final t_2.a_2 companion2 = t_2.b;
            value = t_2.b(u_2.a(t));
        }
        return t_2.i(value);
    }
    
    static {
        INSTANCE = new FlutterDetector();
    }
}
