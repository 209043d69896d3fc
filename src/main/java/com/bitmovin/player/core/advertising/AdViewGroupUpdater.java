/*
 * Declares a callback that receives a parent and a child ViewGroup. DefaultImpls adds a static
 * helper that applies a bit mask of omitted arguments before delegating to the implementation.
 */
package com.bitmovin.player.core.advertising;

import android.view.ViewGroup;

public interface AdViewGroupUpdater {
    void adViewGroupUpdate(ViewGroup parent, ViewGroup child);
    final class DefaultImpls {
        // Bit 1 of the mask selects the default (null) for the parent argument
        public static void adViewGroupUpdate(AdViewGroupUpdater updater, ViewGroup parent, ViewGroup child, int mask, Object handler) {
            // A non-null handler is rejected outright, before the mask is examined.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: adViewGroupUpdate");
            }
            if ((mask & 1) != 0) {
                parent = null;
            }
            updater.adViewGroupUpdate(parent, child);
        }
    }
}
