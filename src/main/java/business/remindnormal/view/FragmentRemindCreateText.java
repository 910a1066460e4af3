/*
 * Builds a picture-and-text notice from a title, body text, picture attachments and an optional
 * set of receiving contacts and groups, then passes it to RemindManager. The view is inflated once
 * and kept in contentView. initData creates the RemindData that the later steps fill in. Contact
 * choices come back through onArgumentsReady, and pictures come back through onActivityResult into
 * the attachment grid. The steps collectRemindData, checkInput, buildFileList and sendRemind are
 * package-visible, and the send, upload and contact-choice listeners are built with a reference to
 * this fragment. checkInput reads the title and description that collectRemindData stores, so
 * collection has to run first.
 */
package business.remindnormal.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import business.contact.model.Contact;
import business.contact.model.Tag;
import business.contact.view.SelectedContacts;
import business.contact.view.SelectionResult;
import business.remind.RemindAddCallback;
import business.remind.RemindManager;
import business.remind.data.RemindData;
import business.remind.data.RemindData.RemindShareWay;
import business.remind.data.RemindData.RemindType;
import business.remindnormal.model.RemindNormalContent;

import com.tencent.esecuresdk.picker.BitmapDescriptor;
import com.tencent.esecuresdk.picker.RequireProxy;
import com.tencent.smd.R;

import common.config.AccountInfo;
import common.config.Session;
import common.fileshare.FileData;
import common.fileshare.FileData.FileInfoStatus;
import common.fileshare.UploadListener;
import common.utils.FileTypeUtils;
import common.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

import view.fragment.BaseFragment;
import view.fragment.PopRequest;
import view.photopicker.AttachGridView;
import view.photopicker.PhotoChooseDialog;
import view.topbar.ESecureTopbar;

@SuppressLint("NewApi") 
public class FragmentRemindCreateText   extends BaseFragment 
{
   
	public FragmentRemindCreateText()
	 {
		 super();
	 }


	/**
	 * Inflates and wires the layout only on the first call and reuses it afterwards, so typed
	 * text, the selected contacts and the attachments survive when the fragment's view is
	 * recreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 super.onCreateView(inflater, container, savedInstanceState);
		 if(contentView==null)
		 {
	         contentView = inflater.inflate(R.layout.fragment_remind_createtext, container, false);
	         // Keeps the keyboard hidden on entry and resizes the window around it; this changes
	         // the shared activity window, which is why getBackTarget sets the mode again on
	         // leaving.
	         activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);;  
	         initTopBar();
			 initViews();
			 initData();

		 }
		 else
		 {
			// A view that still has a parent cannot be added to a new container, so the cached
			// view is detached from its old parent before it is returned.
			ViewGroup vg = (ViewGroup)contentView.getParent();
		    if (vg!=null)
		    	vg.removeViewInLayout(contentView);
		 }
		return contentView;
	}

	/**
	 * Handles a result passed back to this fragment. A SelectionResult replaces both the contact
	 * and group selections. A SelectedContacts result only prunes groups that are missing from it.
	 * Other results are ignored.
	 */
	@Override
	public void onArgumentsReady()
	{
		super.onArgumentsReady();

		if(args!=null&&args instanceof PopRequest)
		{
			Object res = ((PopRequest) args).result;
			if(res!=null&&res instanceof SelectionResult)
			{
				SelectionResult result = (SelectionResult)res;
				
				contacts = result.contacts;
				selectedGroups = result.tags;
				
				// An empty selection yields a blank summary, so the label falls back to the
				// default choose-contacts prompt string.
				String content = SelectionResult.buildSummary(selectedGroups, contacts);
				if(FileTypeUtils.isNotBlank(content))
		    	{
					chooseDetail.setText(content);
		    	}
		    	else
		    	{
		    		chooseDetail.setText(R.string.remind_contact_choose);
		    	}
			}
			if(res!=null&&res instanceof SelectedContacts)
			{
				SelectedContacts result = ( SelectedContacts)res;
				boolean isChanged = false;
				// drop selected groups that are no longer in the returned list
				if(selectedGroups!=null&&selectedGroups.size()>0)
				{
					// Walks backwards so that removing index i does not shift the groups that are
					// still to be checked.
					for(int i=selectedGroups.size()-1;i>=0;i--)
					{
						Tag tag = (Tag)selectedGroups.get(i);
						boolean found=false;
						for(Object item:result.contacts)
						{
							// Each item in the returned list is cast to Tag and matched to a
							// selected group by tagId.
							Tag tmp = (Tag)item;
							if(FileTypeUtils.contentEquals(tag.tagId, tmp.tagId))
							{
								found=true;
								break;
							}
						}
						if(found==false)
						{
							isChanged=true;
							selectedGroups.remove(i);
						}
					}
				}
				// The label is rebuilt only when a group was removed; the individual contacts are
				// left as they were.
				if(isChanged==true)
				{
					String content = SelectionResult.buildSummary(selectedGroups, contacts);
					if(FileTypeUtils.isNotBlank(content))
			    	{
						chooseDetail.setText(content);
			    	}
			    	else
			    	{
			    		chooseDetail.setText(R.string.remind_contact_choose);
			    	}
				}
			}
		}
	}

