/*
 * Click handler that passes the file at the bound FileData's localPath, read when clicked, to
 * ShareUtils.openFile for opening.
 */
package common.fileshare;

import android.view.View;

import common.utils.ShareUtils;

import java.io.File;

class OpenSavedFileListener implements View.OnClickListener {
    final FilePreview preview;
    final FileData fileData;

    OpenSavedFileListener(FilePreview preview, FileData fileData){
        this.preview = preview;
        this.fileData = fileData;
    }

    @Override
    public void onClick(View v) {
        File file = new File(fileData.localPath);
        ShareUtils.openFile(file);
    }
}
