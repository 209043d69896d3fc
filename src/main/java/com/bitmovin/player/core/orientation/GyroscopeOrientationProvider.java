/*
 * Turns the device's rotation-vector sensor into a ViewingDirection in degrees. enable registers
 * an anonymous listener, and on each sensor event that listener rebuilds viewingDirection. Each
 * rebuild corrects the pitch value for the current display rotation and subtracts the azimuth seen
 * on the first event after enabling, so the heading at enable time reads as zero yaw. disable
 * unregisters the listener and sets the direction back to all zeros. The constructor throws
 * UnsupportedOperationException when the device has no rotation-vector sensor.
 */
package com.bitmovin.player.core.orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;

class GyroscopeOrientationProvider implements OrientationProvider {
    private SensorManager sensorManager;
    private Sensor rotationSensor;
    private WindowManager windowManager;
    private Context context;
    private ViewingDirection viewingDirection;
    private boolean initialized;
    private double referenceAzimuth;
    private boolean enabled;

    public GyroscopeOrientationProvider(Context context) {
        this.context = context;

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotationSensor == null) {
            // Thrown instead of returning a provider with no sensor; VrOrientationController
            // catches this exception and emits a warning event.
            throw new UnsupportedOperationException();
        }
        viewingDirection = new ViewingDirection(0d, 0d, 0d);
    }

    @Override
    public ViewingDirection getViewingDirection() {
        return viewingDirection;
    }

    @Override
    public void disable() {
        if (!isEnabled()) {
            return;
        }
        sensorManager.unregisterListener(sensorListener);
        enabled = false;
        // Resetting to zero means a caller that adds this direction to others gets no stale
        // gyroscope offset while this provider is disabled.
        viewingDirection = new ViewingDirection(0d, 0d, 0d);
    }

    @Override
    public void enable() {
        if (isEnabled()) {
            return;
        }
        // Forces the next sensor event to capture a new reference azimuth, so each enable restarts
        // yaw from zero.
        initialized = false;
        // Events arrive at the game delay rate until disable unregisters the listener.
        sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
        enabled = true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    private SensorEventListener sensorListener = new SensorEventListener() {
        // These arrays are reused across events instead of being allocated on every update; the 16
        // entries hold a 4x4 rotation matrix.
        private float[] rotationMatrix = new float[16];
        private float[] remappedMatrix = new float[16];
        float[] orientationAngles = new float[3];

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values);
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_Z,
                    remappedMatrix);
            SensorManager.getOrientation(remappedMatrix, orientationAngles);

            double roll = Math.toDegrees(orientationAngles[1]);
            // Index 0 of the getOrientation result is azimuth in radians and is negated after
            // conversion; indices 1 and 2 are stored as roll and pitch, as named here.
            double azimuth = -Math.toDegrees(orientationAngles[0]);
            double pitch = Math.toDegrees(orientationAngles[2]);

            // Example: with the display at ROTATION_90, a computed pitch of 95 becomes 5.
            pitch -= displayRotationDegrees();

            if (!initialized) {
                initialized = true;
                referenceAzimuth = azimuth;
            }

            // Example: a first event with azimuth 30 sets the reference to 30 and gives yaw 0, and
            // a later azimuth of 45 then gives yaw 15.
            azimuth -= referenceAzimuth;

            viewingDirection = new ViewingDirection(roll, pitch, azimuth);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    private double displayRotationDegrees() {
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            // Any other rotation value is treated as no rotation.
            default:
                return 0;
        }
    }
}
