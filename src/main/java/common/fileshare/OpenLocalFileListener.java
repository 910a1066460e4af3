/*
 * Click handler that opens the downloaded file through ShareUtils.openFile, using the bound
 * FileData's localPath as it is when clicked.
 */
package common.fileshare;

import android.view.View;

import common.utils.ShareUtils;

import java.io.File;

class OpenLocalFileListener implements View.OnClickListener {
    final FilePreview preview;
    final FileData fileData;

    OpenLocalFileListener(FilePreview preview, FileData fileData){
        this.preview = preview;
        this.fileData = fileData;
    }

    @Override
    public void onClick(View v) {
        File file = new File(fileData.localPath);
        ShareUtils.openFile(file);
    }
}
