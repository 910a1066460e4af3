/*
 * Compound view that shows a voice clip's waveform and length next to a play button. setData
 * stores the clip and calls prepareVoice, which shows it at once when a local file, waveform and
 * duration exist, or otherwise starts a download into the record dir first. showVoice builds the
 * bitmap canvas, the paints and the per-sample frame interval, then wires the button. The timer
 * methods schedule a ProgressTimerTask at that interval, and drawWaveform repaints the shared
 * canvas using status and playIndex. Going GONE while playing stops playback and resets the view.
 */
package business.remindnormal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smd.R;

import business.remindnormal.model.VoiceItem;
import common.fileshare.DownloadCallback;
import common.fileshare.FileData;
import common.fileshare.FileData.FileInfoStatus;
import common.fileshare.FileDownloadManager;
import common.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

@SuppressLint("NewApi")
public class ESAudioPlayerView extends RelativeLayout {
    /**
     * Horizontal slot per sample: the waveform width divided by 70, the most samples drawn.
     */
    private float barWidth;

    /**
     * Draws into the bitmap shown by waveformView. It is set only in showVoice, so drawWaveform
     * needs showVoice to have run first.
     */
    private Canvas canvas;

    Handler handler;
    View.OnClickListener playClickListener;
    private TimerTask timerTask;
    DownloadCallback uploadCallback ;

    PlayViewStatus status;

    VoiceItem voiceData;

    private Timer timer;

    /**
     * Index of the last sample drawn as played, compared with absolute positions in the waveform
     * list.
     */
    int playIndex = 0;

    /**
     * Timer period in milliseconds, one sample per tick; it is 100 until showVoice derives it.
     */
    int frameInterval = 100;

    boolean flag = false;

    boolean stopped = false;

    Context context;
    private View rootView;
    private Button playButton;
    ImageView waveformView;
    TextView secondsView;
    int startIndex;

    private int waveformWidth;
    private int waveformHeight;

    ActionCallback listener;

    AudioRecorderManager player;

    Paint unplayedPaint;
    Paint playedPaint;

    public ESAudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        handler = new PlayerHandler(this);

        playClickListener = new PlayClickListener(this);
        uploadCallback = new FileDownloadCallback(this);

