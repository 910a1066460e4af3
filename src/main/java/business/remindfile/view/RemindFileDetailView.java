/*
 * Shows the detail card for a file reminder: its name, its description with clickable links, a
 * formatted size and an icon chosen by file type. Tapping the data area opens the full detail page
 * through DetailClickListener, which reads this view's context and remindData.
 */
package business.remindfile.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import business.common.RemindChildBaseConfig.RemindChildDetailBaseView;
import business.remind.data.RemindData;
import business.remindfile.data.RemindFileData;

import com.tencent.smd.R;

import common.utils.FileTypeUtils;

public class RemindFileDetailView extends RemindChildDetailBaseView{

	Context context;
	
	private View contentView;

	private View dataLayout;
	
	private TextView fileNameView;

	private TextView descriptionView;
	
	private TextView sizeView;

	private ImageView fileIcon;
	
	private RemindFileData fileData;
	
	RemindData remindData;
	
	public RemindFileDetailView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public RemindFileDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public RemindFileDetailView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		// Every constructor inflates the same layout and adds it, filling this view.
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.remindfile_child_detail, null,false);
		fileNameView = (TextView) contentView.findViewById(R.id.remind_filename);
		descriptionView = (TextView) contentView.findViewById(R.id.remind_filedescription);
		sizeView = (TextView) contentView.findViewById(R.id.remind_filesize);
		fileIcon = (ImageView) contentView.findViewById(R.id.remind_fileicon);
		dataLayout = contentView.findViewById(R.id.remind_filedata_layout);
		// clickListener is a field initializer, so it has already run before the constructor body
		// calls initViews, and it is not null here.
		dataLayout.setOnClickListener(clickListener);
		addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	public void bindData(RemindData data) {
		remindData = data;
		// bindData must run before any tap, because the click listener reads remindData.
		fileData = (RemindFileData) data.shareData;
		String fileName = fileData.fileName;
		fileNameView.setText(fileName);
		
		/**
		 * 显示文件描述
		 */
		descriptionView.setText(fileData.description);
		sizeView.setText(formatSize(fileData.fileSize));
		fileIcon.setImageResource(FileTypeUtils.getFileIconResByPath(fileData.fileName));
		// Links such as web addresses, emails and phone numbers in the description become
		// tappable.
		descriptionView.setAutoLinkMask(Linkify.ALL);  
		descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Integer math truncates to one decimal place. For example, 1023 gives "1023B", 1536 gives
	 * 15360/1024 = 15, so "1.5KB", and 3000000 gives 30000000/1024/1024 = 28, so "2.8MB".
	 */
	private String formatSize(long length){
		String balance;
		if (length < 1024) {
			balance = length + "B";
		} else if (length < 1024 * 1024) {
			balance = ((length * 10) / 1024 / 10.0) + "KB";
		} else {
			balance = ((length * 10) / 1024 / 1024 / 10.0) + "MB";
		}
		return balance;
	}
	OnClickListener clickListener = new DetailClickListener(this);
}