	/**
	 * The one RemindData being built; initData creates it, and collectRemindData overwrites its
	 * fields on each send attempt.
	 */
	RemindData remindData;
	private ArrayList attachments;
	/**
	 * Sets the window back to pan mode, undoing the resize mode set in onCreateView, before the
	 * base class chooses where to go back.
	 */
	@Override
	public PopRequest getBackTarget()
	{
		 activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);  
		 return super.getBackTarget();
	}
	
	private ESecureTopbar topbar;
	private ToggleButton contactToggle;
	private View chooseLayout;
	private TextView chooseDetail;
	private EditText titleInput;
	private TextView titleCount;
	private EditText contentInput;
	private TextView contentCount;
	/**
	 * Raw lists holding Contact items and Tag items; both stay null until a SelectionResult
	 * arrives, and every reader checks for null.
	 */
	ArrayList contacts;
	ArrayList selectedGroups;
	private AttachGridView attachGrid;
	private void initTopBar()
	{
		topbar = (ESecureTopbar)contentView.findViewById(R.id.topbar);
    	topbar.setTitle("图文消息");
    	topbar.setRightText("发送", topbarClickListener);
	}
	private void initViews()
	{
		attachGrid = (AttachGridView)contentView.findViewById(R.id.attchments);
		titleInput = (EditText)contentView.findViewById(R.id.input_title);
		contentInput = (EditText)contentView.findViewById(R.id.input_content);
		contentCount = (TextView)contentView.findViewById(R.id.content_textCount);
		titleCount = (TextView)contentView.findViewById(R.id.title_textCount);
		// The title is limited to 46 characters and the body to 900, and each counter label starts
		// at zero in the same "n/limit" form.
		titleInput.addTextChangedListener( new TextLengthWatcher(this,46, titleCount,titleInput) );
		titleCount.setText("0/46");
		contentInput.addTextChangedListener( new TextLengthWatcher(this,900, contentCount,contentInput) );
		contentCount.setText("0/900");
		
		contactToggle = (ToggleButton)contentView.findViewById(R.id.enable_choose_contact);
		chooseLayout = contentView.findViewById(R.id.choose_layout);
		chooseDetail = (TextView)contentView.findViewById(R.id.choose_detail);
		// The contact picker starts turned off, and its row is hidden until the toggle is checked.
		contactToggle.setChecked(false);
		this.setChooseVisible(false);
		contactToggle.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked)
				{
					setChooseVisible(true);
				}
				else
				{
					setChooseVisible(false);
				}
			}
        });
		chooseLayout.setOnClickListener(chooseClickListener);
		chooseDetail.setOnClickListener(chooseClickListener);
	}
	/**
	 * Uses INVISIBLE rather than GONE, so the contact row keeps its space in the layout while it
	 * is hidden.
	 */
	void setChooseVisible(boolean visible)
	{
		int status = View.VISIBLE;
		if(visible==false)
		{
			status = View.INVISIBLE;
		}
		chooseLayout.setVisibility(status);
	}
	
	/**
	 * Creates an empty notice and empty attachment and upload lists, then hands the attachment
	 * list to the grid and draws it.
	 */
	private void initData()
	{
		remindData = new RemindData();
		remindData.shareData = new RemindNormalContent();
		attachments = new ArrayList();
		fileList = new ArrayList();
		attachGrid.setData(9, attachments,this,true);
		attachGrid.refresh();
	}

	/**
	 * A cancelled result for request 2003 clears the pending photo path and deletes the content
	 * entry made for it. Otherwise the returned items are passed to the attachment grid according
	 * to the request and result codes.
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
				// For request 2000 with result 1001, the method returns at once, before request
				// 2001 is checked.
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
	 * Copies the form and the current account into remindData, with createTime in whole seconds.
	 * With the toggle on, the share way becomes NOTICE and a receiver list is built without
	 * duplicates.
	 */
	final void collectRemindData()
	{
		remindData.title = titleInput.getText().toString();
		AccountInfo accountInfo = Session.getInstance().getAccountInfo();
		remindData.createUserId = accountInfo.userId;
		remindData.createUserName = accountInfo.userName;
		remindData.createUserPortrait = accountInfo.portrait;
		remindData.createTime = System.currentTimeMillis()/1000;
		remindData.confirmedSelf = true;

		remindData.remindTypeId = RemindType.TEXTPIC.getRemindTypeId();
		remindData.shareWayId = RemindShareWay.PUBLIC.getShareWayId();
		
		if(contactToggle.isChecked())
		{
			remindData.shareWayId = RemindShareWay.NOTICE.getShareWayId();
			StringBuilder names=new StringBuilder();
			// Tracks contactIds already added, so a person in two groups, or in a group and also
			// chosen singly, is named once. For example, a group holding A and B plus a single
			// pick of B and C gives "A、B、C".
			HashSet contactIds = new HashSet();
			if(selectedGroups!=null&&selectedGroups.size()>0)
			{
				for(Object item:selectedGroups)
				{
					Tag tag = (Tag)item;
					for(Contact contact:(ArrayList<Contact>)tag.contacts)
					{
						if(contactIds.contains(contact.contactId)==false)
						{
							names.append(contact.contactName+"、");
							contactIds.add(contact.contactId);
						}
					}
				}
			}
			
			if(contacts!=null&&contacts.size()>0)
			{
				for(Object item:contacts)
				{
					Contact contact = (Contact)item;
					if(contactIds.contains(contact.contactId)==false)
					{
						names.append(contact.contactName+"、");
						contactIds.add(contact.contactId);
					}
				}
			}
			
			if(names.length()>0)
			{
				// Drops the separator that follows the last name; if no names were gathered,
				// receivers keeps its earlier value.
				remindData.receivers = names.substring(0,names.length()-1);
			}
			remindData.contactMembers = contacts;
			remindData.groupMembers = selectedGroups;
		}
		
		RemindNormalContent shareData = (RemindNormalContent)remindData.shareData;
		shareData.description = contentInput.getText().toString();
		// The attachment list of the shared content is emptied on each collection, so repeated
		// send attempts do not pile up entries.
		shareData.attachments.clear();
	}
	/**
	 * Returns null when the form can be sent, or otherwise the message for the first failed check,
	 * in this order: title, body, then receivers when the toggle is on.
	 */
	final String checkInput() {
		RemindNormalContent shareData = (RemindNormalContent)remindData.shareData;
		if(FileTypeUtils.isBlank(remindData.title))
		{
			return "请填写标题";
		}
		if(FileTypeUtils.isBlank(shareData.description))
		{
			return "正文不能为空";
		}
		if(contactToggle.isChecked())
		{
			// Fails only when both the single contacts and the groups are empty, so either one
			// alone is enough.
			if((contacts==null||contacts.size()==0)&&(selectedGroups==null||selectedGroups.size()==0))
			{
				return "联系人不能为空";
			}
		}
		return null;
	}

	ArrayList fileList;
	/**
	 * Rebuilds fileList from the grid's current items. Each picture becomes a FileData marked
	 * Uploading, with an expiry of the current time in seconds.
	 */
	final void buildFileList() {
		attachments = attachGrid.getItems();
		fileList.clear();
		if (null != attachments && attachments.size() > 0) {

			for (Object bitmap : attachments) {
				BitmapDescriptor descriptor = (BitmapDescriptor) bitmap;
				FileData remindContent = new FileData();
				// A random UUID with its hyphens removed gives a 32-character hex base name, so
				// two files never share a name even when they come from the same local path.
				remindContent.baseName = UUID.randomUUID().toString()
						.replace("-", "");
				remindContent.status = FileInfoStatus.Uploading;

				remindContent.localPath = descriptor.path;
				remindContent.fileName = FileUtils
						.getFileName(remindContent.localPath);
				remindContent.expireTime = System.currentTimeMillis()/1000;
				File f = new File(remindContent.localPath);
				// File.length returns 0 for a path that does not exist, so a missing picture is
				// recorded with size zero rather than throwing.
				remindContent.totalSize = f.length();
				
				fileList.add(remindContent);

			}
		}
	}
	
	/**
	 * These listeners are field initializers, so they exist before onCreateView runs; each one
	 * keeps a reference to this fragment.
	 */
	RemindAddCallback remindCallback =  new TextRemindSaveCallback(this);
	/**
	 * Submits the collected remindData and lets remindCallback handle the outcome; the method does
	 * not run collectRemindData or checkInput itself.
	 */
	final void sendRemind() {
		RemindManager manager = RemindManager.getInstance();
		manager.addShare(remindData, remindCallback);
	}
	
	View.OnClickListener topbarClickListener= new TextSendClickListener(this);
	UploadListener uploadCallback = new TextUploadListener(this);
	private View.OnClickListener chooseClickListener=new TextContactChooseListener(this);
	int flag=0;

}
