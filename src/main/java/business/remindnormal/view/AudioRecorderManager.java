/*
 * Records microphone audio to a single AMR file under recordDir and plays audio files back,
 * through one lazily created shared instance. The recorder and the player are created on demand
 * and released on stop, so startRecord pairs with stopRecord and play pairs with stopPlayback.
 * getAmplitude reads the live recorder to feed a level meter while recording. completionListener
 * keeps the listener of the current playback, so a new play or a discard first fires it and lets
 * the previous owner reset its view. sampleWaveform turns a recorded file into normalised bar
 * heights for drawing.
 */
package business.remindnormal.view;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import business.remindnormal.view.waveform.WaveformGenerator;

import common.config.AppConfig;
import common.utils.ConfigUtil;
import common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;

//负责录音和播放
public class AudioRecorderManager
{
    /**
     * Built once in the static block from AppConfig.externalFilesPath; checkStorage creates it and
     * getAudioFilePath builds the file name under it.
     */
    public static final String recordDir;
    /**
     * Divisor in getAmplitude, matching the 16-bit sample range; it is static, so the
     * constructor's device-specific override applies to every later reading.
     */
    private static double amplitudeMax = 32768D; //最大振幅
    private static AudioRecorderManager instance;       //单例
    double lastLevel;      //上次水平
    private MediaPlayer.OnCompletionListener completionListener; //完成监听者
    private MediaPlayer mediaPlayer;                             //安卓音乐播放器
    private MediaRecorder mediaRecorder;                         //安卓录音
    /**
     * Set only by checkStorage; while false, getAudioFilePath returns its initial value instead of
     * a path under recordDir.
     */
    private boolean storageReady;                               //是否有sd卡的标志位
    private String audioFilePath;                               //录音保存文件路径

    private AudioRecorderManager()
    {
        lastLevel = 0.0D;
        mediaRecorder = null;
        mediaPlayer = null;
        completionListener = null;
        storageReady = false;
        audioFilePath = "";
        // Must run before getAudioFilePath, which builds a path only once storageReady is set.
        checkStorage();
        //根据型号设置最大振幅
        if(ConfigUtil.getDevice().equalsIgnoreCase("hwPE") && ConfigUtil.getModel().equalsIgnoreCase("PE-TL00M"))
            amplitudeMax = 3000D;
        // Cached here for prepareRecorder and stopRecord; discardRecording and hasRecording
        // compute the path again instead.
        audioFilePath = getAudioFilePath();
    }

    //单例
    public static synchronized AudioRecorderManager getInstance()
    {
        // The method is synchronized, so two threads cannot each build an instance.
        if(instance == null)
            instance = new AudioRecorderManager();
        return instance;
    }

    static
    {
        recordDir = (new StringBuilder()).append(AppConfig.externalFilesPath).append("/.smd/remindvoice").toString();
    }

    //开始录制
    public void startRecord()
    {
        try
        {
            // Only a missing recorder is configured; stopRecord nulls it, so every start after a
            // stop gets a freshly configured recorder.
            if(mediaRecorder == null)
                prepareRecorder();
            mediaRecorder.prepare();
            mediaRecorder.start();
            LogUtils.info("voice", "record start");
        }
        catch(Throwable throwable)
        {
            // prepare can throw a checked IOException; sneakyThrow rethrows it unchanged without a
            // throws clause on this method.
            throw sneakyThrow(throwable);
        }
    }

