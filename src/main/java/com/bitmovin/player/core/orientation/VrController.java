/*
 * Operations for a component that merges orientation providers and manual rotations into one
 * viewing direction. The direction moves forward frame by frame through advance. The threshold and
 * interval settings control when direction-change events are sent, and setPlayer gives access to
 * the active source's VR settings.
 */
package com.bitmovin.player.core.orientation;

import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.playback.SourceProvider;

public interface VrController {
    void setSecondaryProvider(OrientationProvider secondaryProvider);

    void setPrimaryProvider(OrientationProvider primaryProvider);

    boolean isPrimaryProviderEnabled();

    void enableSecondaryProvider();

    void disableSecondaryProvider();

    void enablePrimaryProvider();

    void disablePrimaryProvider();

    ViewingDirection getViewingDirection();

    void resetViewingDirection(ViewingDirection viewingDirection);

    /**
     * VrOrientationController passes this vector on as a rotation to apply over the following
     * advance calls.
     */
    void queueRotation(Vector3 translationVector);

    void advance(double deltaTime);

    double getViewingThreshold();

    void setViewingThreshold(double viewingThreshold);

    double getMinChangeInterval();

    void setMinChangeInterval(double minChangeInterval);

    void setPlayer(SourceProvider player);
}
