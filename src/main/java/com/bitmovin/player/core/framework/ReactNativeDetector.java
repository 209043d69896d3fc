package com.bitmovin.player.core.framework;

import xh.t_2;
import xh.u_2;

public final class ReactNativeDetector
{
    public static final ReactNativeDetector INSTANCE;
    
    private ReactNativeDetector() {
    }
    
    /**
     * Reports whether the React Native player view class is loadable; any failure during lookup
     * yields false.
     */
    public final boolean hasReactNativePlayerView() {
        Object value;
        try {
            final t_2.a_2 companion = t_2.b;
            value = t_2.b(Class.forName("com.bitmovin.player.reactnative.RNPlayerView"));
        }
        catch (final Throwable t) {
            final t_2.a_2 companion2 = t_2.b;
            value = t_2.b(u_2.a(t));
        }
        return t_2.i(value);
    }
    
    /**
     * Same check for the React Native root view class.
     */
    public final boolean hasReactRootView() {
        Object value;
        try {
            final t_2.a_2 companion = t_2.b;
            value = t_2.b(Class.forName("com.facebook.react.ReactRootView"));
        }
        catch (final Throwable t) {
            final t_2.a_2 companion2 = t_2.b;
            value = t_2.b(u_2.a(t));
        }
        return t_2.i(value);
    }
    
    static {
        INSTANCE = new ReactNativeDetector();
    }
}
