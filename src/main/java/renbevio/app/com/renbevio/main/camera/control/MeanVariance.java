/*
 * Keeps a fixed-size window of samples and a running sum, so reading the mean costs one division.
 */
package renbevio.app.com.renbevio.main.camera.control;

/**
 * Running mean over the last N samples of a sensor value (a ring buffer).
 */
public class MeanVariance {

    private final float[] samples;
    private int next = 0;
    private float sum = 0;

    public MeanVariance(int size) {
        samples = new float[size];
    }

    /** Fills the window with one value, e.g. the resting value of the sensor. */
    public void reset(float value) {
        for (int i = 0; i < samples.length; i++) {
            samples[i] = value;
        }
        sum = value * samples.length;
        next = 0;
    }

    /** Replaces the oldest sample. */
    public void loadSample(float value) {
        // The sum is updated by the difference instead of re-adding the whole window. With size 4
        // after reset(1) the sum is 4, and loadSample(5) makes it 4 + 5 - 1 = 8, a mean of 2.
        sum += value - samples[next];
        samples[next] = value;
        // next wraps to 0 after the last slot, so it always points at the oldest sample.
        next = (next + 1) % samples.length;
    }

    public float getMeanValue() {
        return sum / samples.length;
    }
}
