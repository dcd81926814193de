/*
 * Listens to the accelerometer from construction until pause and counts strong readings.
 * onSensorChanged samples at most once per 100 ms, turns the change in the summed x, y and z
 * components into a speed, and counts a reading above the force threshold; a count of three with
 * no gap over 500 ms fires onShake, at most once per second. The counters and last readings are
 * shared between calls, so resume after pause continues from them.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the phone from the accelerometer. A shake is several quick, strong changes
 * of acceleration in a row; pause() stops listening and resume() starts again.
 */
public class ShakeListener implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /**
     * Compared with the scaled speed computed in onSensorChanged, not with a raw acceleration.
     */
    private static final float FORCE_THRESHOLD = 350f;
    private static final long TIME_THRESHOLD_MS = 100;
    private static final long SHAKE_TIMEOUT_MS = 500;
    private static final long SHAKE_DURATION_MS = 1000;
    private static final int SHAKE_COUNT = 3;

    private final Context context;
    private SensorManager sensorManager;
    private OnShakeListener shakeListener;

    /**
     * Readings from the previous sample; the first sample is compared with these starting values.
     */
    private float lastX = -1f, lastY = -1f, lastZ = -1f;
    private long lastTime;
    private int shakeCount;
    /**
     * Times in milliseconds of the last reported shake and of the last reading over the force
     * threshold.
     */
    private long lastShake;
    private long lastForce;

    public ShakeListener(Context context) {
        this.context = context;
        // Listening starts as soon as the object exists; no separate resume call is needed.
        resume();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        shakeListener = listener;
    }

    public void resume() {
        // Fetched again on each resume, since pause clears it.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void pause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            // Clearing it makes a second pause do nothing.
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        long now = System.currentTimeMillis();

        // More than 500 ms since the last strong reading starts the count again.
        if ((now - lastForce) > SHAKE_TIMEOUT_MS) {
            shakeCount = 0;
        }

        if ((now - lastTime) > TIME_THRESHOLD_MS) {
            // On the first event lastTime is 0, so diff is the whole clock value and the speed is
            // near zero; that event only records the starting readings.
            long diff = now - lastTime;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Example: the summed components change by 5 over 120 ms, giving 5 / 120 * 10000,
            // about 417, which is over 350 and counts.
            float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / diff * 10000;
            if (speed > FORCE_THRESHOLD) {
                // The count is raised before the check, so the third strong reading fires, unless
                // less than a second has passed since the last shake.
                if ((++shakeCount >= SHAKE_COUNT) && (now - lastShake > SHAKE_DURATION_MS)) {
                    lastShake = now;
                    shakeCount = 0;
                    if (shakeListener != null) {
                        shakeListener.onShake();
                    }
                }
                lastForce = now;
            }
            lastTime = now;
            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
