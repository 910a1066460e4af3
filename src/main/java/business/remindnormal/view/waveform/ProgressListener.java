/*
 * Callback stored on a decoder, receiving progress and returning a boolean.
 */
package business.remindnormal.view.waveform;

public interface ProgressListener {
    public boolean onProgress(double progress);
}
