/*
 * Fragment screen for sending one file with a description and an optional contact and group
 * selection. setArguments must supply the File before onCreateView, because initViews reads its
 * size and name; initViews also loads the size limit from the strategy configuration and wires the
 * description watcher, the contact toggle and the chooser. Selections come back through
 * onArgumentsReady as a PopRequest result and are kept in selectedContacts and selectedGroups,
 * which checkContacts validates while the toggle is on.
 */
package business.remindnormal.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import business.cloudstrategy.StrategyManager;
import business.contact.model.Tag;
import business.contact.view.SelectedContacts;
import business.contact.view.SelectionResult;

import com.tencent.smd.R;

import common.utils.FileTypeUtils;
import common.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import view.fragment.BaseFragment;
import view.fragment.PopRequest;
import view.topbar.ESecureTopbar;

public class FragmentRemindCreateFile extends BaseFragment
{
	private ESecureTopbar topbar;

	private TextView fileInfoText;
	EditText descInput;
	TextView descCount;
	File file;
	/**
	 * Default limit is 20 MiB, that is 20,971,520 bytes.
	 */
	private long fileSizeLimit = 20*1024*1024L;
	
	ToggleButton contactToggle;
	private View chooseLayout;
	private TextView chooseDetail;
	private View chooseLineView;
	ArrayList selectedContacts;
	ArrayList selectedGroups;
	
