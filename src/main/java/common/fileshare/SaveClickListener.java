/*
 * Click handler for saving an image. If the download has finished, the image is saved right away;
 * otherwise the request is remembered in the preview, and FilePreview.onComplete saves the image
 * once the download ends.
 */
package common.fileshare;

import android.view.View;

import common.fileshare.FileData.FileInfoStatus;

class SaveClickListener implements View.OnClickListener {
    final FilePreview preview;
    final FileData fileData;

    SaveClickListener(FilePreview preview, FileData fileData){
        this.preview = preview;
        this.fileData = fileData;
    }

    @Override
    public void onClick(View v) {
        if(fileData != null && fileData.status == FileInfoStatus.Downloaded){
            preview.saveFile(fileData);
        } else {
            preview.openAfterDownload = true;
        }
    }
}