        initView();
    }

    public ESAudioPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        handler = new PlayerHandler(this);

        playClickListener = new PlayClickListener(this);
        uploadCallback = new FileDownloadCallback(this);

        initView();
    }

    public void setData(VoiceItem item, ActionCallback callback) {
        voiceData = item;
        prepareVoice();
        listener = callback;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        rootView = inflater.inflate(R.layout.view_audioplayer, null, false);
        secondsView = (TextView) rootView.findViewById(R.id.voice_seconds);
        playButton = (Button) rootView.findViewById(R.id.voice_play);
        waveformView = (ImageView) rootView.findViewById(R.id.imgView);
        secondsView.setText("  0\"");
        playButton.setBackground(context.getResources().getDrawable(R.drawable.remind_ctl_play));
        this.addView(rootView, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == View.GONE) {
            if (status == PlayViewStatus.Playing) {
                if (player != null) {
                    player.stopPlayback();
                }

                stopTimer();
                status = PlayViewStatus.Play;
                updateButton();
                playIndex = 0;
                // Status is Play by now, so drawWaveform paints every bar with playedPaint instead
                // of splitting the bars by playIndex.
                drawWaveform(waveformView, voiceData.waveform, playedPaint, status);
                secondsView.setText(formatSeconds(voiceData.duration * 1000));
            }
        }
    }

    final void prepareVoice() {
        // All four must be present to draw without downloading; a missing path, an empty waveform
        // or a zero duration starts a fresh download.
        if (FileTypeUtils.isNotBlank(voiceData.filePath) && voiceData.waveform != null && voiceData.waveform.size() > 0 && voiceData.duration > 0) {
            showVoice();
        } else {
            //download first
            FileDownloadManager downloadManager = FileDownloadManager.getInstance();
            FileData data = new FileData();
            data.fileId = voiceData.resourceId;
            // A random dashless UUID serves as the base name, so each download lands in its own
            // .amr file under the record dir.
            data.baseName = UUID.randomUUID().toString().replace("-", "");
            data.status = FileInfoStatus.Uploading;
            data.fileName = data.baseName + ".amr";
            data.localPath =  AudioRecorderManager.recordDir + "/" + data.fileName;
            data.expireTime = System.currentTimeMillis() / 1000;
            data.token = voiceData.signature;
            downloadManager.downloadToDir(data, AudioRecorderManager.recordDir, uploadCallback);
        }
    }

    final void showVoice() {
        player = AudioRecorderManager.getInstance();
        status = PlayViewStatus.Play;

        // Integer arithmetic: a 3-second clip with 30 samples gives 3000 / 30 = 100 ms per frame,
        // so the timer advances one sample per tick.
        float perSeconds = voiceData.duration * 1000 / voiceData.waveform.size();
        frameInterval = (int) (perSeconds);

        final Resources resources = this.context.getResources();
        waveformWidth= (int)resources.getDimension(R.dimen.remind_play_voicewidth);
        waveformHeight = (int) resources.getDimension(R.dimen.remind_voiceheight);

        // Opaque bitmap sized to the waveform dimensions; waveformView shows it, and later draws
        // update it in place.
        final Bitmap bm = Bitmap.createBitmap(waveformWidth, waveformHeight, Bitmap.Config.RGB_565);
        canvas = new Canvas(bm);

        playedPaint = new Paint();
        playedPaint.setColor(context.getResources().getColor(R.color.voice_played));
        unplayedPaint = new Paint();
        unplayedPaint.setColor(context.getResources().getColor(R.color.voice_inited));
        canvas.drawColor(context.getResources().getColor(R.color.voice_background));
        waveformView.setImageBitmap(bm);
        barWidth = waveformWidth / 70f;

        updateButton();
        secondsView.setText(formatSeconds(voiceData.duration * 1000));
        drawWaveform(waveformView, voiceData.waveform, unplayedPaint, status);
        playButton.setOnClickListener(playClickListener);
    }

    final void updateButton() {
        switch (status) {
            case Play:
                playButton.setBackground(this.context.getResources().getDrawable(R.drawable.remind_ctl_play));
                break;

            case Playing:
                playButton.setBackground(this.context.getResources().getDrawable(R.drawable.remind_ctl_pause));
                break;

            case Paused:
                playButton.setBackground(this.context.getResources().getDrawable(R.drawable.remind_ctl_play));
                break;
        }
    }

    void startTimer(int startIndex, int playIndex) {
        stopped = false;
        this.startIndex = startIndex;
        this.playIndex = playIndex;
        // Each start builds a new non-daemon Timer, because a cancelled Timer cannot be
        // rescheduled; the first tick runs at once.
        timer = new Timer(false);
        timerTask = new ProgressTimerTask(this);

        timer.schedule(timerTask, 0, frameInterval);
    }

    final void stopTimer() {
        if (timer != null) {
            // Cancelling also discards the Timer. The stopped flag is set even when no timer was
            // ever started.
            timer.cancel();
        }

        stopped = true;
    }

    final void drawWaveform(ImageView imgView, ArrayList waveData, Paint style, PlayViewStatus playStatus) {
        canvas.drawColor(context.getResources().getColor(R.color.voice_background));

        int firstIndex = 0;

        // only the last 70 samples fit into the view
        if (waveData.size() > 70) {
            // With 100 samples, firstIndex is 30, so samples 30 to 99 fill the 70 slots.
            firstIndex = waveData.size() - 70;
        }

        Paint ajustedStyle = style;

        // Bars are half a slot wide, rounded down, which leaves a gap between them; with barWidth
        // 4.5, each bar is 2 px.
        float adjustWidth = (float) Math.floor(barWidth / 2);

        for (int index = firstIndex; index < waveData.size(); index++) {
            double cur = ((Double) waveData.get(index)).doubleValue();
            float startPosition = barWidth * (index - firstIndex);
            // Samples are fractions of the view height. A bar under 5 px is clamped to 5 px so
            // that silence still shows.
            cur *= waveformHeight;

            //for silence
            if (cur < 5) {
                cur = 5;
            }

            // Centres the bar vertically: height 40 and sample 0.5 give cur 20, topY 30 and
            // bottomY 10.
            int topY = (int) (waveformHeight + cur) / 2;
            int bottomY = (int) (waveformHeight - cur) / 2;

            // Outside Playing, the given paint is used for every bar. While Playing, bars up to
            // playIndex use playedPaint and later ones use unplayedPaint.
            if (playStatus == PlayViewStatus.Playing) {
                if (index <= playIndex) {
                    ajustedStyle = playedPaint;
                } else {
                    ajustedStyle = unplayedPaint;
                }
            }

            canvas.drawRect(startPosition, topY, startPosition + adjustWidth, bottomY, ajustedStyle);
        }

        // Invalidation makes the ImageView redraw the bitmap the canvas just changed.
        imgView.invalidate();
    }

    final void pause(){
        // Needs player, which only showVoice assigns.
        player.pausePlayback();
        status = PlayViewStatus.Paused;
        updateButton();
        stopTimer();
    }

    final String formatSeconds(int millis) {
        // Pads values under 10 with two leading spaces and appends a double-quote mark, so 12000
        // ms shows as 12 and a quote, and 5000 ms as two spaces, 5 and a quote.
        int second = (int) Math.ceil(millis / 1000);
        String secondStr = second < 10 ? "  " : "";
        secondStr += String.valueOf(second);
        return secondStr + "\"";
    }
}
