/*
 * Reacts to events from the file preview on the detail page.
 */
package business.remindfile.view;

import business.remind.RemindManager;

import common.fileshare.FileData.FileInfoStatus;
import common.fileshare.PreviewListener;
import common.utils.LogUtils;

class FileDetailShareCallback implements PreviewListener{

	final FragmentFileDetail fragment;
	
	FileDetailShareCallback(FragmentFileDetail fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onPreviewUpdated() {
		// The count is raised before saving, so the saved text carries the new value. For example,
		// a count of 2 with signature "sig" is saved as "3,sig". The share confirmation then runs
		// with a refresh callback.
		fragment.fileData.downloaderNum++;
		LogUtils.info("confirm", "confirm called");
		RemindManager.getInstance().saveSignature(fragment.fileData.shareId, fragment.fileData.getTitle());
		RemindManager.getInstance().confirmShare(fragment.remindData,new RemindRefreshCallback(FileDetailShareCallback.this));
	}

	@Override
	public void onDownloadSaved(String path, FileInfoStatus status) {
		// Records the download result so the reminder's status and local path match the saved
		// file.
		fragment.fileData.status = status;
		fragment.fileData.remark = path;
	}
}
