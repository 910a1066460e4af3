/*
 * Builds a voice notice from a title, one recorded clip and optional picture attachments, then
 * passes it to RemindManager. A touch listener on the record button drives AudioRecorderManager.
 * The screen shows one of four RecordViewStatus states through updateControls. While recording or
 * playing, a java.util.Timer runs RecordTimerTask at timerPeriod, and drawWaveform paints the
 * samples into a bitmap held by waveImage. Sending uses the same collect, check, build-file-list
 * and add-share steps as the text screen. Here the recording is always the first uploaded file.
 */
package business.remindnormal.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import application.App;

import business.remind.RemindAddCallback;
import business.remind.RemindManager;
import business.remind.data.RemindData;
import business.remind.data.RemindData.RemindType;
import business.remindnormal.model.RemindNormalContent;

import com.tencent.esecuresdk.picker.BitmapDescriptor;
import com.tencent.esecuresdk.picker.RequireProxy;
import com.tencent.smd.R;

import common.config.AccountInfo;
import common.config.AppConfig;
import common.config.Session;
import common.fileshare.FileData;
import common.fileshare.FileData.FileInfoStatus;
import common.fileshare.UploadListener;
import common.utils.FileTypeUtils;
import common.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import view.fragment.BaseFragment;
import view.fragment.PopRequest;
import view.photopicker.AttachGridView;
import view.photopicker.PhotoChooseDialog;
import view.topbar.ESecureTopbar;

@SuppressLint("NewApi") 
public class FragmentRemindCreateVoice   extends BaseFragment 
{
   
	/**
	 * Inflates and initialises the view only once; later calls detach the cached view from its
	 * previous parent so it can be attached again.
	 */
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 super.onCreateView(inflater, container, savedInstanceState);
		 if(contentView==null)
		 {
	         contentView = inflater.inflate(R.layout.fragment_remind_createvoice, container, false);
	         activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);;

