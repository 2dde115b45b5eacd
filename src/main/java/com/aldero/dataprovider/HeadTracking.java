/*
 * Keeps the two newest orientation samples in static state shared across the process and
 * extrapolates the newest one forward in time. AddQuaternion moves the latest sample into
 * previous. GetPredictionQuaternion takes the rotation between the two and applies the matching
 * fraction of it to the latest one. native_headResetPrediction clears both samples, and every
 * method that touches them is synchronized on the class.
 */
package com.aldero.dataprovider;

/**
 * Head rotation prediction from the latest two samples, at the constant angular rate between
 * them. Quaternions are in w, x, y, z order.
 */
public class HeadTracking {
    private static double[] latest = null;
    private static double[] previous = null;
    private static long latestTime = 0;
    private static long previousTime = 0;

    public static long native_getCurrentTimeMs() {
        // Monotonic milliseconds from nanoTime, not wall-clock time, so sample times should come
        // from here too.
        return System.nanoTime() / 1000000L;
    }

    public static synchronized void AddQuaternion(long time, double w, double x, double y, double z) {
        previous = latest;
        previousTime = latestTime;
        latest = new double[] { w, x, y, z };
        latestTime = time;
    }

    /**
     * The latest rotation carried ms further, or the latest sample itself when there is only one
     * or no time passed between the two. All zeros before any sample.
     */
    public static synchronized double[] GetPredictionQuaternion(long ms) {
        if (null == latest) {
            return new double[] { 0, 0, 0, 0 };
        }
        long interval = latestTime - previousTime;
        if (null == previous || interval <= 0) {
            return latest.clone();
        }
        // The turn from the previous sample to the latest one: latest * conjugate(previous).
        double[] turn = multiply(latest, new double[] { previous[0], -previous[1], -previous[2], -previous[3] });
        // q and -q are the same rotation; making w non-negative picks the shorter way, at most 180
        // degrees.
        if (turn[0] < 0) {
            turn = new double[] { -turn[0], -turn[1], -turn[2], -turn[3] };
        }
        double axisLength = Math.sqrt(turn[1] * turn[1] + turn[2] * turn[2] + turn[3] * turn[3]);
        // A zero vector part means the two samples are the same orientation, so there is nothing
        // to extrapolate.
        if (0 == axisLength) {
            return latest.clone();
        }
        // The half angle is scaled by ms / interval: a 10-degree turn (half angle 5) over 20 ms,
        // predicted 10 ms ahead, gives half angle 2.5, a 5-degree step.
        double halfAngle = Math.atan2(axisLength, turn[0]) * ms / interval;
        double scale = Math.sin(halfAngle) / axisLength;
        double[] step = { Math.cos(halfAngle), turn[1] * scale, turn[2] * scale, turn[3] * scale };
        // The step is applied on the left, like the turn was, so it continues the same rotation
        // from the latest sample.
        return multiply(step, latest);
    }

    public static synchronized void native_headResetPrediction() {
        // Times are not cleared; with latest null, predictions return zeros, and the next
        // AddQuaternion leaves previous null.
        latest = null;
        previous = null;
    }

    private static double[] multiply(double[] a, double[] b) {
        // Hamilton product with w first; order matters, since a * b and b * a differ in general.
        return new double[] {
            a[0] * b[0] - a[1] * b[1] - a[2] * b[2] - a[3] * b[3],
            a[0] * b[1] + a[1] * b[0] + a[2] * b[3] - a[3] * b[2],
            a[0] * b[2] - a[1] * b[3] + a[2] * b[0] + a[3] * b[1],
            a[0] * b[3] + a[1] * b[2] - a[2] * b[1] + a[3] * b[0]
        };
    }
}
