/*
 * Fragment screen that composes a remind either as text with picture attachments or as a recorded
 * voice clip, switching between the two with tabs, and submits it through RemindManager.
 * onCreateView builds the view once and runs initTopbar, initViews and initRecorder in that order.
 * initRecorder creates the RemindData, takes the shared recorder instance and sets up the waveform
 * bitmap, then shows the text tab. The listener and callback objects are built at construction
 * with a reference to this fragment, and the package-visible fields and helpers such as
 * fillRemindData, checkInput, collectAttachments and submitRemind are the state and steps they can
 * reach. Panel state lives in status and is rendered by updateStatusView, while a java.util.Timer
 * started by startPlayTimer runs a task periodically until stopTimer cancels it.
 */
package business.remindnormal.view;

import activity.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
public class FragmentRemindCreate extends BaseFragment 
{
	int sampleLimit;
	int timerPeriod = 0;
	int position = 0;
	
	/**
	 * Current voice panel state; updateStatusView maps each value to which buttons and layers are
	 * visible, and switching to the voice tab resets it to Record.
	 */
	RecordViewStatus status;
	/**
	 * Raw values for the waveform; drawWaveform reads each element as a double scaled by
	 * voiceHeight, so a value of 1.0 spans the full image height.
	 */
	ArrayList samples;
	private Timer timer;
	AudioRecorderManager voiceRecorder;
	RemindData remindData;
		
	boolean voiceMode;
	/**
	 * playedPosition is compared with absolute sample indices in drawWaveform; startPosition keeps
	 * the offset passed to startPlayTimer.
	 */
	int playedPosition = 0, startPosition;
	boolean hasRecording = false;
	/**
	 * Upload descriptors rebuilt by collectAttachments: one per grid item, then the voice file in
	 * voice mode.
	 */
	ArrayList fileDatas;
	
	private int voiceWidth;
	private int voiceHeight;
	
	/**
	 * Horizontal slot per bar, voiceWidth / 70; each bar is drawn half that wide.
	 */
	private float barWidth;
	Paint playedPaint, unplayedPaint;
	private Canvas waveCanvas;
	private TimerTask timerTask;
	/**
	 * Set by stopTimer and cleared by startPlayTimer.
	 */
	boolean timerStopped = false;
    PowerManager.WakeLock wakeLock;
    
	private ESecureTopbar topbar;
	
	Button voiceRecordButton;
	TextView voiceSeconds;
	private RelativeLayout voiceLayer;
	ImageView voiceImage;
	View playLayer; 
	private View voiceLayerSelected;
	private TextView voiceTabText;
	private ImageView voiceTabIcon;
	private View voiceCheckedLine;
	
	private Button playButton;
	private Button deleteButton;
	
	private EditText titleInput;
	EditText contentInput;
	private AttachGridView attachGrid;
	private ArrayList attachments;
	private View textLayerSelected;
	private LinearLayout textLayer;
	private View textCheckedLine;
	private TextView textTabText;
	private ImageView textTabIcon;
	
