/*
 * Holds a viewing direction that changes only through explicit calls. queueRotation stores a
 * rotation rate, and each advance adds that rate scaled by the elapsed seconds. Once more than
 * rotationThreshold seconds have built up, the rotation is dropped. resetViewingDirection replaces
 * the direction and cancels any pending rotation, and the enabled flag is only stored and
 * reported.
 */
package com.bitmovin.player.core.orientation;

import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.vr.ViewingDirectionUtilsKt;

class ManualOrientationProvider implements OrientationProvider {
    private ViewingDirection viewingDirection;
    private boolean enabled;
    private Vector3 pendingRotation;
    private double elapsedTime = 0d;
    private double rotationThreshold = 0.1d;

    public ManualOrientationProvider(ViewingDirection viewingDirection) {
        // The given direction is copied, so the caller's object is not changed by later advances.
        this.viewingDirection = ViewingDirectionUtilsKt.copy(viewingDirection);
    }

    @Override
    public ViewingDirection getViewingDirection() {
        return viewingDirection;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void advance(double deltaTimeSeconds) {

        if (pendingRotation == null) {
            return;
        }

        elapsedTime += deltaTimeSeconds;

        viewingDirection = ViewingDirectionUtilsKt.addScaledVector(viewingDirection,
                pendingRotation,
                deltaTimeSeconds);

        // Example: two advances of 0.06 seconds apply the rotation both times, then elapsed is
        // 0.12, which is above 0.1, so the rotation is cleared.
        if (elapsedTime > rotationThreshold) {
            pendingRotation = null;
            elapsedTime = 0d;
        }
    }

    public void resetViewingDirection(ViewingDirection viewingDirection) {
        elapsedTime = 0d;
        pendingRotation = null;
        this.viewingDirection = ViewingDirectionUtilsKt.copy(viewingDirection);
    }

    public void queueRotation(Vector3 vec) {
        elapsedTime = 0d;
        // The vector is copied and replaces any earlier pending rotation, which also restarts its
        // time window.
        pendingRotation = new Vector3(vec.getX(),
                vec.getY(),
                vec.getZ());
    }
}
