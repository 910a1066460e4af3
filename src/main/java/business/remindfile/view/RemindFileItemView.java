/*
 * Shows one file reminder in the list as its file name and description. Each constructor inflates
 * the row layout and fills the view with it, and bindHandler sets the text from a RemindFileData.
 * A static block reads the size of the attachment icon once, when the class is loaded.
 */
package business.remindfile.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import business.common.RemindChildBaseConfig.RemindChildBaseView;
import business.common.RemindHandler;
import business.remindfile.data.RemindFileData;

import com.tencent.smd.R;

import common.config.AppConfig;

/**
 * 文件提醒类对应的列表item视图
 * 
 * @see RemindChildBaseView
 *
 */
public class RemindFileItemView extends RemindChildBaseView{
	private Context context;

	private TextView fileNameView;

	private TextView descriptionView;
	
	/**
	 * Shared by every instance and set once, in the static block.
	 */
	private static int iconWidth;

	private static int iconHeight;
	
	public RemindFileItemView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public RemindFileItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public RemindFileItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	static{
		// Runs when the class is first loaded, so AppConfig.application must already be set by
		// then.
		Drawable icon = AppConfig.application.getResources().getDrawable(R.drawable.item_attach_icon);
		iconWidth = icon.getMinimumWidth();
		iconHeight = icon.getMinimumHeight();
	}
	
	private void initViews(){
		// Inflated without a parent, then added with match-parent size so it fills this row.
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.remindfile_child_item, null,false);
		fileNameView = (TextView) contentView.findViewById(R.id.item_filename);
		descriptionView = (TextView) contentView.findViewById(R.id.item_filedescription);
		addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	@Override
	public void bindHandler(RemindHandler handler) {
		// The handler must be a RemindFileData, or the cast fails.
		RemindFileData fileData = (RemindFileData) handler;
		String fileName = fileData.fileName;
		fileNameView.setText(fileName);
		
		/**
		 * 显示文件描述
		 */
		descriptionView.setText(fileData.description);
	}

}