    //停止录制
    public void stopRecord()
    {
        //录制对象存在则停止并释放
        if(mediaRecorder != null)
        {
            LogUtils.info("voice", "record end");
            try
            {
                // If stop throws, for example right after start, the unusable file is deleted, and
                // release still runs.
                mediaRecorder.stop();
            }
            catch(RuntimeException runtimeexception) { new File(audioFilePath).delete(); }
            // Nulled after release so the next startRecord builds a new recorder and getAmplitude
            // drops to 0.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    //准备录制
    private void prepareRecorder()
    {
        //创建录制对象
        mediaRecorder = new MediaRecorder();
        //设置音频输入源为麦克风
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //设置音频输出格式，这里是AMR格式
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        //设置音频编码，这里是AMR_NB
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        //音频文件表达
        File file = new File(audioFilePath);
        // A file from a previous take is removed before the new output path is set.
        if(file.exists())
            file.delete();
        //录制保存位置
        mediaRecorder.setOutputFile(audioFilePath);
    }

    //开始播放
    public String play(String s, MediaPlayer.OnCompletionListener oncompletionlistener)
    {
        // Result contract: null when playback started, otherwise the exception message;
        // PlayClickListener treats a non-blank result as a failed file.
        String s1 = null;
        // Fires the previous playback's listener once so its owner can reset. A
        // PlayCompletionListener calls stopPlayback, which releases and nulls mediaPlayer, so a
        // new player is then created below.
        if(completionListener != null)
        {
            completionListener.onCompletion(mediaPlayer);
            completionListener = null;
        }
        try
        {
             //如果没有播放器，生成播放器对象
            //如果在播放直接停止
              //重置播放对象
              //设置播放文件路径
              //准备播放
              //开始播放
             //播放结束监听
            if(mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            if(mediaPlayer.isPlaying())
                mediaPlayer.stop();
            // reset returns the player to the idle state, which setDataSource requires after an
            // earlier source was loaded.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(s);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(oncompletionlistener);
            // Kept so that a later play or discardRecording can notify this owner that its
            // playback ended.
            completionListener = oncompletionlistener;
        }
        catch(Exception exception)
        {
            // Releases the player on failure, and no listener stays registered; only the message
            // reaches the caller.
            stopPlayback();
            s1 = exception.getMessage();
        }
        return s1;
    }

    //暂停播放
    public void pausePlayback()
    {
        // Precondition: play has succeeded and stopPlayback has not run since; otherwise
        // mediaPlayer is null.
        mediaPlayer.pause();
    }

    //继续播放
    public void resumePlayback()
    {
        mediaPlayer.start();
    }
    //结束播放
    public void stopPlayback()
    {
        // Cleared first so a later play or discard does not fire the finished listener again.
        completionListener = null;
        if(mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //获取当前振幅
    public double getAmplitude()
    {
        double d = 0.0D;
        //对象直接为空，振幅0
        if(mediaRecorder == null)
            return d;
        // getMaxAmplitude reports the peak since the previous call, so each reading covers the
        // interval since the last tick. Example: 16384 / 32768 gives round(50) / 100 = 0.5; with
        // the 3000 divisor, 16384 is above 1 and is capped at 1.0.
        double amplitude = mediaRecorder.getMaxAmplitude();
        //超过最大振幅按1计，否则取两位小数的比例
        if(amplitude / amplitudeMax > 1D)
            d = 1.0D;
        else
            d = Math.round(amplitude * 100D / amplitudeMax) / 100D;;
        return d;
    }

    //废弃录音
    public void discardRecording()
    {
        //播放监听非空就通知播放结束
        if(completionListener != null)
            completionListener.onCompletion(mediaPlayer);
        //获得当前录音文件位置，存在就删除
        String s = getAudioFilePath();
        // Only the file is removed; the recorder and the player are left as they are.
        File file = new File(s);
        if(file.exists())
            file.delete();
    }

    //是否录制了
    public boolean hasRecording()
    {
        // File existence is the only test, so a file left over from an earlier take also counts as
        // a recording.
        String s = getAudioFilePath();
        File file = new File(s);
        if(file.exists())
            return true;
        else
            return false;
    }

    //检查存储空间
    private void checkStorage()
    {
        //状态是mounted就有sd卡
        storageReady = Environment.getExternalStorageState().equals("mounted");
        if(storageReady)
        {
            //创建录音存储路径的文件
            File file = new File(recordDir);
            // mkdirs also creates any missing parent folders of recordDir.
            if(!file.exists())
                file.mkdirs();
        }
    }

    //是否存储就绪
    public boolean isStorageReady()
    {
        return storageReady;
    }

    //获取音频文件路径
    public String getAudioFilePath()
    {
        String s = "";
        //如果已经就绪了，生成文件路径文本返回
        if(storageReady)
            s = (new StringBuilder()).append(recordDir).append("/").append("FinalAudio").append(".").append("amr").toString();
        return s;
    }

    //采样根据录制秒数、语音文件路径
    public ArrayList sampleWaveform(String s, int i)
    {
        //解码波形样本
        ArrayList arraylist = decodeSamples(s);
        // i is the length in seconds. The bar count is 10 per second up to 7 seconds, then a fixed
        // 70; i = 3 gives 30 bars, and i = 0 still gives 1.
        ArrayList arraylist1 = new ArrayList();
        //根据语音时长计算分段数量
       int j = Math.max(1, i <= 7 ? (i * 70) / 7 : 70);
       //每段的样本数
       int k = Math.max(1, arraylist.size() / j);

        // Example: 900 samples over 30 bars gives k = 30 samples per bar. With 95 samples, k = 3
        // and the loop makes 32 bars, because the last one is clipped at the list end.
        double maxSum = 0.0D;
        String s1 = "";
        //按段累加样本，记录最大的段和
        for(int i1 = 0; i1 < arraylist.size(); i1 += k)
        {
            // Sums samples i1 to i1 + k - 1, stopping at the list end, so the last bar can hold
            // fewer samples.
            double sum = 0.0D;
            int j1 = i1;
            int l1;
            for(l1 = k+i1>arraylist.size()?arraylist.size():k+i1; j1 < l1; j1++)
            {
                double d = ((Double)arraylist.get(j1)).doubleValue();
                sum += d;
            }

            arraylist1.add(Double.valueOf(sum));
            maxSum = sum > maxSum ? sum : maxSum;
            // s1 collects the first sample of each bar only for the log line below.
            s1 = (new StringBuilder()).append(s1).append(arraylist.get(i1)).append(", ").toString();
        }

        //按最大段和归一化
        for(int k1 = 0; k1 < arraylist1.size(); k1++)
            arraylist1.set(k1, Double.valueOf(maxSum == 0D ? 0D : ((Double)arraylist1.get(k1)).doubleValue() / maxSum));
        Log.i("voice", s1);
        return arraylist1;
    }

    /**
     * Boxes each value returned by WaveformGenerator.generate into a list, in order.
     */
    private ArrayList decodeSamples(String s)
    {
        //通过解码器解码
        double ad[] = (new WaveformGenerator()).generate(s);
        ArrayList arraylist = new ArrayList();
        double d = 0.0D;
        double ad1[] = ad;
        int i = ad1.length;
        for(int j = 0; j < i; j++)
        {
            double d1 = ad1[j];
            if(d < d1)
                d = d1;
            arraylist.add(Double.valueOf(d1));
        }

       return arraylist;
    }

    //不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