			 initTopBar();
			 initViews();
			 initData();

		 }
		 else
		 {
			ViewGroup vg = (ViewGroup)contentView.getParent();
		    if (vg!=null)
		    	vg.removeViewInLayout(contentView);
		 }
		return contentView;
	}

	private ESecureTopbar topbar;

	Button recordButton;
	TextView secondsText;
	private Button playButton;
	private Button deleteButton;
	ImageView waveImage;
	EditText titleInput;
	private TextView titleCount;
	private AttachGridView attachGrid;
	View playLayer;
	
	ArrayList fileList;
	private ArrayList attachments;
	
	/**
	 * Built in initData as a bright-screen wake lock; it is not acquired in this class.
	 */
	PowerManager.WakeLock wakeLock;
	RemindData remindData;
	
	/**
	 * Chooses which buttons updateControls shows; it starts as Record.
	 */
	RecordViewStatus viewStatus;
	AudioRecorderManager recorder;
	/**
	 * Holds Double values, because drawWaveform casts each item to Double and multiplies it by
	 * waveHeight to get the bar height.
	 */
	ArrayList waveSamples;
	private Canvas waveCanvas;
	/**
	 * Horizontal pixels given to each of at most 70 bars, so waveWidth/70.
	 */
	private float waveStep;
	Paint playedPaint;
	Paint recordedPaint;
	private int waveWidth;
	private int waveHeight;
	int recordSeconds;
	int playPosition = 0;
	int sampleOffset;
	Timer timer;
	private TimerTask timerTask;
	/**
	 * The period in milliseconds for startTimer; only the Record case of updateControls gives it a
	 * value (100), and Timer.schedule rejects a period that is not positive.
	 */
	int timerPeriod = 0;
	int pendingCount = 0;
	boolean stopped = false;
	boolean timerStopped = false;
	
	/**
	 * Besides restoring pan mode, this discards the shared recorder's clip, so leaving the screen
	 * drops any unsent recording.
	 */
	@Override 
	public PopRequest getBackTarget()
	{
		 activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		 recorder.discardRecording();
		 return super.getBackTarget();
	}
	
	private void initTopBar()
	{
		topbar = (ESecureTopbar)contentView.findViewById(R.id.topbar);
    	topbar.setTitle("使命达");
    	topbar.setRightText("发送", topbarClickListener);
	}
	private void initViews()
	{
		attachGrid = (AttachGridView)contentView.findViewById(R.id.attchments);
		recordButton = (Button)contentView.findViewById(R.id.voice_record);
		secondsText = (TextView)contentView.findViewById(R.id.voice_seconds);
		 	
		playButton = (Button)contentView.findViewById(R.id.voice_play);
		deleteButton = (Button)contentView.findViewById(R.id.voice_delete);
		waveImage = (ImageView)contentView.findViewById(R.id.imgView);

		titleInput = (EditText)contentView.findViewById(R.id.input_title);
		titleCount = (TextView)contentView.findViewById(R.id.title_textCount);
		playLayer=(View)contentView.findViewById(R.id.layer_playview);
		
		// The title is limited to 46 characters, and its counter starts at "0/46".
		titleInput.addTextChangedListener( new TextLimitWatcher(this,46, titleCount,titleInput) );
		titleCount.setText("0/46");

		recordButton.setOnTouchListener(recordTouchListener);
		playButton.setOnClickListener(playClickListener);
		deleteButton.setOnClickListener(deleteClickListener);
	}
	
	/**
	 * Sets up the notice, the recorder and the waveform surface. updateControls must run here,
	 * after the buttons are found, because it sets timerPeriod and the Record layout.
	 */
	private void initData()
	{
		remindData = new RemindData();
		remindData.shareData = new RemindNormalContent();
		
		recorder = AudioRecorderManager.getInstance();
		// The recorder is a shared singleton, so a clip left by an earlier screen is dropped
		// before this one starts.
		recorder.discardRecording();
		
		viewStatus = RecordViewStatus.Record;
		PowerManager pm = (PowerManager)AppConfig.application.getSystemService(App.getApplication().POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "SoundRecorder");
        
        this.waveWidth = (int) activity.getResources().getDimension(R.dimen.remind_create_voicewidth);
        this.waveHeight = (int)activity.getResources().getDimension(R.dimen.remind_voiceheight);
        // The canvas draws straight into this bitmap, which the ImageView shows, so each later
        // drawWaveform only needs to invalidate the view.
        Bitmap bitmap = Bitmap.createBitmap(this.waveWidth, this.waveHeight, Bitmap.Config.RGB_565);
        waveCanvas = new Canvas(bitmap);
        
        this.playedPaint = new Paint();
        playedPaint.setColor(activity.getResources().getColor(R.color.voice_played));
        this.recordedPaint = new Paint();
        this.recordedPaint.setColor(activity.getResources().getColor(R.color.voice_inited));
        waveCanvas.drawColor(activity.getResources().getColor(R.color.voice_background));
        waveImage.setImageBitmap(bitmap);
        
        waveSamples = new ArrayList();
        int maxSample = 70;
        // For example, a 350-pixel width gives a step of 5.0, so 70 bars fill the width exactly.
        this.waveStep = (float)this.waveWidth/(float)maxSample;
        
        fileList = new ArrayList();
        
        updateControls();
        
		attachments = new ArrayList();
		attachGrid.setData(9, attachments,this,true);
		attachGrid.refresh();
	}
	
	/**
	 * Handles picture results the same way as the text screen: a cancelled 2003 capture is cleaned
	 * up, and other results are merged into the attachment grid.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {		
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode!=Activity.RESULT_OK && requestCode == 2003)
		{
		    // photo capture was not completed: discard the pending photo
		    if(!TextUtils.isEmpty(PhotoChooseDialog.photoPath)){
		    	PhotoChooseDialog.photoPath = null;
		    }
		    if(PhotoChooseDialog.photoUri!=null)
		    {
		    	activity.getContentResolver().delete(PhotoChooseDialog.photoUri, null, null);
		    	PhotoChooseDialog.photoUri = null;
		    }
		}
		else 
		{
			if(2003 == requestCode)
			{
				attachGrid.addPictureFromIntent(requestCode, resultCode, data);
			}
			if(2000 == requestCode)
			{
				if(1000 == resultCode) 
				{
					ArrayList alreadyItems = RequireProxy.getItemsFromIntent(data);
					attachGrid.mergeItems(alreadyItems);
				}
				if(1001 == resultCode) {
					return;
				}

			}
		

			if(2001 == requestCode)
			{
				if(1000 == resultCode) 
				{
					ArrayList alreadyItems = RequireProxy.getItemsFromIntent(data);
					attachGrid.mergeItems(alreadyItems);
				}
			}
		}
	}

	/**
	 * Record shows only the record button, clears the seconds label, resets stopped and sets a 100
	 * ms timer period. Play and Paused show the play icon, and Playing shows the pause icon; all
	 * three show the play and delete controls.
	 */
	final void updateControls()
	{
		switch(this.viewStatus)
		{
			case Record:
			{
				this.deleteButton.setVisibility(View.GONE);
				this.playButton.setVisibility(View.GONE);
				this.recordButton.setVisibility(View.VISIBLE);
				this.playLayer.setVisibility(View.GONE);
				this.secondsText.setText("");
				this.stopped = false;
				this.timerPeriod = 100;
				break;
			}
			case Play:
			{
				this.deleteButton.setVisibility(View.VISIBLE);
				this.playButton.setVisibility(View.VISIBLE);
				this.recordButton.setVisibility(View.GONE);
				this.playLayer.setVisibility(View.VISIBLE);
				this.playButton.setBackground(activity.getResources().getDrawable(R.drawable.remind_play));
				break;
			}
			case Playing:
			{
				this.deleteButton.setVisibility(View.VISIBLE);
				this.playButton.setVisibility(View.VISIBLE);
				this.recordButton.setVisibility(View.GONE);
				this.playLayer.setVisibility(View.VISIBLE);
				this.playButton.setBackground(activity.getResources().getDrawable(R.drawable.remind_pause));
				break;
			}
			case Paused:
			{
				this.deleteButton.setVisibility(View.VISIBLE);
				this.playButton.setVisibility(View.VISIBLE);
				this.recordButton.setVisibility(View.GONE);
				this.playLayer.setVisibility(View.VISIBLE);
				this.playButton.setBackground(activity.getResources().getDrawable(R.drawable.remind_play));
				break;
			}
		}
	}
	
	/**
	 * Stores the starting sample offset and play position for the task, then starts a new
	 * non-daemon Timer that runs RecordTimerTask at once and then every timerPeriod ms.
	 */
	void startTimer(int sampleOffset,int playPosition,RecordViewStatus status)
	{
		this.timerStopped = false;
		this.sampleOffset = sampleOffset;
		this.playPosition = playPosition;
		this.timer = new Timer(false);
		this.timerTask = new RecordTimerTask(this,status);
		this.timer.schedule(this.timerTask, 0, this.timerPeriod);
	}
	
	/**
	 * Cancels the current timer if one exists and always raises timerStopped, which lets a task
	 * that is already running see that it should stop.
	 */
	final void stopTimer()
	{
		if(this.timer!=null)
		{
			this.timer.cancel();
		}
		this.timerStopped = true;
	}
	
	// reduces the samples to at most 70 evenly spaced values
	ArrayList sampleWaveform(ArrayList source)
	{
		int maxSample = 70;
		
		ArrayList samples = source;
		if(source.size()>maxSample)
		{
			// Takes a sample whenever the index reaches step times the count taken so far; for 140
			// samples the step is 2.0, so indexes 0, 2, 4 … 138 are taken, giving 70 samples.
			double step = source.size()/(double)maxSample;
			ArrayList sampledWaves = new ArrayList();
			for(int i=0;i<source.size();i++)
			{
				if(i>=step*sampledWaves.size())
				{
					sampledWaves.add(source.get(i));
				}
			}
			samples = sampledWaves;
		}
		return samples;
	}
	
	/**
	 * Clears the canvas and draws one bar per sample, showing only the newest 70 samples when
	 * there are more, so the waveform scrolls left as recording goes on.
	 */
	void drawWaveform(ImageView waveImage,ArrayList list,Paint colorPaint,RecordViewStatus viewStatus)
	{
		int maxSample = 70;
		int startIndex = 0;
		
		waveCanvas.drawColor(activity.getResources().getColor(R.color.voice_background)); 
		if(list.size()>maxSample)
		{
			startIndex = list.size()-maxSample;
		}
		// The bar is half a step wide, rounded down, which leaves a gap of equal width between
		// bars.
		float waveWidth = (float) Math.floor(waveStep/2);
		Paint drawedPaint = colorPaint;
		for(int i=startIndex;i<list.size();i++)
		{
			double number = (Double)list.get(i);
			float currentX = (this.waveStep*(i-startIndex));
			int top = 0;
			int bottom = 0;
			double tmp = number*this.waveHeight;
			// A 5-pixel minimum height keeps silent samples visible as a thin line.
			if(tmp<5)
			{
				tmp = 5;
			}
			// Centres the bar vertically; with a height of 100 and a sample of 0.3, tmp is 30,
			// giving 65 and 35.
			top = (int) (this.waveHeight+tmp)/2;
			bottom = (int) (this.waveHeight-tmp)/2;
			
			Paint currentColorPaint = colorPaint;
			// During playback, bars up to playPosition use the played colour and later bars use
			// the recorded colour; in any other state every bar uses the colour passed in.
			if(viewStatus==RecordViewStatus.Playing)
			{
				if(i<=playPosition)
				{
					currentColorPaint = this.playedPaint;
				}
				else
				{
					currentColorPaint = this.recordedPaint;
				}
			}
			waveCanvas.drawRect(currentX,top,(currentX+waveWidth),bottom,currentColorPaint);
			if(currentColorPaint!=drawedPaint)
			{
				drawedPaint = currentColorPaint;
			}
			
		}
		waveImage.invalidate();
	}

	/**
	 * Fills in the title, the creator fields and the VOICE type. The share way is not set here,
	 * and the attachment list is emptied first so repeated send attempts start fresh.
	 */
	final void collectRemindData()
	{
		remindData.title = titleInput.getText().toString();
		if(remindData.shareData!=null)
		{
			((RemindNormalContent)remindData.shareData).attachments.clear();
		}
		AccountInfo accountInfo = Session.getInstance().getAccountInfo();
		remindData.createUserId = accountInfo.userId;
		remindData.createUserName = accountInfo.userName;
		remindData.createUserPortrait = accountInfo.portrait;
		remindData.createTime = System.currentTimeMillis()/1000;
		remindData.confirmedSelf = true;

		remindData.remindTypeId = RemindType.VOICE.getRemindTypeId();
	}
	/**
	 * Returns null when the form can be sent, or the message for the first failed check, which is
	 * the title and then whether the recorder holds a clip.
	 */
	final String checkInput() {
		if(FileTypeUtils.isBlank(remindData.title))
		{
			return "请填写标题";
		}
		
		if(recorder.hasRecording()==false)
		{
			return "语音不能为空";
		}
		return null;
	}

	/**
	 * Puts the recorded audio file first in fileList, then adds one FileData per picture in the
	 * grid, each marked Uploading with a random 32-character base name.
	 */
	final void buildFileList() {
		fileList.clear();
		String voicePath = recorder.getAudioFilePath();
		FileData remindContent = new FileData();
		remindContent.baseName = UUID.randomUUID().toString().replace("-", "");
		remindContent.status = FileInfoStatus.Uploading;

		remindContent.localPath = voicePath;
		remindContent.fileName = FileUtils.getFileName(remindContent.localPath);
		remindContent.expireTime = System.currentTimeMillis()/1000;
		File f = new File(remindContent.localPath);
		remindContent.totalSize = f.length();
		fileList.add(remindContent);

		// The grid's current items are read again at send time, so pictures added or removed after
		// initData are included.
		attachments = attachGrid.getItems();
		if (null != attachments && attachments.size() > 0) {

			for (Object bitmap : this.attachments) {
				BitmapDescriptor descriptor = (BitmapDescriptor) bitmap;
				FileData fileData = new FileData();
				fileData.baseName = UUID.randomUUID().toString()
						.replace("-", "");
				fileData.status = FileInfoStatus.Uploading;

				fileData.localPath = descriptor.path;
				fileData.fileName = FileUtils
						.getFileName(fileData.localPath);
				fileData.expireTime = System.currentTimeMillis()/1000;
				File file = new File(fileData.localPath);
				fileData.totalSize = file.length();
				fileList.add(fileData);
			}
		}
	}

	/**
	 * A field initializer, so it exists before any view is built; it keeps a reference to this
	 * fragment.
	 */
	RemindAddCallback remindCallback =  new VoiceRemindSaveCallback(this);
	final void sendRemind() {
		RemindManager manager = RemindManager.getInstance();
		manager.addShare(remindData,remindCallback);
	}
	/**
	 * Pauses playback through the recorder, then shows the Paused controls and stops the timer so
	 * the waveform stops advancing.
	 */
	final void pauseRecording()
	{
		this.recorder.pausePlayback();
		this.viewStatus = RecordViewStatus.Paused;
		this.updateControls();
		this.stopTimer();
	}
	
	/**
	 * Created at construction, so it is tied to the thread that builds the fragment.
	 */
	Handler uiHandler = new RecordHandler(this);
	View.OnClickListener topbarClickListener = new VoiceSendClickListener(this);
	UploadListener uploadCallback = new VoiceUploadListener(this);
	View.OnClickListener playClickListener = new VoicePlayClickListener(this);
	View.OnClickListener deleteClickListener = new VoiceRecordClickListener(this);
	View.OnTouchListener recordTouchListener = new VoiceRecordTouchListener(this);


}