	private TextView contentCount; 
	private TextView titleCount; 
	
    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState)  
    {  
    	super.onCreateView(inflater, container, savedInstanceState);
    	
        // The view is inflated and initialised only once; later calls reuse it, so fields and
        // inputs keep their state across re-creation.
        if (null == contentView)  
        {  
            contentView = inflater.inflate(R.layout.fragment_remind_create, container, false); 
            
        	// The keyboard stays hidden on entry and the window resizes around it; getBackTarget
        	// switches back to pan mode on leaving.
        	activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);            
            initTopbar();

            // Order matters: initRecorder uses voiceImage, attachGrid and the tab views that
            // initViews looks up.
            initViews();
            initRecorder();
        }  
		else  
		{  
			// A reused view may still be attached to its previous container; a View can have only
			// one parent, so it is detached before being returned.
			ViewGroup parent = (ViewGroup) contentView.getParent();  
			if (null != parent)  
			{  
				parent.removeViewInLayout(contentView);  
			}  
		}  

        return contentView;
    }
    
	@Override
	public PopRequest getBackTarget() 
	{
    	activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);            
    	
    	// The recorder is a shared singleton, so any pending recording is discarded before leaving
    	// this screen.
    	voiceRecorder.discardRecording();
		
		return new PopRequest(remindData, 1);
	}

	private void initTopbar() 
	{  
		topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);  
		topbar.setTitle("使命达");
		// sendClickListener is a field initialiser, so it already exists when onCreateView reaches
		// this call.
		topbar.setRightText("发送", sendClickListener);
	}  
     
    private void initViews()  
    { 
    	voiceRecordButton = (Button)contentView.findViewById(R.id.voice_record);
    	voiceSeconds = (TextView) contentView.findViewById(R.id.voice_seconds);
    	playButton = (Button)contentView.findViewById(R.id.voice_play);
    	deleteButton = (Button)contentView.findViewById(R.id.voice_delete);
    	voiceImage = (ImageView) contentView.findViewById(R.id.imgView);
    	
    	attachGrid = (AttachGridView) contentView.findViewById(R.id.attchments);
    	
    	textLayer = (LinearLayout) contentView.findViewById(R.id.layer_text);
    	voiceLayer = (RelativeLayout) contentView.findViewById(R.id.layer_voice);
    	
    	titleInput = (EditText) contentView.findViewById(R.id.input_title);
    	contentInput = (EditText) contentView.findViewById(R.id.input_content);
    	
    	voiceCheckedLine = contentView.findViewById(R.id.voice_btn_checked);
    	textCheckedLine = contentView.findViewById(R.id.text_btn_checked);
    	
    	voiceTabText = (TextView) contentView.findViewById(R.id.voice_btn);
    	textTabText = (TextView) contentView.findViewById(R.id.text_btn);
    	
    	textTabIcon = (ImageView) contentView.findViewById(R.id.remind_text_image);
    	voiceTabIcon = (ImageView) contentView.findViewById(R.id.remind_voice_image);
        
    	contentCount = (TextView) contentView.findViewById(R.id.content_textCount);
    	titleCount = (TextView) contentView.findViewById(R.id.title_textCount);
     
    	playLayer = contentView.findViewById(R.id.layer_playview);
    	textLayerSelected = contentView.findViewById(R.id.layer_text_selected);
    	voiceLayerSelected = contentView.findViewById(R.id.layer_voice_selected);
    	
    	// Title is capped at 46 characters and content at 900; the counters are preset to zero to
    	// match the empty inputs until the watchers update them.
    	titleInput.addTextChangedListener(new CharLimitTextWatcher(this,46,titleCount,titleInput));
    	titleCount.setText("0/46");
    	contentInput.addTextChangedListener(new CharLimitTextWatcher(this,900,contentCount,contentInput));
    	contentCount.setText("0/900");   	
		
    	voiceRecordButton.setOnTouchListener(recordTouchListener);    	
    	playButton.setOnClickListener(playClickListener);
    	deleteButton.setOnClickListener(deleteClickListener);
    	
    	// Both tab areas share one listener, which receives the tapped view.
    	textLayerSelected.setOnClickListener(selectTabListener);
    	voiceLayerSelected.setOnClickListener(selectTabListener);
    }     
	
    private void initRecorder()
    {
    	remindData = new RemindData();
    	
    	// shareData must be a RemindNormalContent: fillRemindData and checkInput cast it to that
    	// type.
    	remindData.shareData = new RemindNormalContent();
    	
    	voiceRecorder = AudioRecorderManager.getInstance();
    	// The singleton may hold a recording from an earlier use, so it is discarded before this
    	// screen starts.
    	voiceRecorder.discardRecording();
    	
    	status = RecordViewStatus.Record;   	
    	
    	PowerManager powerManager = (PowerManager) AppConfig.application.getSystemService(App.getApplication().POWER_SERVICE);
    	this.wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "SoundRecorder");

		this.voiceWidth =(int) activity.getResources().getDimension(R.dimen.remind_create_voicewidth);
		this.voiceHeight = (int) activity.getResources().getDimension(R.dimen.remind_voiceheight);
		
		// The RGB_565 bitmap backs waveCanvas, so anything drawn on the canvas changes what
		// voiceImage shows.
		Bitmap bitmap = Bitmap.createBitmap(this.voiceWidth,this.voiceHeight, Bitmap.Config.RGB_565);
		this.waveCanvas = new Canvas(bitmap);
		
		this.playedPaint = new Paint();
		this.playedPaint.setColor(activity.getResources().getColor(R.color.voice_played));
		this.unplayedPaint = new Paint();
		this.unplayedPaint.setColor(activity.getResources().getColor(R.color.voice_inited));
		
		// Filling with the background colour leaves the image blank until samples are drawn.
		this.waveCanvas.drawColor(activity.getResources().getColor(R.color.voice_background));       
		
		this.voiceImage.setImageBitmap(bitmap); 
	
		samples = new ArrayList();	
		
		// the waveform shows at most 70 bars
		this.barWidth = this.voiceWidth / 70.0f;
		
		// attachments starts empty; collectAttachments later replaces it with the grid's items.
		attachments = new ArrayList();
		this.fileDatas = new ArrayList();
		
		attachGrid.setData(9, attachments, this, true);
		attachGrid.refresh();
		
		// Showing the Record state sets timerPeriod to 100 ms, which startPlayTimer needs because
		// Timer.schedule rejects a zero period; updateTabs then shows the text tab, since
		// voiceMode starts false.
		updateStatusView();
		updateTabs();
    }  
    
    /**
     * Record shows the record button alone; every other state hides it and shows the play layer
     * with delete and play buttons, the play button using the pause icon only while Playing.
     */
    final void updateStatusView()
    {
		switch(this.status)
    	{
    	case Record:
    		deleteButton.setVisibility(View.GONE);
    		playButton.setVisibility(View.GONE);
	    	voiceRecordButton.setVisibility(View.VISIBLE);
    		playLayer.setVisibility(View.GONE);
	    	voiceSeconds.setText("");
	    	
	    	// Entering Record clears the recording flag and fixes the playback tick at 100 ms.
	    	this.hasRecording = false;
	    	this.timerPeriod = 100;
    		break;
    	case Play:
    		deleteButton.setVisibility(View.VISIBLE);
    		playButton.setVisibility(View.VISIBLE);
	    	voiceRecordButton.setVisibility(View.GONE);
    		playLayer.setVisibility(View.VISIBLE);
    		
    		playButton.setBackground(activity.getResources().getDrawable(R.drawable.remind_play));
    		break;
    	case Playing:
    		deleteButton.setVisibility(View.VISIBLE);
    		playButton.setVisibility(View.VISIBLE);
	    	voiceRecordButton.setVisibility(View.GONE);
    		playLayer.setVisibility(View.VISIBLE);
    		playButton.setBackground(activity.getResources().getDrawable(R.drawable.remind_pause));
    		break;
    	case Paused:
    		deleteButton.setVisibility(View.VISIBLE);
    		playButton.setVisibility(View.VISIBLE);
	    	voiceRecordButton.setVisibility(View.GONE);
    		playLayer.setVisibility(View.VISIBLE);
    		playButton.setBackground(activity.getResources().getDrawable(R.drawable.remind_play));
    		
    		break;    		
    	}
    }
	
    Handler uiHandler = new RecordHandler2(this);    
    
	/**
	 * Builds a fresh non-daemon Timer on every call, because a cancelled Timer cannot be
	 * rescheduled; the task runs at once and then every timerPeriod ms on the timer thread. A zero
	 * timerPeriod makes schedule throw IllegalArgumentException.
	 */
	void startPlayTimer(int offset, int position, RecordViewStatus status)
	{
		this.timerStopped = false;
		this.startPosition = offset;
		this.playedPosition = position;
		this.timer = new Timer(false);
		this.timerTask = new RecordTimerTask2(this,status);
		this.timer.schedule(this.timerTask, 0, this.timerPeriod);
	}
	
    /**
     * Needs a prior startPlayTimer call, since timer is null before that; the cancelled Timer is
     * dropped and the next start creates a new one.
     */
    final void stopTimer()
    {
    	this.timer.cancel();
    	this.timerStopped = true;
    }
    
	// thins the samples out to about 70 evenly spaced values
	ArrayList downsample(ArrayList listSample) 
	{
		// Keeps element i whenever i reaches the next multiple of step = size / 70. For 140
		// samples step is 2.0, so indices 0, 2, 4 ... 138 are kept, giving 70 values; lists of 70
		// or fewer come back as the same object.
		if(listSample.size() > 70)
		{	
			double step = listSample.size() /70.0;
			ArrayList nSamples = new ArrayList();
			
			for(int i = 0; i < listSample.size(); i++)
			{
				if(i >= nSamples.size()* step)
					nSamples.add(listSample.get(i));
			}
			return nSamples;
		}
		return listSample;
	}

	// draws the last 70 samples as bars centred vertically on the canvas
	void drawWaveform(ImageView voiceImage, ArrayList samples, Paint paint, RecordViewStatus status) 
	{
		this.waveCanvas.drawColor(activity.getResources().getColor(R.color.voice_background));
		
		// With 100 samples drawing starts at index 30, and sample i lands in slot i - 30.
		int startIndex = 0;
		if(samples.size() > 70)
			startIndex = samples.size() - 70;
		
		float left;
		Paint p = paint;
		// Bars fill half of each slot, rounded down: a 700 px wide image gives 10 px slots and 5
		// px bars.
		float width = (float) Math.floor( this.barWidth/2);
		for(int i = startIndex; i < samples.size(); i++)
		{
			// Every element must be a Double; any other type throws ClassCastException here.
			double sample = (double) samples.get(i);
			left = this.barWidth * (i-startIndex);
			int top, bottom;
			
			// Height scales with voiceHeight and is never below 5 px, so silence still shows a
			// short bar. With voiceHeight 100 and a sample of 0.5 the bar spans 50 px, giving 75
			// and 25 as its vertical bounds around the centre line.
			sample = sample * this.voiceHeight;
			if(sample < 5.0)
				sample = 5.0;
			top = (int) (this.voiceHeight + sample) /2;
			bottom = (int) (this.voiceHeight - sample) /2;
			
			// While Playing, bars up to and including playedPosition get the played colour and
			// later ones the unplayed colour; in any other state every bar uses the paint passed
			// in.
			if(status == RecordViewStatus.Playing)
			{
				if(i <= this.playedPosition)
					p = this.playedPaint;
				else
					p = this.unplayedPaint;
			}
			this.waveCanvas.drawRect(left,top,left+width,bottom, p);
		}
		// The canvas writes into the bitmap the image view holds, so invalidate is what makes the
		// new bars appear.
		voiceImage.invalidate();
	}
	
	final void updateTabs()
	{
    	// The keyboard is hidden on every tab switch, using the content input's window token.
    	InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    	imm.hideSoftInputFromWindow(this.contentInput.getWindowToken(), 0);
		
		if(this.voiceMode)
		{		
			this.textCheckedLine.setBackgroundColor(activity.getResources().getColor(R.color.remind_unselected_color));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.textCheckedLine.getLayoutParams();
			// The selected tab's underline is 4 px tall and highlighted, the other 1 px and grey;
			// both lines must sit in a LinearLayout for this cast to succeed.
			layoutParams.height = 1;
			this.textCheckedLine.setLayoutParams(layoutParams);
			
			this.voiceCheckedLine.setBackgroundColor(activity.getResources().getColor(R.color.color_font_title_rightbtn));
			layoutParams = (LinearLayout.LayoutParams)this.voiceCheckedLine.getLayoutParams();
			layoutParams.height = 4;
			this.voiceCheckedLine.setLayoutParams(layoutParams);
			
			this.textTabText.setTextColor(activity.getResources().getColor(R.color.color_font_disable));
			this.voiceTabText.setTextColor(activity.getResources().getColor(R.color.color_font_title_rightbtn));
			this.voiceTabIcon.setImageResource(R.drawable.remind_voice_selected);
			this.textTabIcon.setImageResource(R.drawable.remind_text_unselected);
			
			this.voiceLayer.setVisibility(View.VISIBLE);
			this.textLayer.setVisibility(View.GONE);
	    	this.contentCount.setVisibility(View.GONE);
	    	// Switching to voice clears typed content and returns the panel to Record, so text and
	    	// voice never coexist in one remind.
	    	this.contentInput.setText("");
	    	this.status = RecordViewStatus.Record;
	    	this.updateStatusView();
		} 
		else
		{		
			this.textCheckedLine.setBackgroundColor(activity.getResources().getColor(R.color.color_font_title_rightbtn));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.textCheckedLine.getLayoutParams();
			layoutParams.height = 4;
			this.textCheckedLine.setLayoutParams(layoutParams);
			
			this.voiceCheckedLine.setBackgroundColor(activity.getResources().getColor(R.color.remind_unselected_color));
			layoutParams = (LinearLayout.LayoutParams)this.voiceCheckedLine.getLayoutParams();
			layoutParams.height = 1;
			this.voiceCheckedLine.setLayoutParams(layoutParams);
			
			this.textTabText.setTextColor(activity.getResources().getColor(R.color.color_font_title_rightbtn));
			this.voiceTabText.setTextColor(activity.getResources().getColor(R.color.color_font_disable));
			this.voiceTabIcon.setImageResource(R.drawable.remind_voice_unselected);
			this.textTabIcon.setImageResource(R.drawable.remind_text_selected);
			
			this.voiceLayer.setVisibility(View.GONE);
			this.textLayer.setVisibility(View.VISIBLE);
	    	this.contentCount.setVisibility(View.VISIBLE);
	    	
	    	// Switching to text discards any recording held by the shared recorder.
	    	this.voiceRecorder.discardRecording();
		}	
	}
		
	/**
	 * These objects are created during construction with this fragment passed in, before
	 * onCreateView wires any of them to views.
	 */
	RemindAddCallback remindCallback = new RemindCallback(this);
	
	View.OnClickListener sendClickListener = new SaveClickListener(this);
	
	UploadListener uploadListener = new UploadCallback(this);

	View.OnClickListener selectTabListener = new TypeSwitchClickListener(this);
	
	View.OnClickListener playClickListener = new RecordClickListener(this);
	View.OnClickListener deleteClickListener = new RecordClickListener2(this);
	
	View.OnTouchListener recordTouchListener = new RecordTouchListener(this);
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{	
		super.onActivityResult(requestCode, resultCode, data);
		
		// A non-OK result for request 2003 clears the static pending photo path and stops; other
		// request codes continue whatever their result.
		if (resultCode != BaseActivity.RESULT_OK  && requestCode == 2003)
		{
			if(!TextUtils.isEmpty(PhotoChooseDialog.photoPath))
				PhotoChooseDialog.photoPath = null;
			return;
		}	
			
		if(2003 == requestCode)
		{
			// Request 2003 with an OK result hands the intent to the grid to add the picture.
			this.attachGrid.addPictureFromIntent(requestCode, resultCode, data);
		}

		if(2000 == requestCode)
		{
			// For request 2000 only result 1000 merges the returned items into the grid; 1001
			// returns with no change.
			if(1000 == resultCode)
			{
				ArrayList<BitmapDescriptor> dataList = RequireProxy.getItemsFromIntent(data);
				this.attachGrid.mergeItems(dataList);
			}
			else if(1001 == resultCode)
			{
				return;
			}

		}

		// Request 2001 merges returned items only on result 1000.
		if(2001 == requestCode && 1000 == resultCode)
		{
			ArrayList<BitmapDescriptor> dataList = RequireProxy.getItemsFromIntent(data);
			this.attachGrid.mergeItems(dataList);
		}
	}

	final void fillRemindData()
	{
		// Copies title, creator, time, type and content into remindData; it must run before
		// checkInput, which validates the stored title and description rather than the inputs.
		RemindNormalContent normalShare = (RemindNormalContent)this.remindData.shareData;
        
		this.remindData.title = this.titleInput.getText().toString();
		
		AccountInfo account = Session.getInstance().getAccountInfo();	
		this.remindData.createUserId = account.userId;
		this.remindData.createUserName = account.userName;
		// Creation time is in whole seconds since the epoch.
		this.remindData.createTime = System.currentTimeMillis() / 1000; 
		this.remindData.confirmedSelf = true;
		// Type follows the selected tab: VOICE in voice mode, TEXTPIC otherwise.
		this.remindData.remindTypeId = (this.voiceMode ? RemindType.VOICE : RemindType.TEXTPIC).getRemindTypeId();
		
		normalShare.description = this.contentInput.getText().toString();
		// Attachments on the content are emptied; uploads are described separately in fileDatas by
		// collectAttachments.
		normalShare.attachments.clear();
	}
	
	final String checkInput()
	{
		RemindNormalContent normalShare = (RemindNormalContent)this.remindData.shareData;
        // Returns null when input is complete, otherwise one message: a blank title wins, then a
        // missing recording in voice mode or a blank description in text mode. Attachments are not
        // checked.
        String error = null;
        
		if(FileTypeUtils.isBlank(this.remindData.title))
    		error = "请填写标题";
    	else
    	{
    		if(this.voiceMode)
    		{
    			if (!this.voiceRecorder.hasRecording())
    			{  
    				error = "语音不能为空";  
    			}   			
    		}
    		else
    		{
    			if (FileTypeUtils.isBlank(normalShare.description))
    			{  
    				error = "正文不能为空";  
    			}   						
    		}
    	}	
		
		return error;
	} 
		
	final void collectAttachments() 
	{	
		String filePath;
		attachments = this.attachGrid.getItems();
		
		// Clearing first means repeated calls do not pile up entries; the list ends with one entry
		// per grid item followed by the voice file in voice mode.
		this.fileDatas.clear();
		if (null != attachments && attachments.size() > 0)
		{
			for(BitmapDescriptor attach : (ArrayList<BitmapDescriptor>)attachments)
			{	
				FileData fileData = new FileData();
				// Each upload gets a 32-character hex base name from a random UUID with its dashes
				// removed.
				fileData.baseName = UUID.randomUUID().toString().replace("-", "");
				fileData.status = FileData.FileInfoStatus.Uploading;
				
				String filePatch = attach.path;
				fileData.localPath = filePatch;
				fileData.fileName = FileUtils.getFileName(fileData.localPath);
				// expireTime is the current time in seconds.
				fileData.expireTime = System.currentTimeMillis() / 1000;
				// File.length returns 0 for a path that does not exist, so a missing file gives a
				// zero size rather than an exception.
				fileData.totalSize = new File(filePatch).length();
										
				this.fileDatas.add(fileData);
			}
		}
		
		if (this.voiceMode)
		{
			// The voice file path comes from the shared recorder and is described with the same
			// fields as a picture.
			filePath = this.voiceRecorder.getAudioFilePath();
			
			FileData fileData = new FileData();
			fileData.baseName = UUID.randomUUID().toString().replace("-", "");
			fileData.status = FileData.FileInfoStatus.Uploading;
					
			fileData.localPath = filePath;
			fileData.fileName = FileUtils.getFileName(fileData.localPath);
			fileData.expireTime = System.currentTimeMillis() / 1000;
			fileData.totalSize = new File(filePath).length();
							
			this.fileDatas.add(fileData);
		}
	}
			
	final void pauseRecording() 
	{
		// Pauses playback, shows Paused, then cancels the timer, so a timer must already have been
		// started.
		this.voiceRecorder.pausePlayback();
		this.status = RecordViewStatus.Paused;
		this.updateStatusView();
		this.stopTimer();
	}  

	final void submitRemind()
	{
		RemindManager manager = RemindManager.getInstance();  
		// remindData goes out as fillRemindData left it; the outcome arrives through
		// remindCallback.
		manager.addShare(this.remindData, this.remindCallback);
	}
}
