/*
 * Callbacks fired by FilePreview when its view changes and after a finished download is recorded.
 */
package common.fileshare;

import common.fileshare.FileData.FileInfoStatus;

public interface PreviewListener {
	public void onPreviewUpdated();
    //保存文件完成
    public void onDownloadSaved(String path, FileInfoStatus status);
}
