/*
 * Picks a decoder for an audio file by its extension and gives callers a sample count and sample
 * array. A static block maps every extension of each registered factory to that factory. open
 * looks up the lower-cased last extension, creates the decoder and attaches the file and progress
 * listener.
 */
package business.remindnormal.view.waveform;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public class AudioDecoder {
    static DecoderFactory[] factories = {
            AmrAudioDecoder.getFactory()
    };
    static ArrayList<String> extensions = new ArrayList<>();
    static HashMap<String,DecoderFactory> factoriesByExtension =
            new HashMap<>();
    static {
        for(DecoderFactory factory : factories) {
            for(String extension : factory.getExtensions()) {
                extensions.add(extension);
                // A later factory listing the same extension replaces the earlier one in the map.
                factoriesByExtension.put(extension, factory);
            }
        }
    }

    protected ProgressListener progressListener = null;
    protected File sourceFile = null;

    public static AudioDecoder open(String inputFile, ProgressListener listener) {
        File inputFileHandle = new File(inputFile);
        if(!inputFileHandle.exists()) {
            // the checked exception reaches the caller without being declared
            throw sneakyThrow(new FileNotFoundException(inputFile));
        }
        // Voice.AMR gives amr. A name without a dot gives one component and open returns null, as
        // does an unmapped extension.
        String[] components = inputFileHandle.getName().toLowerCase().split("\\.");
        if(components.length < 2) {
            return null;
        }

        DecoderFactory factory = factoriesByExtension.get(components[components.length - 1]);

        if(factory == null) {
            return null;
        }

        AudioDecoder decoder = factory.createDecoder();
        decoder.setProgressListener(listener);
        decoder.setSourceFile(inputFileHandle);
        return decoder;
    }


    protected AudioDecoder() {

    }

    public void setSourceFile(File newFile) {
        sourceFile = newFile;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public int getSampleCount() {
        return 0;
    }

    public int[] getSamples() {
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
