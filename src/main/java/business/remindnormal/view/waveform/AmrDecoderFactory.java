/*
 * Registers AmrAudioDecoder for the 3gpp, 3gp and amr extensions, matched in lower case by
 * AudioDecoder.open.
 */
package business.remindnormal.view.waveform;

final class AmrDecoderFactory implements DecoderFactory {
    AmrDecoderFactory() {
    }

    @Override public AudioDecoder createDecoder() {
        return new AmrAudioDecoder();
    }

    @Override public String[] getExtensions() {
        return new String[]{"3gpp", "3gp", "amr"};
    }
}