	private void initTopbar()
	{
		topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
		topbar.setTitle("发文件");
		topbar.hideBackButton();
		topbar.setRightText("发送", new ShareFileClickListener(this));
		topbar.setLeftText("取消", new CloseClickListener(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		super.onCreateView(inflater, container, savedInstanceState);

		if (contentView == null)
		{
			contentView = inflater.inflate(R.layout.fragment_remind_createfile, container, false);

			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			initTopbar();
			this.initViews();
			this.onInitDefaults();
		} else
		{
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null)
			{
				parent.removeViewInLayout(contentView);
			}
		}
		return contentView;
	}

	@Override
	public void setArguments(Object obj) 
	{
		super.setArguments(obj);
		// Arguments that are not a File reach the superclass but leave file unchanged, null if it
		// was never set.
		if (null != obj && obj instanceof File)
		{
			this.file = (File)obj;
		}
	}

	@Override
	public void onArgumentsReady() 
	{
		super.onArgumentsReady();
		
		// Two result types are handled: a SelectionResult replaces both lists, while a
		// SelectedContacts only trims the groups.
		if(null != this.args && this.args instanceof PopRequest)
		{
			Object result = ((PopRequest)this.args).result;
			if(null != result && result instanceof SelectionResult)
			{
				SelectionResult selection = (SelectionResult)result;
				
				this.selectedContacts = selection.contacts;
				this.selectedGroups = selection.tags;
				// An empty summary falls back to the placeholder string resource.
				String summary = SelectionResult.buildSummary(selectedGroups, selectedContacts);
				if (FileTypeUtils.isNotBlank(summary))
				{
					this.chooseDetail.setText(summary);
				}
				else
				{
					this.chooseDetail.setText(R.string.remind_contact_choose);
				}
			}
			
			if(null != result && result instanceof SelectedContacts)
			{
				SelectedContacts selectedContacts = (SelectedContacts)result;
				boolean changed = false;
				
				// drop groups that are no longer part of the selection
				if(null != this.selectedGroups && this.selectedGroups.size() > 0)
				{
					// Runs from the end so removing index i does not shift entries still to be
					// visited; each element of selectedContacts.contacts is cast to Tag and
					// matched on tagId.
					for(int i = this.selectedGroups.size()-1; i >=0; i--)
					{
						boolean exist = false;
						Tag group = (Tag) this.selectedGroups.get(i);
						Iterator iterator = selectedContacts.contacts.iterator();
						while (iterator.hasNext())
						{
							Tag selectedGroup = (Tag) iterator.next();
							if (FileTypeUtils.contentEquals(group.tagId,selectedGroup.tagId))
							{
								exist = true;
								break;
							}
						}
						
						if(!exist)
						{
							this.selectedGroups.remove(i);
							changed = true;
						}
					}				
				}
				
				// The summary is rebuilt only when a group was removed.
				if (changed)
				{
					String summary = SelectionResult.buildSummary(selectedGroups, this.selectedContacts);
					if (FileTypeUtils.isNotBlank(summary))
					{
						this.chooseDetail.setText(summary);
					}
					else
					{
						this.chooseDetail.setText(R.string.remind_contact_choose);
					}
				}
			}
		}
	}
	
	private View.OnClickListener chooseClickListener = new FileContactChooseListener(this);
	
	private void onInitDefaults()
	{	
	}
	
	private void initViews()
	{
		try
		{
			// file_upload_limit in the common strategy config is parsed as a byte count; a blank
			// or missing value keeps the current limit, and any JSON or number failure resets it
			// to 20 MiB.
			JSONObject json = new JSONObject(StrategyManager.getInstance().getConfig(this.activity, "common"));
			String value = json.optString("file_upload_limit");
			if(FileTypeUtils.isNotBlank(value))
			{
				fileSizeLimit = Long.parseLong(value);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			fileSizeLimit = 20*1024*1024L;
		}
		
		
		// A file at or above the limit triggers a toast; file must already be set here or this
		// throws NullPointerException.
		if(file.length() >= fileSizeLimit)
		{
			this.activity.showToast("大小超过限制");
		}
		
        fileInfoText = (TextView)contentView.findViewById(R.id.file_info_txt);
        
        descInput = (EditText)contentView.findViewById(R.id.file_desc);
        descCount = (TextView)contentView.findViewById(R.id.file_desc_count);
        this.descInput.addTextChangedListener(new FileDescriptionWatcher(this));
        
        contactToggle = (ToggleButton)contentView.findViewById(R.id.enable_choose_contact);
        chooseLayout = contentView.findViewById(R.id.choose_layout);
        chooseLineView  = contentView.findViewById(R.id.choose_lineview);
        
        chooseDetail = (TextView)contentView.findViewById(R.id.choose_detail);
        
        // The chooser starts hidden with the toggle off, and the listener is attached after
        // setChecked(false), so that call does not reach it.
        this.contactToggle.setChecked(false);
        this.setChooseVisible(false);
        this.contactToggle.setOnCheckedChangeListener(new FileCheckedChangeListener(this));
        
        this.chooseLayout.setOnClickListener(this.chooseClickListener);
        this.chooseDetail.setOnClickListener(this.chooseClickListener);
        this.showFileInfo();
	}
	
	private void showFileInfo()
	{
		// Shows the name and formatted size, for example report.pdf (1.5KB).
		this.fileInfoText.setText(FileUtils.getFileName(file.getAbsolutePath()) + " (" + formatSize(file.length()) +")");
	}
	
	// sizes are shown with one decimal place
	private String formatSize(long size)
	{
		// Integer division truncates before the decimal is added: 1536 bytes gives 15 / 10.0 =
		// 1.5KB, and 5,000,000 bytes gives 47 / 10.0 = 4.7MB.
		if (size < 1024)
		{
			return size+"B";
		}
		else if (size < 1024*1024)
		{
			return (size * 10/1024)/10.0 + "KB";
		}
		return (size * 10/1024/1024)/10.0 + "MB";
	}
	
	void setChooseVisible(boolean visible)
	{
		// Layout and divider are always shown or hidden together.
		int v = visible? View.VISIBLE: View.GONE;
		this.chooseLayout.setVisibility(v);
		this.chooseLineView.setVisibility(v);
	}
	
	final String checkContacts()
	{
		String error = null;
		// With the toggle off no recipients are needed; with it on, at least one contact or group
		// is required, null lists counting as empty. Returns null when valid.
		if (this.contactToggle.isChecked())
		{
			if ((null == this.selectedContacts || this.selectedContacts.size() == 0)
					&& (null == this.selectedGroups || this.selectedGroups.size() == 0))
			{
				error = "联系人不能为空";
			}
		}
		return error;
	}
}
