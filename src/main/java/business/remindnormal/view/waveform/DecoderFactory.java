/*
 * Pairs a decoder constructor with the file extensions it accepts.
 */
package business.remindnormal.view.waveform;

public interface DecoderFactory {
    public AudioDecoder createDecoder();
    public String[] getExtensions();
}
