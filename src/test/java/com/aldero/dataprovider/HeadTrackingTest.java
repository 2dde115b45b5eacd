/*
 * Checks HeadTracking's prediction: timestamped w, x, y, z samples are added and a quaternion is
 * asked for a number of milliseconds ahead.
 */
package com.aldero.dataprovider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HeadTrackingTest {
    @Test
    public void predictsTheTurnAheadOfTheLatestSample() {
        // The prediction state is static, so each test resets it before adding samples.
        HeadTracking.native_headResetPrediction();
        // 10 degrees about x in 10 ms, predicted 10 ms further: 20 degrees.
        HeadTracking.AddQuaternion(100, 1, 0, 0, 0);
        // A unit quaternion holds half the angle, so cos 5° and sin 5° about x is a 10° turn.
        HeadTracking.AddQuaternion(110, Math.cos(Math.toRadians(5)), Math.sin(Math.toRadians(5)), 0, 0);
        double[] predicted = HeadTracking.GetPredictionQuaternion(10);
        assertArrayEquals(new double[] { Math.cos(Math.toRadians(10)), Math.sin(Math.toRadians(10)), 0, 0 }, predicted, 1e-9);
    }

    @Test
    public void givesTheLatestSampleWithoutARateAndForgetsOnReset() {
        HeadTracking.native_headResetPrediction();
        HeadTracking.AddQuaternion(100, 0.6, 0, 0.8, 0);
        // With a single sample there is no rate, so that sample comes back exactly.
        assertArrayEquals(new double[] { 0.6, 0, 0.8, 0 }, HeadTracking.GetPredictionQuaternion(18), 0);
        // A second sample with the same timestamp also gives no rate, and the newer sample is
        // returned.
        HeadTracking.AddQuaternion(100, 0, 1, 0, 0);
        assertArrayEquals(new double[] { 0, 1, 0, 0 }, HeadTracking.GetPredictionQuaternion(18), 0);
        HeadTracking.native_headResetPrediction();
        // After the reset the earlier samples give no rate, so w stays exactly 1.
        HeadTracking.AddQuaternion(200, 1, 0, 0, 0);
        assertEquals(1, HeadTracking.GetPredictionQuaternion(18)[0], 0);
    }
}
