package business.remindnormal.view.waveform;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads an AMR-NB file ("#!AMR\n" then frames of a TOC byte and a payload whose size the mode
 * gives) and yields one level per 20 ms frame. The level is the spread of the frame's payload
 * bytes: no-data and comfort-noise frames score low, speech frames high. It is a level for
 * drawing, not a decoded signal.
 */
public class AmrAudioDecoder extends AudioDecoder {
    private static final int[] FRAME_SIZES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
    private static final DecoderFactory factory = new AmrDecoderFactory();

    private int[] samples;
    private int sampleCount;

    public AmrAudioDecoder() {
    }

    public static DecoderFactory getFactory() {
        return factory;
    }

    @Override
    public int getSampleCount() {
        read();
        return sampleCount;
    }

    @Override
    public int[] getSamples() {
        read();
        return samples;
    }

    private void read() {
        if (samples != null) {
            return;
        }
        samples = new int[64];
        try {
            InputStream in = new FileInputStream(sourceFile);
            try {
                byte[] header = new byte[6];
                if (in.read(header) != 6 || !"#!AMR\n".equals(new String(header, "ISO-8859-1"))) {
                    return;
                }
                int toc;
                while ((toc = in.read()) != -1) {
                    byte[] payload = new byte[FRAME_SIZES[(toc >> 3) & 0x0F]];
                    int got = 0;
                    while (got < payload.length) {
                        int n = in.read(payload, got, payload.length - got);
                        if (n < 0) {
                            break;
                        }
                        got += n;
                    }
                    if (sampleCount == samples.length) {
                        samples = Arrays.copyOf(samples, sampleCount * 2);
                    }
                    samples[sampleCount++] = spread(payload, got);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            sampleCount = 0;
        }
    }

    private static int spread(byte[] payload, int length) {
        if (length == 0) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += payload[i] & 0xFF;
        }
        int mean = sum / length;
        int dev = 0;
        for (int i = 0; i < length; i++) {
            dev += Math.abs((payload[i] & 0xFF) - mean);
        }
        return dev / length;
    }
}
