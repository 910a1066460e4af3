/*
 * Turns an audio file into normalised waveform heights. computeLevels decodes the samples and
 * smooths each one with its neighbours. It then finds cutoffs near the quietest 5% and loudest 1%
 * from a 256-bin histogram, maps the samples to 0..1, squares them, and builds several
 * resolutions. generate copies the resolution picked for the sample count, and each call
 * recomputes everything.
 */
package business.remindnormal.view.waveform;

/**
 * 生成声谱波形
 */
public class WaveformGenerator {
    // 最终生成的数据
    private double[] result;

    /**
     * levels[k] holds the waveform at levelScales[k] times the sample resolution, with
     * levelSizes[k] entries.
     */
    private double[][] levels;
    private int[] levelSizes;
    private double[] levelScales;
    private int levelCount;
    private int levelIndex;

    private void computeLevels(String path) {
        AudioDecoder decoder = AudioDecoder.open(path, null);
        int sample_count = decoder.getSampleCount();
        int[] src_samples = decoder.getSamples();

        // smooth the samples with their neighbours
        double tempSamples[] = new double[sample_count];
        // Samples 3, 6 and 9 smooth to 4.5, 6 and 7.5; one or two samples are copied unchanged.
        if (sample_count == 1) {
            tempSamples[0] = src_samples[0];
        } else if (sample_count == 2) {
            tempSamples[0] = src_samples[0];
            tempSamples[1] = src_samples[1];
        } else if (sample_count > 2) {
            // first samples
            tempSamples[0] = src_samples[0] / 2.0 + src_samples[1] / 2.0;
            // middle samples
            int t = 1;
            while (t < sample_count -1) {
                tempSamples[t] = src_samples[t - 1] / 3.0 + src_samples[t] / 3.0 +
                        src_samples[t + 1] / 3.0;
                t++;
            }

            // last samples
            tempSamples[sample_count - 1] = src_samples[sample_count - 2] / 2.0 +
                    src_samples[sample_count - 1] / 2.0;
        }

        // get max
        double maxSample = 1;
        int i = 0;
        while (i < sample_count) {
            if (tempSamples[i] > maxSample) {
                maxSample = tempSamples[i];
            }
            i++;
        }

        int maxPixels = 255;
        double scale;
        // maxSample starts at 1, so scale never exceeds 1; a peak of 510 gives a scale of 0.5,
        // fitting heights into 0..255.
        if (maxSample > maxPixels) {
            scale = maxPixels / maxSample;
        } else {
            scale = 1.0;
        }

        int[] pixels_new = new int[maxPixels + 1];

        double maxGram = 0.0;
        int y;
        i = 0;
        while (i < sample_count) {
            // Each height is clamped to 0..255 and counted in its bin; maxGram tracks the highest
            // bin used.
            y = (int) (tempSamples[i] * scale);
            if (y < 0) {
                y = 0;
            }
            if (y > maxPixels) {
                y = maxPixels;
            }

            if (y > maxGram) {
                maxGram = y;
            }

            pixels_new[y]++;
            i++;
        }

        // find the lower cutoff below which the quietest 5% of samples lie
        maxPixels = 255;
        int pMax = 0;
        i = 0;
        // Below 20 samples the limit is 0, so pMax stays 0. pMax ends one past the bin that
        // reached the count: with 100 samples, 3 in bin 0 and 4 in bin 1, pMax is 2.
        while (pMax < maxPixels && i < sample_count / 20) {
            i += pixels_new[pMax];
            pMax++;
        }

        // find the upper cutoff above which the loudest 1% of samples lie
        int pMin = (int) maxGram;
        i = 0;
        // Walks down from maxGram but stops at 2 even if 1% has not been reached.
        while (pMin > 2 && i < sample_count / 100) {
            i += pixels_new[pMin];
            pMin--;
        }

        // normalize
        double[] dPixels = new double[sample_count];
        double sPureMax = (double) pMin - pMax;

        i = 0;
        while (i < sample_count) {
            // p is not clamped, so values above pMin become 1 and values below pMax become 0. With
            // pMax 10 and pMin 110, p 60 gives 0.5, which squares to 0.25.
            double p = scale * tempSamples[i];
            double gram = sPureMax > 0.0 ? (p - pMax) / sPureMax : 0.0;
            if (gram < 0.0) {
                gram = 0.0;
            }
            if (gram > 1.0) {
                gram = 1.0;
            }
            dPixels[i] = gram * gram;
            i++;
        }

        levelCount = 5;
        levelSizes = new int[levelCount];
        levelScales = new double[levelCount];
        levels = new double[levelCount][];

        // level 0 doubles the resolution by interpolating between samples
        levelSizes[0] = 2 * sample_count;
        levelScales[0] = 2.0;
        levels[0] = new double[levelSizes[0]];
        // Values 0.2 and 0.4 become 0.1, 0.2, 0.3 and 0.4; the first point sits halfway from zero.
        if (sample_count > 0) {
            levels[0][0] = 0.5 * dPixels[0];
            levels[0][1] = dPixels[0];
        }
        i = 1;
        while (i < sample_count) {
            levels[0][2 * i] = 0.5 * (dPixels[i - 1] + dPixels[i]);
            levels[0][2 * i + 1] = dPixels[i];
            i++;
        }

        // level 1 keeps the normalized samples at their original resolution
        levelSizes[1] = sample_count;
        levels[1] = new double[levelSizes[1]];
        levelScales[1] = 1.0;
        i = 0;
        while (i < levelSizes[1]) {
            levels[1][i] = dPixels[i];
            i++;
        }

        // levels 2 through levelCount are each half the size/resolution of the previous
        i = 2;
        while (i < levelCount) {
            // Integer halving drops an odd last entry: 5 entries average pairs 0-1 and 2-3 into 2.
            levelSizes[i] = levelSizes[i - 1] / 2;
            levels[i] = new double[levelSizes[i]];
            levelScales[i] = levelScales[i - 1] / 2.0;
            int j = 0;
            while (j < levelSizes[i]) {
                levels[i][j] = 0.5 * (levels[i - 1][j * 2] + levels[i - 1][j * 2 + 1]);
                j++;
            }
            i++;
        }

        // dynamic level selection
        if (sample_count > 5000) {
            levelIndex = 3;
        } else if (sample_count > 1000) {
            levelIndex = 2;
        } else if (sample_count > 300) {
            levelIndex = 1;
        } else {
            levelIndex = 0;
        }
    }

    public double[] generate(String path) {
        computeLevels(path);
        // The chosen level is copied into a fresh array that also replaces the result field.
        result = new double[levelSizes[levelIndex]];
        for (int i = 0; i < levelSizes[levelIndex]; i++) {
            result[i] = levels[levelIndex][i];
        }
        return result;
    }
}
