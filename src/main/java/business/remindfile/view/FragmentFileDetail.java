/*
 * Shows one shared file's preview page, built from the RemindData passed as its argument.
 * setArguments must run before onCreateView, because bindPreview reads fileData. The preview's
 * callbacks can later set refreshFragment, which is returned as the back target.
 */
package business.remindfile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.remind.data.RemindData;
import business.remindfile.data.RemindFileData;

import com.tencent.smd.R;

import common.fileshare.FileData;
import common.fileshare.FileDownloadManager;
import common.fileshare.FilePreview;
import common.utils.LogUtils;

import view.fragment.BaseFragment;
import view.fragment.PopRequest;
import view.topbar.ESecureTopbar;

public class FragmentFileDetail extends BaseFragment{

	RemindData remindData;
	
	RemindFileData fileData;
	
	private ESecureTopbar topbar;
	
	private FilePreview filePreview;
	
	PopRequest refreshFragment;
	
	@Override
	public void setArguments(Object arg) {
		// Any other argument is ignored, which leaves remindData and fileData null.
		if(arg != null && arg instanceof RemindData){
			remindData = (RemindData) arg;
			fileData = (RemindFileData) remindData.shareData;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built once. On later calls the same view is detached from its old parent so
		// it can be attached again.
		if(contentView==null){
			contentView = inflater.inflate(R.layout.fragment_file_filedetail, container, false);
			initTopbar();
			bindPreview();
		}
		else {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if(parent!=null){
				parent.removeViewInLayout(contentView);
			}
		}
		return contentView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Makes the preview the listener for all downloads again each time the page is resumed.
		FileDownloadManager.getInstance().setListenerForAll(filePreview);
	}
	
	@Override
	public PopRequest getBackTarget() {
		// Stays null until a confirmed share with a blank sign sets a refresh request.
		return refreshFragment;
	}

	private void bindPreview(){
		// Copies the reminder's file fields into the form the preview expects. remark is used as
		// the local path and signature as the token.
		FileData currentData = new FileData();
		currentData.fileId = fileData.fileId;
		currentData.totalSize = fileData.fileSize;
		currentData.token = fileData.signature;
		currentData.fileName = fileData.fileName;
		currentData.localPath = fileData.remark;
		currentData.status = fileData.status;
		filePreview = (FilePreview) contentView.findViewById(R.id.view_file_preview);
		LogUtils.error("initPreview->appopen", "currentData = "+currentData);
		if(currentData != null){
			filePreview.bindFile(currentData,new FileDetailShareCallback(this));
		}
	}
	
	private void initTopbar(){
		topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
		topbar.setTitle("查看文件");
	}
}
