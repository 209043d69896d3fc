/*
 * Reports, through the shared INSTANCE, whether the player's React Native view class and React
 * Native's root view class are present in this app. Each check calls Class.forName, which also
 * initializes a class it finds, and any Throwable thrown during lookup or initialization makes the
 * check return false.
 */
package com.bitmovin.player.core.framework;

public final class ReactNativeDetector
{
    public static final ReactNativeDetector INSTANCE;
    
    private ReactNativeDetector() {
    }
    
    public final boolean hasReactNativePlayerView() {
        Object value;
        try {
            value = Class.forName("com.bitmovin.player.reactnative.RNPlayerView");
        }
        catch (final Throwable t) {
            value = t;
        }
        return !(value instanceof Throwable);
    }
    
    public final boolean hasReactRootView() {
        Object value;
        try {
            value = Class.forName("com.facebook.react.ReactRootView");
        }
        catch (final Throwable t) {
            value = t;
        }
        return !(value instanceof Throwable);
    }
    
    static {
        INSTANCE = new ReactNativeDetector();
    }
}
