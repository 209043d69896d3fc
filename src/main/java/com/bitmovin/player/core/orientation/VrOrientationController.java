/*
 * Combines a manual provider, an optional primary provider and an optional secondary provider into
 * the direction that getViewingDirection returns. Each advance moves the manual provider forward
 * and adds up the provider directions. It then decides direction-change events from that unclamped
 * sum and clamps yaw and pitch to the active source's viewing window to get the displayed
 * direction. initialize runs from the constructor: it creates the manual provider and tries to
 * install a gyroscope-based primary provider, emitting a warning event if the device lacks the
 * sensor.
 */
package com.bitmovin.player.core.orientation;

import android.content.Context;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.vr.ViewingDirectionUtilsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VrOrientationController implements VrController {

    private static final Logger LOG = LoggerFactory.getLogger(VrOrientationController.class);

    private final EventEmitter2 eventEmitter;
    private OrientationProvider primaryProvider;
    private OrientationProvider secondaryProvider;
    private ManualOrientationProvider manualProvider;
    private SourceProvider player;
    /**
     * Seconds that must pass between events while the direction keeps changing.
     */
    private double minChangeInterval = 0.25d;
    /**
     * Degrees of movement away from the last notified direction needed before a change event is
     * sent.
     */
    private double viewingThreshold = 5d;
    /**
     * Seconds since the last event, increased by advance and set back to zero on each emit.
     */
    private double elapsedSinceChange = 0d;
    /**
     * True from a VrViewingDirectionChange event until the VrViewingDirectionChanged event that
     * ends the movement.
     */
    private boolean directionChanging = false;
    private ViewingDirection lastNotifiedDirection;
    private ViewingDirection targetDirection;
    /**
     * Result of the last refresh after clamping, returned as is by getViewingDirection.
     */
    private ViewingDirection displayDirection;
    private Context context;

    public VrOrientationController(Context context, EventEmitter2 eventEmitter) {
        this.context = context;
        this.eventEmitter = eventEmitter;
        initialize();
    }

    @Override
    public void setPrimaryProvider(OrientationProvider primaryProvider) {
        this.primaryProvider = primaryProvider;
    }

    @Override
    public void setSecondaryProvider(OrientationProvider secondaryProvider) {
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public boolean isPrimaryProviderEnabled() {
        if (primaryProvider != null) {
            return primaryProvider.isEnabled();
        } else {
            return false;
        }
    }

    @Override
    public void enableSecondaryProvider() {
        if (secondaryProvider != null) {
            secondaryProvider.enable();
        }
    }

    @Override
    public void disableSecondaryProvider() {
        if (secondaryProvider != null) {
            secondaryProvider.disable();
        }
    }

    @Override
    public void enablePrimaryProvider() {
        if (primaryProvider != null) {
            primaryProvider.enable();
        }
    }

    @Override
    public void disablePrimaryProvider() {
        if (primaryProvider != null) {
            primaryProvider.disable();
        }
    }

    @Override
    public ViewingDirection getViewingDirection() {
        return displayDirection;
    }

    @Override
    public void advance(double deltaTime) {
        // The manual provider must advance before refreshDirection reads it, so a queued rotation
        // shows up in the same frame.
        manualProvider.advance(deltaTime);
        elapsedSinceChange += deltaTime;
        refreshDirection();
    }

    @Override
    public void resetViewingDirection(ViewingDirection viewingDirection) {
        // Only the manual part changes; the primary and secondary offsets are still added at the
        // next refresh.
        manualProvider.resetViewingDirection(viewingDirection);
    }

    @Override
    public void queueRotation(Vector3 translationVector) {
        manualProvider.queueRotation(translationVector);
    }

    @Override
    public double getViewingThreshold() {
        return viewingThreshold;
    }

    @Override
    public void setViewingThreshold(double viewingThreshold) {
        this.viewingThreshold = viewingThreshold;
    }

    @Override
    public double getMinChangeInterval() {
        return minChangeInterval;
    }

    @Override
    public void setMinChangeInterval(double minChangeInterval) {
        this.minChangeInterval = minChangeInterval;
    }

    @Override
    public void setPlayer(SourceProvider player) {
        this.player = player;
    }

    private void initialize() {
        ViewingDirection initialViewingDirection = new ViewingDirection(0d, 0d, 0d);
        // When a source is active, its VR config supplies the start yaw and both event settings,
        // overriding the field defaults.
        if (player != null) {
            Source source = player.getActiveSourceOrNull();
            if (source != null) {
                VrConfig vrConfig = source.getSourceConfig().getVrConfig();
                initialViewingDirection = new ViewingDirection(0d, 0d, vrConfig.getStartPosition());
                minChangeInterval = vrConfig.getViewingDirectionChangeEventInterval();
                viewingThreshold = vrConfig.getViewingDirectionChangeThreshold();
            }
        }

        manualProvider = new ManualOrientationProvider(initialViewingDirection);

        // Records whether any earlier primary provider was enabled, so the gyroscope provider that
        // replaces it starts in the same state.
        boolean primaryEnabled = false;
        if (primaryProvider != null) {
            primaryEnabled = primaryProvider.isEnabled();
        }

        try {
            primaryProvider = new GyroscopeOrientationProvider(context);

            if (primaryEnabled) {
                primaryProvider.enable();
            }
        } catch (UnsupportedOperationException e) {
            LOG.warn("Gyroscopic orientation controlling is not supported.");
            eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.General,
                    "Gyroscopic orientation controlling is not supported."));
        }

        displayDirection = ViewingDirectionUtilsKt.copy(initialViewingDirection);
        lastNotifiedDirection = ViewingDirectionUtilsKt.copy(initialViewingDirection);
        targetDirection = new ViewingDirection(0d, 0d, 0d);
    }

    private void refreshDirection() {
        targetDirection = ViewingDirectionUtilsKt.copy(manualProvider.getViewingDirection());
        if (primaryProvider != null) {
            // The primary direction and then the secondary direction are added onto the manual
            // one; a null provider adds nothing.
            targetDirection = ViewingDirectionUtilsKt.plus(
                    targetDirection,
                    primaryProvider.getViewingDirection()
            );
        }
        if (secondaryProvider != null) {
            targetDirection = ViewingDirectionUtilsKt.plus(
                    targetDirection,
                    secondaryProvider.getViewingDirection()
            );
        }

        // Events are decided before clamping, so moving past a viewing-window edge can still send
        // change events while the displayed direction stays at the edge.
        dispatchDirectionEvents();

        targetDirection = clampToViewingWindow(targetDirection);

        displayDirection = ViewingDirectionUtilsKt.copy(targetDirection);
    }

    private ViewingDirection clampToViewingWindow(ViewingDirection targetDirection) {
        // Without a player or an active source no window applies, and the direction passes through
        // unchanged.
        if (player == null) {
            return targetDirection;
        }
        Source source = player.getActiveSourceOrNull();
        if (source == null) {
            return targetDirection;
        }
        VrConfig vrConfig = source.getSourceConfig().getVrConfig();
        VrViewingWindowConfig window = vrConfig.getViewingWindow();
        double clampedAzimuth = targetDirection.getYaw();
        double clampedPitch = targetDirection.getPitch();
        // Example: with a yaw window of -90 to 90, a yaw of 120 becomes 90 and a yaw of -100
        // becomes -90; roll is never clamped.
        clampedAzimuth = Math.max(window.getMinYaw(), Math.min(clampedAzimuth, window.getMaxYaw()));
        clampedPitch = Math.max(window.getMinPitch(), Math.min(clampedPitch, window.getMaxPitch()));
        return new ViewingDirection(clampedPitch,
                targetDirection.getRoll(),
                clampedAzimuth);
    }

    private void dispatchDirectionEvents() {
        boolean exceededThreshold = exceedsThreshold(targetDirection,
                lastNotifiedDirection,
                viewingThreshold);

        // While no movement is in progress, the interval does not hold back the first event.
        boolean intervalPassed = elapsedSinceChange >= minChangeInterval || !directionChanging;

        // Example with threshold 5 and interval 0.25: from rest, yaw moving from 0 to 6 emits
        // VrViewingDirectionChange at once. Further movement is held back until 0.25 seconds pass.
        // Once the direction then stays within 5 degrees of the last notified one,
        // VrViewingDirectionChanged is emitted and the movement ends.
        if (intervalPassed && exceededThreshold) {
            eventEmitter.emit(new PlayerEvent.VrViewingDirectionChange());
            elapsedSinceChange = 0d;
            lastNotifiedDirection = ViewingDirectionUtilsKt.copy(targetDirection);
            directionChanging = true;
        } else if (intervalPassed && directionChanging) {
            eventEmitter.emit(new PlayerEvent.VrViewingDirectionChanged());
            elapsedSinceChange = 0d;
            lastNotifiedDirection = ViewingDirectionUtilsKt.copy(targetDirection);
            directionChanging = false;
        }

    }

    private boolean exceedsThreshold(ViewingDirection currentDirection,
            ViewingDirection lastNotifiedDirection,
            double angleThresholdDegrees) {
        double aDiff = Math.abs(currentDirection.getYaw() - lastNotifiedDirection.getYaw());
        double bDiff = Math.abs(currentDirection.getPitch() - lastNotifiedDirection.getPitch());
        double cDiff = Math.abs(currentDirection.getRoll() - lastNotifiedDirection.getRoll());

        // Yaw and pitch are combined as a Euclidean distance, while roll is checked on its own.
        // Example: a yaw difference of 3 and a pitch difference of 4 give 5, which does not exceed
        // a threshold of 5, but a roll difference of 6 alone does.
        double distance = Math.sqrt(aDiff * aDiff + bDiff * bDiff);

        return distance > angleThresholdDegrees || cDiff > angleThresholdDegrees;
    }
}
