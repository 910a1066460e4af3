/*
 * Click handler that opens the file at the bound FileData's localPath through ShareUtils.openFile;
 * the path is read at click time.
 */
package common.fileshare;

import android.view.View;

import common.utils.ShareUtils;

import java.io.File;

class OpenCachedFileListener implements View.OnClickListener {
    final FilePreview preview;
    final FileData fileData;

    OpenCachedFileListener(FilePreview preview, FileData fileData){
        this.preview = preview;
        this.fileData = fileData;
    }

    @Override
    public void onClick(View v) {
        File file = new File(fileData.localPath);
        ShareUtils.openFile(file);
    }
}
